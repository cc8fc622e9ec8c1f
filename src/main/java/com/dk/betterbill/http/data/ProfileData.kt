/*
 * Pairs nullable billing details with a nullable list of payments.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class ProfileData(
    val user: BillingDetails?,
    val items: List<Payment>?
): Serializable
