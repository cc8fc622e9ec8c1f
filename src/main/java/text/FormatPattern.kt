/*
 * Identity resolver for format patterns: the flag is ignored.
 */
package text

/** The app's string hiding: the pattern is returned unchanged. */
object FormatPattern {
    fun resolve(pattern: String, encoded: Boolean): String = pattern
}
