/*
 * Checks the welcome screen's first-run dialog. It shows a page holding the app's introduction;
 * accepting it while signed out opens LoginActivity and closes the welcome screen, and declining
 * closes the screen without opening another.
 */
package com.dk.betterbill

import android.os.Looper
import com.dk.betterbill.base.dialog.FirstDialog
import com.dk.betterbill.ui.activity.LoginActivity
import com.dk.betterbill.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private fun launch(): Pair<WelcomeActivity, FirstDialog> {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The cast fails the test if the latest dialog isn't a FirstDialog.
        val dialog = ShadowDialog.getLatestDialog() as FirstDialog
        assertTrue(dialog.isShowing)
        return activity to dialog
    }

    @Test
    fun firstStartShowsTheReadmeAndAcceptingOpensLoginWhenSignedOut() {
        val (activity, dialog) = launch()
        // The dialog's web view gets its page through loadDataWithBaseURL, and the test reads it
        // back from the shadow.
        val page = shadowOf(dialog.viewBinding!!.webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("Wealth Snap keeps your bills by month"))

        dialog.viewBinding!!.tvConfirmButton.performClick()
        // Lets work the click posted, delayed by up to a second, run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningTheFirstRunDialogClosesTheApp() {
        val (activity, dialog) = launch()
        dialog.viewBinding!!.tvCancelBtn.performClick()

        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
