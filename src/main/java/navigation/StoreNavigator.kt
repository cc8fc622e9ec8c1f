/*
 * Splits opening a store link into three steps that a caller runs in order: parse the link, wrap
 * it in a view intent, start it.
 */
package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's page in the store: the link, the view intent for it, and its start. */
object StoreNavigator {

    fun buildLink(link: String): Uri = Uri.parse(link)

    /** A view intent for the link; a new task when started from outside an activity. */
    fun createIntent(context: Context, link: Uri): Intent =
        Intent(Intent.ACTION_VIEW, link).apply {
            // Starting an activity from a context that is not an activity needs a new task, or the
            // platform throws.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    /** Starts the intent; false when nothing on the device can open it. */
    fun launch(context: Context, intent: Intent): Boolean =
        try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // Only the case with no handler is caught; other start errors reach the caller.
            false
        }
}
