/*
 * Pairs a titled limit with its max and minimum bounds, both kept as nullable strings.
 */
package com.dk.betterbill.http.data

import java.io.Serializable

data class LimitInfo(
    val title: String?,
    val max: String?,
    val minimum: String?
) : Serializable
