package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * A field stays null when the decoded JSON lacks its key.
 */
data class AccountInfo(
    val pyht: String?,
    val gfaehjr: String?,
    // Named as HomeFragment reads them: the agreement path and the masked account number.
    val name: String?,
    val accountNumber: String?,
    val idqgz: String?
) : Serializable
