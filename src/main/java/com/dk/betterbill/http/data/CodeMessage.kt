/*
 * Serializable holder of one nullable integer and one nullable string.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class CodeMessage(
    val ebgtt: Int?,
    val nygkdpjr: String?,
) : Serializable
