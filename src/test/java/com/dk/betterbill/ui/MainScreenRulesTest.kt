/*
 * Tests the rules behind the main screen's dialogs and tabs. These are when the version dialog
 * shows, how the score dialog checks and submits a rating, and how push extras and app links pick
 * tabs and web pages. They also cover how the home amount picker formats and sets the chosen
 * amount, and which tabs the bill book mode shows. Tests that need data sign in against the
 * ServerRule server and start MainActivity through startMain. closeMain runs after every test.
 */
package com.dk.betterbill.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.base.dialog.NetworkDialog
import com.dk.betterbill.base.dialog.PickerViewDialog
import com.dk.betterbill.base.dialog.ScoreDialog
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.dialog.VersionDialog
import com.dk.betterbill.base.event.ApplyEvent
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.http.data.PackInfoData
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.fragment.AboutFragment
import com.dk.betterbill.ui.fragment.HomeFragment
import com.dk.betterbill.ui.fragment.NewFragment
import com.dk.betterbill.ui.fragment.NewRealFragment
import com.dk.betterbill.ui.fragment.TotalFragment
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.vm.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.UrlConfig
import eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

/** The rules the main screen's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest {
    @get:Rule
    val serverRule = ServerRule()

    private val server get() = serverRule.server

    @After
    fun close() = closeMain()

    @Test
    fun theVersionDialogShowsAboveTwoEveryTimeForMethodTwoAndAtMostDailyOtherwise() {
        val activity = startMain().get()
        var declined = 0
        // offer builds package info with only the method and version set and shows the dialog. It
        // returns the cancel button's text after clicking it, or null when the dialog chose not to
        // show.
        fun offer(dialog: VersionDialog, version: Int, method: Int): String? {
            val data = PackInfoData(method, null, null, null, null, null, version, null, null, null, null, null, null)
            dialog.setVersionData(data, { declined++ }, {})
            dialog.showLoading()
            if (!dialog.isShowing) return null
            return dialog.viewBinding!!.tvBtnCancelHor.run { text.toString().also { performClick() } }
        }
        // Version 2 does not show even with method 2, while version 3 does.
        assertNull(offer(VersionDialog(activity), 2, 2))
        val required = VersionDialog(activity)
        // Method 2 shows every time, even twice in a row on one dialog, and its button reads Exit.
        // Each click ran the decline callback, hence 2.
        assertEquals(listOf("Exit", "Exit"), listOf(offer(required, 3, 2), offer(required, 3, 2)))
        assertEquals(2, declined)

        val optional = VersionDialog(activity)
        assertEquals("Cancel", offer(optional, 3, 1))
        // Method 1 shows once; offering again right away returns null, because the time of the
        // last showing is kept.
        assertNull(offer(optional, 3, 1))
        // The delegate reads and writes the version preference. Moving the stored time back one
        // day (86,400,000 ms) lets the optional dialog show again.
        var shownAt by SharePreferenceUtils("version", 0L)
        shownAt -= Duration.ofDays(1).toMillis()
        assertEquals("Cancel", offer(VersionDialog(activity), 3, 1))
    }

    @Test
    fun theScoreDialogRefusesNoStarsCountsTheRemarkAndSendsFiveStarsToTheStore() {
        signIn(server, PHONE)
        repeat(20) { addBill("10") }
        val activity = startMain().get()
        idleUntil { shown<ScoreDialog>() != null }
        val dialog = shown<ScoreDialog>()!!
        val submit = dialog.findViewById<View>(R.id.tv_cancel_button)
        val remark = dialog.findViewById<View>(R.id.edit_ll)

        // Submitting without stars shows the give toast and keeps the dialog open.
        submit.performClick()
        assertEquals(activity.getString(R.string.give), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(13).performClick()
        assertEquals(View.VISIBLE, remark.visibility)
        dialog.findViewById<EditText>(R.id.et).setText("okay")
        // The counter shows typed length over the limit: okay is 4 of 200.
        assertEquals("4/200", dialog.findViewById<TextView>(R.id.num).text.toString())
        dialog.findViewById<View>(15).performClick()
        assertEquals(View.GONE, remark.visibility)
        // The second submit closes the dialog and starts an ACTION_VIEW intent whose data is
        // checked below.
        submit.performClick()

        assertFalse(dialog.isShowing)
        val store = activity.nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.wealth.snap.final", store.dataString)
        val vm = MainViewModel()
        // The remark is saved asynchronously, so loadRemark is polled until the thanks label comes
        // back; the limit reported then is 0.
        idleUntil { vm.remark.next { vm.loadRemark() }!!.label == "Thanks for your rating" }
        assertEquals(0, vm.remark.value!!.limit)
    }

    @Test
    fun aPushOpensItsOrderTabInTheWebTabAndItsLinkAsAWebPage() {
        signIn(server, PHONE)
        addBill("10")
        val link = "wealthsnap://wealthsnapclient/bills?month=2024-01"
        // actionO picks the order tab and appScheme carries a link. The link first opens as a web
        // page whose url is UrlConfig.h5Url followed by the link's part after the scheme and host.
        val activity = startMain(Intent().putExtra("actionO", "3").putExtra("appScheme", link)).get()
        assertEquals(UrlConfig.h5Url + "bills?month=2024-01", activity.nextStarted().webUrl())

        val loan = activity.tab<NewRealFragment>()
        val web = shadowOf(loan.requireView().findViewById<WebView>(R.id.web_view))
        // The tab's page loads once its state view is hidden, so the test waits for that before
        // reading the last loaded url.
        idleUntil { !loan.shownView(R.id.ll_state_normal) }
        assertTrue(loan.isVisible)
        assertEquals(UrlConfig.h5Url + "?tab=3", web.lastLoadedUrl)
    }

    @Test
    fun theMainButtonFollowsTheLockStateAndThePickerSetsTheChosenAmount() {
        signIn(server, PHONE)
        // actionTest starts on TotalFragment, and the bills are added only once it is visible.
        val activity = startMain(Intent().putExtra("actionTest", true)).get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TotalFragment && it.isVisible } }

        addBill("1234.5")
        addBill("10", LocalDate.now().minusMonths(1).toString())
        // A signed-in LoginEvent makes the home tab reload with the new bills.
        EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
        val home = activity.tab<HomeFragment>()
        idleUntil { home.text(R.id.tv_one_number) == "78,765" }
        home.click(R.id.tv_one_number)
        val picker = shown<PickerViewDialog>()!!
        val wheel = picker.findViewById<NumberPicker>(R.id.picker_select)
        // The two choices match 80,000 less this month's 1,234.5, shown as 78,765, and 80,000 less
        // last month's 10, shown as 79,990.
        assertEquals(listOf("78,765", "79,990"), wheel.displayedValues.map { it.trim() })
        // The listener is called directly because setting a NumberPicker's value from code does
        // not notify it; going from index 0 to 1 picks 79,990.
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 0, 1)
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("79,990", home.text(R.id.tv_one_number).trim())
        home.click(R.id.tv_one_number)
        // The picker reopens on the amount chosen before, not on the first choice.
        assertEquals(1, wheel.value) // opens on the chosen amount
        picker.findViewById<View>(R.id.tv_cancel).performClick()

        home.click(R.id.tv_one_button)
        val page = activity.nextStarted()
        assertEquals(UrlConfig.h5Url + "bills?month=${YearMonth.now()}", page.webUrl())
        // The amount sent to the page has no grouping: 79,990 becomes 79990.
        assertEquals("79990", (page.getSerializableExtra("BusEvent") as com.dk.betterbill.base.event.WebBusEvent)
            .amountAvailableBusEvent)

        // an amount in paise: exact, whatever the device's decimal separator; with "." grouping
        // (German) the amounts are formatted once
        assertEquals(29, picker.formatNumberSrc("0.29"))
        // The default locale is process-wide, so finally restores it; otherwise later tests would
        // format amounts with German separators.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // formatNumberSrc returns paise as an integer: 12.5 gives 1250 (12.5 × 100), even
            // though German writes decimals with a comma.
            assertEquals(1250, picker.formatNumberSrc("12.5"))
            EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
            // Germany groups thousands with a dot, so 78,765 shows as 78.765, and the picker's
            // choices follow the same format.
            idleUntil { home.text(R.id.tv_one_number) == "78.765" }
            home.click(R.id.tv_one_number)
            assertEquals(listOf("78.765", "79.990"), wheel.displayedValues.map { it.trim() })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theBillBookModeShowsTheNewTabWithItsPage() {
        // The delegate writes the wealthP preference before startMain; with it set, the second tab
        // is New where MainScreenTest sees Loan.
        var pageA by SharePreferenceUtils("wealthP", false)
        pageA = true
        signIn(server, PHONE)
        addBill("10")
        // actionP 1 opens the second tab, here NewFragment, whose page loads tab=0.
        val activity = startMain(Intent().putExtra("actionP", 1)).get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.tab_navi)
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Home", "New", "Bills", "Me"), titles)

        val new = activity.tab<NewFragment>()
        val web = shadowOf(new.requireView().findViewById<WebView>(R.id.web_view))
        idleUntil { web.lastLoadedUrl != null }
        assertEquals(UrlConfig.h5Url + "?tab=0", web.lastLoadedUrl)
        assertFalse(new.shownView(R.id.ll_state_normal))
        activity.navigateToTab("3")
        val me = activity.tab<AboutFragment>()
        // In this mode the Me tab shows its left button and hides the edit action.
        assertTrue(me.shownView(R.id.ll_left_button) && !me.shownView(R.id.ll_edit_action))
    }

    @Test
    fun aPushInFrontAsksFirstAndAFailedRequestOffersARetry() {
        signIn(server, PHONE)
        val activity = startMain().get()
        // A push that arrives while the screen is in front first asks in a UniversalDialog showing
        // the event's message; confirming opens the event's page.
        EventBus.get(ApplyEvent::class.java).post(ApplyEvent("5", "Your bill is due", "bills?month=2024-01", "7"))
        shadowOf(Looper.getMainLooper()).idle()
        val ask = shown<UniversalDialog>()!!.viewBinding!!
        assertEquals("Your bill is due", ask.message.text.toString())
        ask.tvConfirmButton.performClick()
        assertEquals(UrlConfig.h5Url + "bills?month=2024-01", activity.nextStarted().webUrl())
        // With an empty link, confirming selects the NewRealFragment tab instead of opening a
        // page.
        EventBus.get(ApplyEvent::class.java).post(ApplyEvent("6", "A new bill", "", ""))
        shadowOf(Looper.getMainLooper()).idle()
        shown<UniversalDialog>()!!.viewBinding!!.tvConfirmButton.performClick()
        assertTrue(activity.tab<NewRealFragment>().isVisible)

        // With the server stopped, the reload fails and shows NetworkDialog. After the retry, the
        // show listener counting above zero means the dialog appeared again.
        server.stop()
        EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
        idleUntil { shown<NetworkDialog>() != null }
        val retry = shown<NetworkDialog>()!!
        var shown = 0
        retry.setOnShowListener { shown++ }
        retry.viewBinding!!.tvConfirmButton.performClick()
        idleUntil { shown > 0 }
    }
}
