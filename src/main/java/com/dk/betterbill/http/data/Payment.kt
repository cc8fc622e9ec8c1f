/*
 * Holds two strings, a BillStatus and an integer, all nullable.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class Payment(
    val lqje: String?,
    val yur: BillStatus?,
    val jyi: Int?,
    val mgyhegz: String?
) : Serializable
