/*
 * Holds eleven nullable integer values and a nested BillDetails config as one Serializable value.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * No field has a default, so callers must pass all twelve, null allowed.
 */
data class StatsData(
    val code: Int?,
    val width: Int?,
    val height: Int?,
    val depth: Int?,
    val minValue: Int?,
    val maxValue: Int?,
    val step: Int?,
    val offset: Int?,
    val retryCount: Int?,
    val timeout: Int?,
    val batchSize: Int?,
    val config: BillDetails?
) : Serializable
