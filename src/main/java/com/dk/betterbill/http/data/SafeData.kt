package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Attempts is the only non-nullable field, so every construction must supply it. Every other field
 * may be null.
 */
data class SafeData(
    val label: String?,
    val owner: String?,
    val level: Int?,
    val serial: String?,
    val password: String?,
    val attempts: Int,
    val limit: Int?
): Serializable
