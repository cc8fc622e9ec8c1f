/*
 * Shared helpers for the main-screen tests, and tests of MainActivity's tabs, dialogs, settings
 * and sign-out. startMain records every controller it builds so that closeMain can tear them all
 * down after each test. tab, text, click, shownView and shown find fragments, views and showing
 * dialogs, and nextStarted and webUrl read what an activity launched. addBill and newerVersionSeen
 * put data on the server before a screen starts, and logOut clears the saved user. Each test signs
 * in, starts MainActivity with an actionP extra that picks the tab, and waits with idleUntil for
 * data from the server.
 */
package com.dk.betterbill.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import addbill.AddBillViewModel
import codec.encodeBody
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.base.dialog.ScoreDialog
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.dialog.VersionDialog
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.activity.LoginActivity
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.ui.activity.PrivacyActivity
import com.dk.betterbill.ui.activity.SettingsActivity
import com.dk.betterbill.ui.fragment.AboutFragment
import com.dk.betterbill.ui.fragment.HomeFragment
import com.dk.betterbill.ui.fragment.NewRealFragment
import com.dk.betterbill.ui.fragment.TotalFragment
import com.dk.betterbill.utils.UserManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.UrlConfig
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BillServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.YearMonth

const val PHONE = "9876543210"

/**
 * One list shared by every test in the package that calls startMain; closeMain empties it.
 */
private val started = mutableListOf<ActivityController<MainActivity>>()

fun startMain(intent: Intent = Intent()): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started.add(it) }

/** Closes the main screens a test started: the event bus is static, later tests' events would reach them. */
fun closeMain() {
    // runCatching lets teardown go on when a screen is already finishing, for example after
    // settings logged out; the calls follow the lifecycle order pause, stop, destroy.
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
}

/**
 * single() fails if the fragment was never added or was added twice.
 */
inline fun <reified T : Fragment> MainActivity.tab(): T =
    supportFragmentManager.fragments.filterIsInstance<T>().single()

fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

fun Fragment.shownView(id: Int): Boolean = requireView().findViewById<View>(id).visibility == View.VISIBLE

/**
 * Skips dialogs that were shown earlier and dismissed, and returns the latest one still showing,
 * or null.
 */
inline fun <reified T : Dialog> shown(): T? =
    ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

/**
 * Each call takes the next started intent off the shadow's queue, so reads must follow the order
 * in which the activity started them.
 */
fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

/**
 * Fails when the intent has no WebBusEvent under BusEvent.
 */
fun Intent.webUrl(): String = (getSerializableExtra("BusEvent") as WebBusEvent).webUrlBusEvent

fun logOut() {
    // Empty token, id and phone count as signed out. The event tells the screens, and idling the
    // main looper lets them update before the caller checks.
    UserManager.saveUser("", "", "")
    EventBus.get(LoginEvent::class.java).post(LoginEvent(false))
    shadowOf(Looper.getMainLooper()).idle()
}

/** An expense of today (or of the date given), added as the bills tab's form adds it. */
fun addBill(amount: String, date: String = "") {
    val vm = AddBillViewModel()
    // Waits for addResult, so the bill is stored before the caller goes on.
    vm.addResult.next { vm.addBill(date, "1", "", amount, "") }
}

/** A newer build of the app (version code [code]) has asked the server for its version. */
fun newerVersionSeen(server: BillServer, code: Int, name: String) {
    // The request is posted directly to the server, with a body encoded by encodeBody.
    val c = URL(server.baseUrl() + "yajnzyq/ebxep").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    // code and name are inserted into the JSON unescaped, so name must not contain quotes.
    c.outputStream.use { it.write(encodeBody("""{"jotkr":{"xulw":$code,"pggyy":"$name"},"kzwe":{}}""").toByteArray()) }
    // Reading the whole response makes the call complete before the caller starts MainActivity.
    c.inputStream.use { it.readBytes() }
}

/** Issue 6's jobs, each from MainActivity with a signed-in user against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val serverRule = ServerRule()

    private val server get() = serverRule.server

    @After
    fun close() = closeMain()

    @Test
    fun tabsShowTheirFragmentsAPushSelectsOneAndASignInReloadsThem() {
        signIn(server, PHONE)
        // actionP picks the tab by index from 0: 2 selects TotalFragment, 1 NewRealFragment and 3
        // AboutFragment.
        val activity = startMain(Intent().putExtra("actionP", 2)).get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.tab_navi)
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Home", "Loan", "Bills", "Me"), titles)
        assertTrue(activity.tab<TotalFragment>().isVisible)

        activity.navigateToTab("3")
        assertTrue(activity.tab<AboutFragment>().isVisible)
        // Tapping home hides the previous tab instead of removing it, so both fragments stay in
        // the manager.
        bar.findViewById<View>(R.id.action_home).performClick()
        val home = activity.tab<HomeFragment>()
        assertTrue(home.isVisible && activity.tab<AboutFragment>().isHidden)

        addBill("1234.5")
        EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
        // 1234.5 is shown rounded to a whole amount with grouping: 1,235.
        idleUntil { home.text(R.id.tv_use_number) == "1,235" }
    }

    @Test
    fun theServersAnswersShowAsTheVersionScoreAndAnnouncementDialogs() {
        signIn(server, PHONE)
        repeat(20) { addBill("10") }
        // A newer build reporting code 3 and name 2.1.0 makes the version dialog show 3 and that
        // name.
        newerVersionSeen(server, 3, "2.1.0")
        val activity = startMain().get()
        // The three dialogs and the toolbar title arrive independently, so the test waits for all
        // of them together.
        idleUntil { shown<VersionDialog>() != null && shown<ScoreDialog>() != null && shown<UniversalDialog>() != null &&
            activity.supportActionBar!!.title == "User 3210" }

        val version = shown<VersionDialog>()!!.viewBinding!!
        assertEquals("3", version.tvNumber.text.toString())
        assertEquals("Version 2.1.0 is available", version.tvContent.text.toString())
        assertEquals("Cancel", version.tvBtnCancelHor.text.toString())

        val announcement = shown<UniversalDialog>()!!.viewBinding!!
        assertEquals("Your month ${YearMonth.now()}", announcement.message.text.toString())
        // Twenty bills of 10 make an expense of 200; the home notice repeats the announcement's
        // rich text.
        assertEquals("20 bills: expense ₹ 200, income ₹ 0", announcement.richText.text.toString())
        assertEquals(announcement.richText.text.toString(), activity.tab<HomeFragment>().text(R.id.scroll_notice))
        announcement.tvConfirmButton.performClick()
        // Confirming the announcement hides point_iv.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.point_iv).visibility)
    }

    @Test
    fun homeShowsTheServersAmountsSignedInAndTheDefaultsSignedOut() {
        signIn(server, PHONE)
        addBill("1234.5")
        val activity = startMain().get()
        val home = activity.tab<HomeFragment>()
        idleUntil { home.text(R.id.tv_use_number) == "1,235" && home.text(R.id.iv_safe_text).isNotEmpty() }
        assertEquals("78,765", home.text(R.id.tv_one_number))
        assertEquals("80,000", home.text(R.id.tv_total_number))
        // 1,234.5 of 80,000 is about 1.54%, shown as 1%, so the share is truncated, not rounded.
        assertEquals("1% of the month's budget used", home.text(R.id.tv_notice))
        // The phone shows only its first two and last two digits.
        assertEquals("Signed in as 98******10", home.text(R.id.iv_safe_text))
        home.requireView().findViewById<TextView>(R.id.tv_ll_state).text = null
        assertEquals("", home.text(R.id.tv_ll_state))

        logOut()
        // Signed out, the home tab falls back to 80,000 for both amounts and 0 used.
        assertEquals(listOf("80,000", "80,000", "0"),
            listOf(R.id.tv_one_number, R.id.tv_total_number, R.id.tv_use_number).map { home.text(it) })
        home.click(R.id.card_two)
        assertEquals(LoginActivity::class.java.name, activity.nextStarted().component!!.className)
    }

    @Test
    fun theLoanTabShowsItsStateUntilTheHomeDataEnablesItsPage() {
        signIn(server, PHONE)
        val activity = startMain(Intent().putExtra("actionP", 1)).get()
        val loan = activity.tab<NewRealFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        // Before any bill exists, the loan tab shows its empty state instead of its page.
        assertTrue(loan.shownView(R.id.ll_state_normal))
        assertEquals("Nothing to show yet", loan.text(R.id.tv_normal_tips))

        addBill("10")
        EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
        val web = shadowOf(loan.requireView().findViewById<WebView>(R.id.web_view))
        idleUntil { web.lastLoadedUrl != null }
        assertEquals(UrlConfig.h5Url + "?tab=0", web.lastLoadedUrl)
        assertFalse(loan.shownView(R.id.ll_state_normal))
        // isShown also checks ancestors, so a view under a hidden parent counts as hidden.
        assertTrue(listOf(R.id.tv_normal_tips, R.id.tv_try_button).none { loan.requireView().findViewById<View>(it).isShown })
        val link = activity.findViewById<View>(R.id.tv_about)     // the toolbar's link can be tapped
        assertTrue(link.isShown && link.width > 0 && link.height > 0)

        logOut()
        assertEquals("Sign in to see this page", loan.text(R.id.tv_normal_tips))
        loan.click(R.id.tv_try_button)
        assertEquals(LoginActivity::class.java.name, activity.nextStarted().component!!.className)
    }

    @Test
    fun theMeTabShowsThePhoneTheSafeTextAndOpensSettingsAndPrivacy() {
        signIn(server, PHONE)
        val controller = startMain(Intent().putExtra("actionP", 3))
        val activity = controller.get()
        val me = activity.tab<AboutFragment>()
        assertEquals(listOf("Nickname", PHONE), listOf(me.text(R.id.tv_one_title), me.text(R.id.tv_one_message)))
        me.click(R.id.ll_edit_action)
        idleUntil { me.text(R.id.iv_safe_text).isNotEmpty() }
        assertEquals("Signed in as 98******10", me.text(R.id.iv_safe_text))
        me.click(R.id.ll_setting_action)
        assertEquals(SettingsActivity::class.java.name, activity.nextStarted().component!!.className)
        me.click(R.id.ll_policy_action)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, activity.nextStarted()).setup().get()
        val policy = shadowOf(privacy.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(policy, policy.contains("<h3>Privacy policy</h3>"))

        logOut()
        // Pausing and resuming makes the Me tab read the user again after logOut.
        controller.pause().resume()
        assertEquals(listOf("Sign in", "Tap to sign in"), listOf(me.text(R.id.tv_one_title), me.text(R.id.tv_one_message)))
        me.click(R.id.rl_one_card)
        assertEquals(LoginActivity::class.java.name, activity.nextStarted().component!!.className)
    }

    @Test
    fun settingsShowsTheCacheClearsItAndLogsOutToLoginAlone() {
        signIn(server, PHONE)
        val main = startMain(Intent().putExtra("actionP", 3)).get()
        // A 3 KB file in the cache makes the settings screen show 3 KB; clearing brings it to 0
        // KB.
        File(main.cacheDir, "page.bin").writeBytes(ByteArray(3 * 1024))
        main.tab<AboutFragment>().click(R.id.ll_setting_action)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, main.nextStarted()).setup().get()
        val cache = settings.findViewById<TextView>(R.id.tv_max_cache)
        assertEquals("3 KB", cache.text.toString())

        settings.row(R.string.clear_cache).performClick()
        assertEquals("0 KB", cache.text.toString())
        val events = mutableListOf<LoginEvent>()
        EventBus.get(LoginEvent::class.java).observeForever { events.add(it) }
        Thread.sleep(1000) // the screen takes one click a second
        settings.row(R.string.login_out).performClick()
        // The log-out row only asks; the user stays signed in until tvCancelButton, which here
        // performs the log-out, is tapped.
        assertTrue(UserManager.isLoggedIn())
        shown<UniversalDialog>()!!.viewBinding!!.tvCancelButton.performClick()

        assertFalse(UserManager.isLoggedIn())
        assertFalse(events.single().isLogin)
        assertEquals(LoginActivity::class.java.name, settings.nextStarted().component!!.className)
        // Both settings and main finish, so LoginActivity is left alone.
        assertTrue(settings.isFinishing && main.isFinishing)
    }

    /** The row the user sees with that text (a layout may hold other views under the row's id). */
    private fun Activity.row(text: Int): View {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, getString(text), View.FIND_VIEWS_WITH_TEXT)
        // single() fails if the text appears in more than one view; the row is the parent of the
        // view holding the text.
        return found.single().parent as View
    }
}
