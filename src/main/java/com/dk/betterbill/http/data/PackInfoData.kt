/*
 * Holds one pack's details as a Serializable value object; every field is nullable, so readers
 * must handle absent values.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class PackInfoData(
    val packId: Int?,
    val quantity: Int?,
    val name: String?,
    val price: String?,
    val currency: String?,
    val description: String?,
    val validDays: Int?,
    val startDate: String?,
    val endDate: String?,
    val status: String?,
    val type: String?,
    val code: String?,
    val remark: String?
) : Serializable
