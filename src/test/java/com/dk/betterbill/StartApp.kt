/*
 * The launcher activity is found through the package manager rather than named, then taken through
 * setup. The decor views of the screen and of any showing dialog are walked for their texts, then
 * measured, laid out and drawn one under the other into a single bitmap. The server is stopped in
 * finally, so a failed start doesn't leave it running.
 */
package com.dk.betterbill

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.BillServer
import java.io.File

/**
 * Starts the app as a user would (README: `mvn -q test -Dtest=StartApp`): the server stand-in on
 * the app's own setting, then the launcher intent under Robolectric. Prints the texts of the first
 * screen and of its dialog, and saves a PNG of them (target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BillServer.startFromSettings()
        try {
            val app = ApplicationProvider.getApplicationContext<SnapApplication>()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val name = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()
            // Runs whatever setup posted to the main looper before the views are read.
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen ${activity.javaClass.simpleName}:")
            val roots = mutableListOf(activity.window.decorView)
            // Only the latest dialog is taken, and only while it is showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { roots.add(it.window!!.decorView) }
            roots.forEach { printTexts(it) }
            save(roots, File("target/start.png"))
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        // A hidden view ends the walk for its whole subtree, because the children are visited only
        // after this check.
        if (view.visibility != View.VISIBLE) return
        // A WebView prints only content given through loadDataWithBaseURL; a page loaded by URL
        // prints nothing.
        when (view) {
            is TextView -> if (view.text.isNotBlank()) println("  [${view.javaClass.simpleName}] ${view.text}")
            is WebView -> shadowOf(view).lastLoadDataWithBaseURL?.let { println("  [WebView] ${it.data}") }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(roots: List<View>, file: File) {
        val width = 720
        // Each root is measured at exactly 720 wide and at most 1280 tall, then laid out at its
        // own measured height.
        val heights = roots.map { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, width, root.measuredHeight)
            root.measuredHeight
        }
        // Heights are stacked: a 1280-tall screen and a 400-tall dialog give a 1680-tall bitmap.
        // The height is at least 1 because createBitmap refuses a zero height.
        val bitmap = Bitmap.createBitmap(width, heights.sum().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.LTGRAY)
        roots.forEachIndexed { i, root ->
            canvas.save()
            // Each root starts below the ones before it, so in that example the dialog is drawn at
            // y 1280. save and restore keep one translation from adding to the next.
            canvas.translate(0f, heights.take(i).sum().toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
