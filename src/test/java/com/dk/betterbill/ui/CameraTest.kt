/*
 * Checks how WealthWebActivity serves the web page's camera file requests: the runtime permission
 * question, which camera activity each request starts, and which file reaches the page.
 * HandedPictureCamera replaces Camera.takePicture, so a test can deliver its own JPEG bytes to the
 * capture callback at a moment it chooses. Before each test a user signs in and the web activity
 * is opened from a deep link through MainActivity. answerPermission plays the system's reply to
 * the permission request, and receiveResult feeds activity results back as the camera activities
 * return them.
 */
package com.dk.betterbill.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.idleUntil
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.activity.CameraINActivity
import com.dk.betterbill.ui.activity.CameraOUActivity
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.ui.activity.WealthWebActivity
import com.dk.betterbill.ui.view.WealthCameraPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs

/** The back camera: the picture it takes is the one the test hands to the capture's callback. */
@Implements(Camera::class)
class HandedPictureCamera : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        // takePicture only stores a function; when the test calls it with bytes, it passes them to
        // the jpeg callback along with the real camera. The shutter and raw callbacks are never
        // called, and a null jpeg callback makes the !! throw.
        lens = { data -> jpeg!!.onPictureTaken(data, camera) }
    }

    companion object {
        /**
         * Kept in the companion so the test can reach it without the shadow instance. It holds the
         * latest capture's callback and stays null until takePicture runs.
         */
        var lens: ((ByteArray) -> Unit)? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HandedPictureCamera::class])
class CameraTest {
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var web: WealthWebActivity
    private lateinit var page: WebView

    /** A signed-in user follows a link to the app (wealthsnap://wealthsnapclient/card): its page opens. */
    @Before
    fun openPage() {
        signIn(serverRule.server, "9876543212")
        val link = Intent().putExtra("appScheme", "wealthsnap://wealthsnapclient/card")
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // MainActivity does not show the page itself; it starts WealthWebActivity for a result,
        // and that intent is replayed here to build the web activity.
        web = Robolectric.buildActivity(WealthWebActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        page = web.findViewById(R.id.web_view)
    }

    /** The user answers the system's permission question (an activity started for a result). */
    private fun answerPermission(granted: Boolean) {
        val question = shadowOf(web).nextStartedActivityForResult.intent
        // The permission request is an activity started for a result, with the requested names in
        // its extras; only the camera permission may be asked for.
        val names = question.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.CAMERA), names.toList())
        val answer = intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)
        // The reply carries the names back with one result per name, under the same keys the
        // request used.
        shadowOf(web).receiveResult(question, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answer))
    }

    @Test
    fun cardRequestTakesTheCroppedPictureOfTheCardCamera() {
        val request = FileRequest(page, "image/front", capture = true)
        answerPermission(granted = true)
        val started = shadowOf(web).nextStartedActivityForResult.intent
        // This image/front capture request starts the camera with cameraType 1; the image/back
        // request in a later test gets 2.
        assertEquals(1, started.getIntExtra("cameraType", 0))

        RuntimeEnvironment.setQualifiers("+land") // the card camera turns the screen to landscape
        val camera = Robolectric.buildActivity(CameraOUActivity::class.java, started).setup().get()
        val preview = camera.findViewById<WealthCameraPreview>(R.id.camera_preview)
        preview.surfaceCreated(preview.holder) // the surface opens the camera (Robolectric never does)
        // The crop frame on the preview, and a picture of twice the preview's size, green inside that frame.
        val crop = camera.findViewById<View>(R.id.iv_camera_crop)
        // at and origin are the window positions of the crop view and the preview, and subtracting
        // them gives the frame in preview coordinates. For example, a crop at (100, 80) over a
        // preview at (0, 24) gives a frame starting at (100, 56).
        val (at, origin) = IntArray(2) to IntArray(2)
        crop.getLocationInWindow(at)
        preview.getLocationInWindow(origin)
        val frame = Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + crop.width, at[1] - origin[1] + crop.height)
        // The picture is twice the preview's size, so every frame edge is doubled. A crop that
        // maps preview coordinates onto the picture correctly holds only green pixels.
        val picture = jpeg(preview.width * 2, preview.height * 2) { bitmap ->
            bitmap.eraseColor(Color.WHITE)
            Canvas(bitmap).drawRect(Rect(frame.left * 2, frame.top * 2, frame.right * 2, frame.bottom * 2), Paint().apply { color = Color.GREEN })
        }

        fun take() {
            // Clearing lens first makes the !! below fail if the click never reached takePicture,
            // instead of replaying the previous capture's callback.
            HandedPictureCamera.lens = null
            camera.findViewById<View>(R.id.iv_take).performClick()
            HandedPictureCamera.lens!!(picture)
            // Handling the picture finishes asynchronously, so the test waits until the result
            // view is visible.
            idleUntil { camera.findViewById<View>(R.id.camera_result).visibility == View.VISIBLE }
        }
        take()
        // After a retake the option row is visible again, and the second take must produce the
        // same crop as the first.
        camera.findViewById<View>(R.id.iv_cancel).performClick() // retake
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.camera_option).visibility)
        take()
        camera.findViewById<View>(R.id.iv_ok).performClick()

        assertTrue(camera.isFinishing)
        val file = File(started.getStringExtra("cameraTypeFile")!!)
        val cropped = BitmapFactory.decodeFile(file.path)
        // Two pixels of rounding are allowed each way: a 300x190 frame on the preview expects a
        // file of 598 to 602 by 378 to 382 pixels.
        assertTrue("${cropped.width}x${cropped.height} for $frame", abs(cropped.width - frame.width() * 2) <= 2 && abs(cropped.height - frame.height() * 2) <= 2)
        // Pixels just inside two opposite corners must be green; white there, with red at 255,
        // would mean the crop took in area outside the frame.
        for ((x, y) in listOf(2 to 2, cropped.width - 3 to cropped.height - 3)) {
            assertTrue(Color.green(cropped.getPixel(x, y)) > 200 && Color.red(cropped.getPixel(x, y)) < 60)
        }
        // The camera activity's result goes back to the web activity as the system would deliver
        // it, which completes the page's request with the saved file.
        shadowOf(web).receiveResult(started, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals(listOf(Uri.fromFile(file)), request.files?.toList())
    }

    @Test
    fun deniedCameraEndsTheRequestWithoutAFileAndDeniedForGoodOffersTheSettings() {
        val before = ShadowDialog.getLatestDialog()
        // With the rationale flag true, a denial can still be asked again: the request ends with
        // no file, no started activity and no new dialog.
        shadowOf(web.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val once = FileRequest(page, "image/front", capture = true)
        answerPermission(granted = false)
        assertTrue(once.answered && once.files == null)
        assertNull(shadowOf(web).nextStartedActivityForResult)
        assertSame(before, ShadowDialog.getLatestDialog()) // may be asked again: no dialog

        // With the flag false, the denial is final: the request still ends without a file, and the
        // dialog's confirm button opens the app's details settings.
        shadowOf(web.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        val forGood = FileRequest(page, "image/front", capture = true)
        answerPermission(granted = false)
        assertTrue(forGood.answered && forGood.files == null)
        (ShadowDialog.getLatestDialog() as UniversalDialog).viewBinding!!.tvConfirmButton.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(web).nextStartedActivityForResult.intent.action)

        // A request while the question is still open: Android cancels its question (empty arrays), no camera.
        val first = FileRequest(page, "image/front", capture = true)
        val second = FileRequest(page, "image/front", capture = true)
        assertTrue(first.answered && second.answered && second.files == null)
        // generateSequence keeps taking started intents until none is left, so the list holds
        // everything started since; a single permission request means the second request started
        // neither a question nor a camera.
        val started = generateSequence { shadowOf(web).nextStartedActivityForResult?.intent?.action }.toList()
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started) // the first's question only
    }

    @Test
    fun eachRequestOpensTheCameraItImpliesAndNoPhotoGivesThePageNoFile() {
        // Granting the permission up front skips the question, so each request starts its camera
        // directly.
        shadowOf(web.application).grantPermissions(Manifest.permission.CAMERA)
        // Each call must read the started intent right after its request, because every read takes
        // the next started activity off the queue.
        fun open(accept: String, capture: Boolean): Pair<FileRequest, Intent> =
            FileRequest(page, accept, capture) to shadowOf(web).nextStartedActivityForResult.intent

        val (back, backCard) = open("image/back", true)
        assertEquals(CameraOUActivity::class.java.name to 2, backCard.component!!.className to backCard.getIntExtra("cameraType", 0))
        // Closing the card camera without a photo still answers the page, with no files.
        shadowOf(web).receiveResult(backCard, Activity.RESULT_CANCELED, null) // closed without a photo
        assertTrue(back.answered && back.files == null)

        val (_, face) = open("image/*", true)
        assertEquals(CameraINActivity::class.java.name, face.component!!.className)
        val (system, camera) = open("image/*", false)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The expected name ends in 3, and this is the third request in the test. The EXTRA_OUTPUT
        // uri must be the provider's uri for that file.
        val target = File(web.cacheDir, "web_photo_3.jpg")
        assertEquals(FileProvider.getUriForFile(web, "com.wealth.snap.final.provider", target), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
        target.writeBytes(jpeg(40, 30)) // the system camera writes to the provider's file
        // RESULT_OK with no data intent: the page still receives the file at the provider's
        // target, as a file uri.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals(listOf(Uri.fromFile(target)), system.files?.toList())
    }
}
