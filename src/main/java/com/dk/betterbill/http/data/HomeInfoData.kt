package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Only rank is non-null, taking 0 when omitted from the constructor; every other field may be
 * null.
 */
data class HomeInfoData(
    val header: AccountInfo?,
    val title: String?,
    val subtitle: String?,
    val summary: String?,
    val badge: Badge?,
    val enabled: Boolean?,
    val level: Int?,
    val rank: Int = 0,
    val limit: Int?,
    val items: List<Receipt>?,
    val caption: String?,
    val total: Int?,
    val remark: String?,
    val profile: Location2?,
    val detail: DetailData?
) : Serializable
