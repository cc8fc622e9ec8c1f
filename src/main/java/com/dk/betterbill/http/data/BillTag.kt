/*
 * Holds one key-value pair of strings, and either part may be null.
 */
package com.dk.betterbill.http.data

data class BillTag(
    val key: String?,
    val value: String?
): java.io.Serializable
