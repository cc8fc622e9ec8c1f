/*
 * Serializable pair of nullable strings, nested inside AnnouncementData.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class AnnouncementContent(
    val qvsrae: String?,
    val rtn: String?
) : Serializable
