/*
 * Serializable holder of integers plus ItemGroup and BillPayment lists, each field nullable.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class AmountList(
    val acoy: Int?,
    val qjozlju: Int?,
    val vfstej: List<ItemGroup>?,
    val yhbcclp: Int?,
    val ysbn: List<BillPayment>?,
    val amountItems: List<ItemGroup>?,
    val maxAmount: Int?,
    val rightAmount: Int?,
) : Serializable
