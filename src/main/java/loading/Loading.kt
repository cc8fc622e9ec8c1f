/*
 * Carries a loading flag and a label; LoadingEvent is the concrete event type.
 */
package loading

/** A request's loading state, with the text the loading view shows. */
open class BaseLoading(val text: String, val isLoading: Boolean)

class LoadingEvent(text: String, isLoading: Boolean) : BaseLoading(text, isLoading)
