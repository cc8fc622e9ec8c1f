package com.dk.betterbill.http.data

import java.io.Serializable

data class Receipt(
    val rxueuef: String?,
    // Named as HomeFragment reads them: the amount and the flag of the featured entry.
    val receiptNo: String?,
    val count: Int?,
    val gobmd: Int?
) : Serializable
