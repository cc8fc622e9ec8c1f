/*
 * Identity URL builder: the encoded flag never alters the path.
 */
package url

/** The app's string hiding: the path is returned unchanged. */
object UrlFormatter {
    fun buildUrl(path: String, encoded: Boolean): String = path
}
