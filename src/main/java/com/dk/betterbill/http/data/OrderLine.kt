/*
 * Describes one order line as a Serializable data value.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * Only week is mutable; item defaults to 0 and remark to null.
 */
data class OrderLine(
    val productCode: String?,
    val startDate: String?,
    val endDate: String?,
    val unit: String?,
    val currency: String?,
    val description: String?,
    var week: String?,
    val amount: String?,
    val item: Int = 0,
    val remark: String? = null
) : Serializable
