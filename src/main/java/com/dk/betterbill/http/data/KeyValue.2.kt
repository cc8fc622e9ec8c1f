package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Both key and value may be null, so callers must check.
 */
data class KeyValue(
    val key: String?,
    val value: String?,
):Serializable
