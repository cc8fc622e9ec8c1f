/*
 * Adds tab navigation and a readiness check to WebViewController and renames its permission and
 * result callbacks. Every call lands in the controller's own members, using its webView, busEvent
 * and pageReady.
 */
package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import com.dk.betterbill.base.event.WebBusEvent
import webview.WebViewController

/**
 * The in-tab web page: a [WebViewController] whose page opens on a tab. Its file requests,
 * permission outcomes and activity results work as the controller's, under the names the tab
 * screens use.
 */
class WebFileChooser(
    activity: Activity,
    progress: ProgressBar,
    webView: WebView,
    busEvent: WebBusEvent,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    callback: (String) -> Unit
) : WebViewController(activity, progress, webView, busEvent, permissionLauncher, callback) {

    /** Loads the event's page on the given tab (query parameter tab). */
    fun navigateTab(tab: String) {
        // appendQueryParameter encodes the tab and adds it after any existing query: page?a=1 with
        // tab me becomes page?a=1&tab=me.
        webView.loadUrl(Uri.parse(busEvent.webUrlBusEvent).buildUpon().appendQueryParameter("tab", tab).build().toString())
    }

    fun isPageReady(): Boolean = pageReady

    /** Enabled: loads the event's page again; disabled: clears it. */
    fun reset(enabled: Boolean) {
        if (enabled) startLoad() else clearPage()
    }

    fun onAllGranted() = onPermissionsGranted()

    /**
     * The mapped names differ: showRationale runs onPermissionsDenied, and onPermissionDenied runs
     * onPermissionsDeniedForever.
     */
    fun showRationale() = onPermissionsDenied()

    fun onPermissionDenied() = onPermissionsDeniedForever()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)
}
