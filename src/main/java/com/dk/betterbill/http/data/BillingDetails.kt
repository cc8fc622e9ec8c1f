/*
 * Groups an order's billing and contact fields into one Serializable data value.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * All eleven fields are nullable Strings, with no defaults.
 */
data class BillingDetails(
    val orderId: String?,
    val customerName: String?,
    val address: String?,
    val phone: String?,
    val email: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?,
    val country: String?,
    val note: String?,
    val reference: String?
) : Serializable
