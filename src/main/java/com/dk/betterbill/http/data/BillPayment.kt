/*
 * Holds payer and payment-method fields for a bill, each a nullable String.
 */
package com.dk.betterbill.http.data

data class BillPayment(
    val payerName: String?,
    val payerAddress: String?,
    val paymentMethod: String?,
    val cardNumber: String?,
    val expiryDate: String?,
    val transactionId: String?
): java.io.Serializable
