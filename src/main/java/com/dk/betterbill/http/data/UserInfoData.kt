/*
 * Holds one user's profile, contact, work, location and bank details as a Serializable value;
 * every field is nullable, so a missing value stays null.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Generated equals, hashCode and copy take in all twenty-three constructor fields.
 */
data class UserInfoData(
    val userId: Int?,
    val nickname: String?,
    val avatar: String?,
    val realName: String?,
    val phone: String?,
    val gender: Int?,
    val email: String?,
    val level: Int?,
    val address: String?,
    val status: Int?,
    val company: String?,
    val department: String?,
    val position: String?,
    val city: String?,
    val province: String?,
    val vipLevel: Int?,
    val district: String?,
    val bankAccount: String?,
    val bankName: String?,
    val accountType: Int?,
    val remark: String?,
    val updateTime: String?,
    val version: Int?
):Serializable
