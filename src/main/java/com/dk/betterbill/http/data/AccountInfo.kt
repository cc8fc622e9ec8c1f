package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * A field stays null when the decoded JSON lacks its key.
 */
data class AccountInfo(
    val pyht: String?,
    val gfaehjr: String?,
    val idqgz: String?
) : Serializable
