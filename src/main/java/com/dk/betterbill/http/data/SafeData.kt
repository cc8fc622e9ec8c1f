package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Attempts is the only non-nullable field, so every construction must supply it. Every other field
 * may be null.
 */
data class SafeData(
    val label: String?,
    // Named as the screens read them: Home's safe text, the "me" tab's edit text and its link.
    val safeText: String?,
    val wkow: String?,
    val esv: String?,
    val owner: String?,
    val level: Int?,
    val serial: String?,
    val password: String?,
    val attempts: Int,
    val limit: Int?
): Serializable
