/*
 * Checks Glidautils.putImage, which turns an image file into Base64 and reports it through an
 * ImageCallback, and checks that UniversalDialog loads the images of its HTML. The test feeds
 * putImage a small file, a large noisy one and a missing one. It expects the small file's bytes
 * unchanged and synchronously, and the large one re-encoded as a smaller JPEG that is delivered on
 * the main thread. A missing file must give an immediate error. The dialog test serves a PNG from
 * a local HTTP server and waits until the image span's drawable is set to the picture's size.
 */
package com.dk.betterbill.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.idleUntil
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * A seeded Random(1) gives the same noise on every run, and noise barely compresses, which
     * makes the PNG large. A solid red fill gives a small file.
     */
    private fun png(name: String, width: Int, height: Int, noise: Boolean): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val random = Random(1)
        // Setting the alpha byte to 0xFF keeps every pixel opaque.
        if (noise) for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, random.nextInt() or 0xFF000000.toInt())
        else bitmap.eraseColor(Color.RED)
        return File(app.cacheDir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private class Result : Glidautils.ImageCallback {
        var base64: String? = null
        var failed = false
        /**
         * Records whether onSuccess ran on the main looper's thread.
         */
        var onMainThread = false
        override fun onSuccess(base64: String) {
            this.base64 = base64
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
        }

        override fun onError() {
            failed = true
        }
    }

    @Test
    fun putImageGivesTheBase64OfASmallImageAndOfALargeOneCompressedFirst() {
        val small = png("small.png", 40, 30, noise = false)
        val smallResult = Result().also { Glidautils.putImage(app, small, 100, it) }
        // No looper is idled before this check, so the small image must be delivered during the
        // call itself, as the Base64 of the file's unchanged bytes.
        assertEquals(Base64.encodeToString(small.readBytes(), Base64.DEFAULT), smallResult.base64)

        val large = png("large.png", 1800, 1200, noise = true)
        // A precondition of the test: the noisy file must exceed 1000 KiB so that putImage
        // compresses it.
        assertTrue(large.length() > 1000 * 1024)
        val largeResult = Result().also { Glidautils.putImage(app, large, 500, it) }
        idleUntil { largeResult.base64 != null || largeResult.failed }
        val bytes = Base64.decode(largeResult.base64, Base64.DEFAULT)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        assertEquals("image/jpeg", bounds.outMimeType)
        // The re-encoded JPEG must be smaller than the PNG and must arrive on the main thread.
        assertTrue(bytes.size < large.length() && largeResult.onMainThread)

        val missing = Result().also { Glidautils.putImage(app, File(app.cacheDir, "none.png"), 100, it) }
        // The missing file must fail during the call, with no idling.
        assertTrue(missing.failed)
    }

    @Test
    fun announcementDialogShowsTheImagesOfItsHtml() {
        val image = png("notice.png", 64, 48, noise = false).readBytes()
        // Port 0 lets the system pick a free port, which the HTML then uses.
        val web = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0) // where the announcement's images live
        web.createContext("/notice.png") { it.sendResponseHeaders(200, image.size.toLong()); it.responseBody.use { out -> out.write(image) } }
        web.start()
        try {
            Robolectric.setupContentProvider(PicassoProvider::class.java) // as Android does from the manifest at start
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val dialog = UniversalDialog(activity)
            val html = "<p>New categories</p><img src=\"http://127.0.0.1:${web.address.port}/notice.png\">"
            dialog.initUniversalForImage("News", html, "OK", activity, object : UniversalDialog.OnUniversalListener {
                override fun onRightClick() {}
                override fun onLeftClick() {}
            })
            val text = dialog.viewBinding!!.richText
            val drawable: Drawable = (text.text as Spanned).getSpans(0, text.text.length, ImageSpan::class.java).single().drawable
            // The test treats drawable level 1 as the sign that the image has arrived.
            idleUntil { drawable.level == 1 }
            assertEquals(64 to 48, drawable.bounds.width() to drawable.bounds.height())
        } finally {
            web.stop(0)
        }
    }
}
