/*
 * Holds a titled audio clip's URL, text and duration, all nullable.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class VoiceData(
    val title: String?,
    val audioUrl: String?,
    val text: String?,
    val duration: Int?,
):Serializable
