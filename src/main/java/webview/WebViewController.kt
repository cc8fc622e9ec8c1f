/*
 * Sets up a WebView for one screen, shows its loading on a progress bar, handles back presses, and
 * answers the page's file-chooser requests with a photo from one of the app's camera screens. A
 * request's callback is held in fileCallback until one of four things happens: the camera result
 * reaches onActivityResult, the permission is refused, a newer request replaces it, or release
 * runs. Each of these answers the callback and clears it. The host must pass on the permission
 * outcome and the activity result, and must call release last.
 */
package webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.dk.betterbill.R
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.ui.activity.CameraINActivity
import com.dk.betterbill.ui.activity.CameraOUActivity
import extensions.styleText
import java.io.File

/**
 * Drives the WebView of a screen: loads the event's URL, shows the loading progress, goes back in
 * the page's history, and answers the page's file requests with a photo.
 *
 * A file request (the page's file chooser) needs the camera permission; the host asks for it
 * through [permissionLauncher] and reports the outcome (onPermissionsGranted/Denied/DeniedForever).
 * Once granted, the camera the request implies (see [cameraTypeFor]) is started for a result on
 * the host activity, which forwards it to [onActivityResult]; the photo's file then goes to the
 * page. A request that ends without a photo gives the page no file. [callback] gets the message
 * shown for a refused permission.
 */
open class WebViewController(
    protected val activity: Activity,
    private val progress: ProgressBar,
    protected val webView: WebView,
    protected val busEvent: WebBusEvent,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val callback: (String) -> Unit
) {
    /**
     * The open request's answer, or null when no request is open. Every path that answers it also
     * sets it back to null, so a callback is never answered twice.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private var cameraType = CAMERA_FACE
    /**
     * onActivityResult takes the photo from this file, not from the result intent.
     */
    private var photoFile: File? = null

    /** True once a page (not the blank one) has finished loading. */
    protected var pageReady = false

    /**
     * This runs in the constructor, so the settings and both clients are in place before startLoad
     * or any other call loads a page.
     */
    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
                // When the blank page that clearPage loads finishes, the flag stays false, so only
                // a real page marks the screen ready.
                pageReady = url != BLANK
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onShowFileChooser(
                view: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A page waits for an answer to each request: an earlier one still open gets none.
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                cameraType = cameraTypeFor(fileChooserParams.acceptTypes, fileChooserParams.isCaptureEnabled)
                // With the permission already held, the camera starts at once. Otherwise
                // openCamera waits for the host to call onPermissionsGranted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
                // Returning true tells the WebView that the app handles this request and will
                // answer filePathCallback itself, through openCamera, onActivityResult or
                // cancelRequest.
                return true
            }
        }
    }

    fun startLoad() {
        webView.loadUrl(busEvent.webUrlBusEvent)
    }

    /** Back goes back in the page's history; at its start the screen closes. */
    fun handleBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.finish()
        }
    }

    fun onPermissionsGranted() {
        // The host may report a grant after the request has already been answered, for example by
        // release. With no open request, no camera is started.
        if (fileCallback != null) openCamera()
    }

    /** Refused, and may be asked again: the request ends without a file. */
    fun onPermissionsDenied() {
        cancelRequest()
        callback(activity.getString(R.string.two_permission))
    }

    /**
     * Refused for good: the request ends without a file and, when the event asks for the prompt,
     * a dialog offers the app's settings page, where the permission can still be given.
     */
    fun onPermissionsDeniedForever() {
        cancelRequest()
        callback(activity.getString(R.string.two_permission))
        // Without showPermission, the refusal ends here with only the message.
        if (!busEvent.showPermission) return
        val dialog = UniversalDialog(activity)
        dialog.initUniversal("", activity.getString(R.string.once_permission).styleText(false), "",
            activity.getString(R.string.authorized).styleText(false), object : UniversalDialog.OnUniversalListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null)))
                }
            })
        dialog.showLoading()
    }

    /** The camera's result: its photo file goes to the page, or no file when there is none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results under other request codes are ignored and leave any open request as it is.
        if (requestCode != REQUEST_PHOTO) return
        val file = photoFile
        // All three must hold: an OK result, a file set by openCamera, and a non-empty file. A
        // cancelled camera, or one that wrote nothing, answers null through cancelRequest.
        if (resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
            fileCallback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
            fileCallback = null
        } else {
            cancelRequest()
        }
    }

    fun release() {
        // The page's open request is answered before the WebView is destroyed. The WebView can't
        // be used after this, so release is the last call.
        cancelRequest()
        webView.stopLoading()
        webView.destroy()
    }

    /** Clears the page: blank, with no history, not ready. */
    protected fun clearPage() {
        webView.stopLoading()
        webView.loadUrl(BLANK)
        webView.clearHistory()
        pageReady = false
    }

    private fun cancelRequest() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }

    /** Starts the camera for the open request; the photo is written to a fresh file in the cache. */
    private fun openCamera() {
        // There is one file per camera type in the cache; for example, type 1 writes
        // web_photo_1.jpg, and a later run of the same type reuses that name.
        val file = File(activity.cacheDir, "web_photo_$cameraType.jpg")
        // Deleting first means the length check in onActivityResult sees only a photo from this
        // run. A file left by an earlier run would otherwise pass as new.
        file.delete()
        photoFile = file
        try {
            if (cameraType == CAMERA_FACE) {
                activity.startActivityForResult(
                    Intent(activity, CameraINActivity::class.java).putExtra("fief", file.absolutePath),
                    REQUEST_PHOTO
                )
            } else {
                // with brings the CameraOUActivity companion into scope, so its openCamera
                // extension resolves on activity. It gets the file, the type (1, 2 or 3) and
                // REQUEST_PHOTO.
                with(CameraOUActivity) { activity.openCamera(file, cameraType, REQUEST_PHOTO) }
            }
        } catch (e: Exception) {
            // No app to take the photo (type 3 on a device without a camera app)
            e.printStackTrace()
            // A start that fails answers the page with null at once instead of leaving the request
            // open.
            cancelRequest()
        }
    }

    companion object {
        const val REQUEST_PHOTO = 3101
        private const val BLANK = "about:blank"

        /** CameraINActivity, the front lens: a photo of the user. */
        const val CAMERA_FACE = 0
        private const val CAMERA_CARD_FRONT = 1
        private const val CAMERA_CARD_BACK = 2
        private const val CAMERA_SYSTEM = 3

        /**
         * The camera a file request implies, from the page's `accept` list and `capture` attribute:
         * - an accept entry naming a card side, "front" or "back" (as in `accept="image/front"`):
         *   CameraOUActivity (types 1, 2), the back lens with that side's crop frame;
         * - else `capture` set: the photo must be taken now, of the user: CameraINActivity, the
         *   front lens;
         * - else (a plain file or photo request): the system camera (type 3) through the
         *   FileProvider.
         */
        fun cameraTypeFor(acceptTypes: Array<String>?, captureEnabled: Boolean): Int {
            val names = acceptTypes.orEmpty().map { it.substringAfterLast('/').substringAfterLast('.').trim().lowercase() }
            return when {
                "front" in names -> CAMERA_CARD_FRONT
                "back" in names -> CAMERA_CARD_BACK
                captureEnabled -> CAMERA_FACE
                else -> CAMERA_SYSTEM
            }
        }
    }
}
