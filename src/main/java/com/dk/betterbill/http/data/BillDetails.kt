/*
 * Holds one bill's header data. Every field is a nullable String, so amounts and dates stay
 * unparsed text.
 */
package com.dk.betterbill.http.data

data class BillDetails(
    val billNumber: String?,
    val customerName: String?,
    val customerId: String?,
    val address: String?,
    val phone: String?,
    val email: String?,
    val issueDate: String?,
    val dueDate: String?,
    val currency: String?,
    val totalAmount: String?,
    val discount: String?,
    val remarks: String?,
    val terms: String?
): java.io.Serializable
