/*
 * Drives the app's two web pages against the ServerRule server: the page a home card opens and the
 * loan tab's page. FileRequest acts as a page asking for a file by calling the WebView's chrome
 * client directly, and records what its callback receives. jpeg builds the bytes a camera photo
 * file holds. Robolectric only records started intents, so each test signs in, waits with
 * idleUntil for the screen to load, then builds every next activity from the recorded intent by
 * hand.
 */
package com.dk.betterbill.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.test.core.app.ApplicationProvider
import addbill.AddBillViewModel
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.activity.CameraINActivity
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.ui.activity.WealthWebActivity
import com.dk.betterbill.ui.fragment.HomeFragment
import com.dk.betterbill.ui.fragment.NewRealFragment
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** A page's file request, as the WebView hands it over; the result holds what the page got (null: none). */
internal class FileRequest(page: WebView, accept: String, capture: Boolean) {
    /**
     * Set only by the callback given to the chrome client, so it tells an answer of null apart
     * from no answer at all.
     */
    var answered = false
    /**
     * The URIs the page was given; null both before any answer and after an answer of null.
     */
    var files: Array<Uri>? = null

    init {
        // One single-file open request of the given MIME type, with no title or filename hint;
        // createIntent returns a plain ACTION_GET_CONTENT intent.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = capture
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // The assert requires the screen's client to return true, meaning it keeps the callback
        // and answers later.
        assertTrue(shadowOf(page).webChromeClient.onShowFileChooser(page, { answered = true; files = it }, params))
    }
}

/** A small JPEG, as a camera writes it. */
internal fun jpeg(width: Int, height: Int, draw: (Bitmap) -> Unit = { it.eraseColor(0xFF3366CC.toInt()) }): ByteArray {
    // draw paints the bitmap; the default fills it with one opaque colour, so any size gives a
    // valid image.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also(draw)
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
}

/**
 * NATIVE graphics makes Bitmap and compress produce real pixels and JPEG bytes, which jpeg needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * A full press, down then up; the activity decides whether the page goes back or the screen
     * closes.
     */
    private fun back(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun homeCardOpensItsPageAndBackGoesBackInThePageThenCloses() {
        // signIn returns the user whose address the page URL must carry.
        val user = signIn(serverRule.server, "9876543210")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        // Waits until the home text shows its loaded state, so the screen's first load is over
        // before the card is pressed.
        idleUntil { home.findViewById<TextView>(R.id.tv_ll_text).text.contains("bills in") }

        home.findViewById<View>(R.id.ll_left_button).performClick()
        val web = Robolectric.buildActivity(WealthWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = web.findViewById<WebView>(R.id.web_view)
        // For example, the expected URL is UrlConfig.h5Url, then service?uid=, then the signed-in
        // user's address.
        assertEquals(UrlConfig.h5Url + "service?uid=" + user.address, shadowOf(page).lastLoadedUrl)

        // The shadow WebView keeps no history of its own, so two entries are pushed, giving the
        // back key a page to return to.
        shadowOf(page).pushEntryToHistory(shadowOf(page).lastLoadedUrl)
        shadowOf(page).pushEntryToHistory(UrlConfig.h5Url + "service/help") // a link followed in the page
        back(web)
        // First back: the page has an earlier entry, so goBack runs once and the screen stays.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertFalse(web.isFinishing)
        // After that goBack no earlier entry is left, so this back finishes the screen.
        back(web)
        assertTrue(web.isFinishing)
    }

    @Test
    fun loanTabShowsItsPageOnceThereAreBillsAndItsPhotoRequestGetsTheFrontCamerasFile() {
        signIn(serverRule.server, "9876543211")
        val bills = AddBillViewModel()
        // The bill is added through next before MainActivity starts, so the loan tab has a bill to
        // show its page for.
        bills.addResult.next { bills.addBill("", "1", "1", "250", "lunch") }
        // Camera permission is granted up front, so the photo request needs no permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigateToTab("1")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<NewRealFragment>().single()
        val page = tab.requireView().findViewById<WebView>(R.id.web_view)
        // The tab first loads tab 0; waiting for it keeps that load from landing after loadTab.
        idleUntil { shadowOf(page).lastLoadedUrl == UrlConfig.h5Url + "?tab=0" }
        tab.loadTab("2") // a push's order tab (MainActivity.onChangeTab)
        assertEquals(UrlConfig.h5Url + "?tab=2", shadowOf(page).lastLoadedUrl)

        // An image request with capture on; the tab's client answers by starting the camera screen
        // for a result.
        val request = FileRequest(page, "image/*", capture = true)
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(CameraINActivity::class.java, started).setup().get()
        // The extra fief carries the path the camera screen saves its photo to.
        val photo = File(started.getStringExtra("fief")!!)
        photo.writeBytes(jpeg(60, 60)) // what CameraX's capture writes to the given path
        // Calls the save callback directly, as CameraX would after a capture; it sets the result
        // and finishes the screen.
        CameraINActivity.ImageSaveCallback(camera).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        assertTrue(camera.isFinishing)
        // The result goes back through main, which hands the file on to the page's callback.
        shadowOf(main).receiveResult(started, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals(listOf(Uri.fromFile(photo)), request.files?.toList())
    }
}
