package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Java serialization throws unless each non-null nested value is also Serializable.
 */
data class DetailData(
    val label: String?,
    // Named as the screens read the page id: the web tabs (id) and the "me" tab (tomcrpz).
    val id: String?,
    val tomcrpz: String?,
    val meta: KeyValue?,
    val count: Int?,
    val status: Status?,
    val extra: DateValue?
) : Serializable
