/*
 * Identity page builder: the encoded flag never alters the path.
 */
package webpage

/** The app's string hiding: the path is returned unchanged. */
object WebPages {
    fun create(path: String, encoded: Boolean): String = path
}
