/*
 * Wraps a nullable BillSummary together with a nullable integer.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class FinishData(
    val ybxg: BillSummary?,
    val sfkoeax: Int?
): Serializable
