/*
 * Identity URL builder: the encoded flag never alters the path.
 */
package web

/** The app's string hiding: the path is returned unchanged. */
object UrlHelper {
    fun buildUrl(path: String, encoded: Boolean): String = path
}
