package com.dk.betterbill.http.data

import java.io.Serializable

data class Receipt(
    val rxueuef: String?,
    val gobmd: Int?
) : Serializable
