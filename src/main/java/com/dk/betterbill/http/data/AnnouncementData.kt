/*
 * Pairs a nullable BillTag with a nullable AnnouncementContent.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class AnnouncementData(
    val ypqz: BillTag?,
    val bototrb: AnnouncementContent?
) : Serializable
