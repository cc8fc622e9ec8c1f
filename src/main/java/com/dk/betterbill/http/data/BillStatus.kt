/*
 * Holds a paging position as nullable integers, and any field may be absent.
 */
package com.dk.betterbill.http.data

data class BillStatus(
    val pageIndex: Int?,
    val pageSize: Int?,
    val totalPages: Int?
): java.io.Serializable
