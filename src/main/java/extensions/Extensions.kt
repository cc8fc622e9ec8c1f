package extensions

import ui.RootViewProvider

/** The object that a binding class's static inflate returned, as the binding root it is. */
fun Any.toBinding(): RootViewProvider = this as RootViewProvider

/** Fills the format arguments of this text, e.g. "Code sent to %s".formatWith("98765"). */
fun String.formatWith(vararg args: Any?): String = String.format(this, *args)

/** The app's string hiding: the text is returned unchanged. */
fun String.styleText(encoded: Boolean): String = this
