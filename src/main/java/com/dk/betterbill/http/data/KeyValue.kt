package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Both key and value may be null, so a null key is a valid entry here, and callers must check.
 */
data class KeyValue(
    val key: String?,
    val value: String?,
): Serializable
