/*
 * Holds a code, a description and a quantity, and every field may be null.
 */
package com.dk.betterbill.http.data

data class BillSummary(
    val code: String?,
    val description: String?,
    val quantity: Int?
): java.io.Serializable
