/*
 * Holds a calendar date as separate nullable year, month and day numbers.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class DateValue(
    val year: Int?,
    val month: Int?,
    val day: Int?
) : Serializable
