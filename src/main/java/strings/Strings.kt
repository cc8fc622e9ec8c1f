/*
 * Identity text helpers: the encoded flag never changes the returned string.
 */
package strings

/** The app's string hiding: each returns its input unchanged. */
fun displayText(text: String, encoded: Boolean): String = text

object TextResolver {
    fun resolve(text: String, encoded: Boolean): String = text
}
