package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Only rank and lockState are non-null, taking 0 when omitted from the constructor; every other field may be
 * null.
 */
data class HomeInfoData(
    val header: AccountInfo?,
    val title: String?,
    val subtitle: String?,
    val summary: String?,
    // The members below are named as the screens read them: Home (subscription .. subNotice),
    // the web tabs (pageInfo) and the "me" tab (hwlgisb, dghwhb, lacetbl).
    val subscription: LimitInfo?,
    val lockState: Int = 0,
    val totalAmount: String?,
    val subNotice: String?,
    val pageInfo: DetailData?,
    val hwlgisb: Int?,
    val dghwhb: String?,
    val lacetbl: DetailData?,
    val badge: LimitInfo?,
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
