/*
 * Identity string extensions: the encoded flag never alters the result.
 */
package textutils

/** The app's string hiding: each returns its input unchanged. */
fun String.toDisplayText(encoded: Boolean): String = this

fun String.resolveText(encoded: Boolean): String = this
