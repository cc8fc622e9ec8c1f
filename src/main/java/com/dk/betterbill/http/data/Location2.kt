package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Region must also be Serializable, or writing this object out throws NotSerializableException.
 */
data class Location2(
    val street: String?,
    val city: String?,
    val postalCode: String?,
    // Named as HomeFragment reads them: the service line's text and its state text.
    val summaryText: String?,
    val stateText: String?,
    val region: Region?
): Serializable
