/*
 * Holds one named group of order lines with its count, code, total and detail text; every field is
 * nullable.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class ItemGroup(
    val name: String?,
    val count: Int?,
    val code: String?,
    val items: List<OrderLine>?,
    val total: Int?,
    val detail: String?
):Serializable
