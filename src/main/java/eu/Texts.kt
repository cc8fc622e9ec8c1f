/*
 * Holds asset reading plus identity text helpers whose encoded flags change nothing. readAsset
 * turns any failure, a missing file included, into null.
 */
package eu

import android.content.Context

/** The whole text of an asset file, or null when it can't be read. */
fun Context.readAsset(name: String): String? =
    runCatching { assets.open(name).bufferedReader().use { it.readText() } }.getOrNull()

/** The app's string hiding: each of these returns its input unchanged. */
fun String.trimIndent(encoded: Boolean): String = this

fun buildPageUrl(path: String, encoded: Boolean): String = path

fun buildLinkUrl(path: String): String = path

object TextTransformer {
    fun process(text: String, encoded: Boolean): String = text
}
