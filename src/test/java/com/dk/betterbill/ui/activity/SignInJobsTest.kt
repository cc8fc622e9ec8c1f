/*
 * Holds the helpers the sign-in tests share and one end-to-end test per sign-in job. fromLauncher,
 * opened and open build each screen from the intent its predecessor started, and started lists
 * what a screen launched. request and answered use a screen's loading dialog to tell when its
 * server call has finished. Accounts are set up through view models and UserManager, then checked
 * through UserManager, the LoginEvent bus and the codes the server holds.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.SnapApplication
import com.dk.betterbill.base.dialog.LoadingDialog
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.dialog.VoiceDialog
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.click
import com.dk.betterbill.ui.closeMain
import com.dk.betterbill.ui.fragment.AboutFragment
import com.dk.betterbill.ui.shown
import com.dk.betterbill.ui.startMain
import com.dk.betterbill.ui.tab
import com.dk.betterbill.ui.view.LoginEditView
import com.dk.betterbill.ui.view.VoiceCodeView
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.LoginViewModel
import com.dk.betterbill.vm.RegisterViewModel
import com.dk.betterbill.vm.VerificationViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BillServer
import java.time.Duration

// ---- shared by the sign-in tests ----

internal fun prefs() = SnapApplication.context.getSharedPreferences("wealth_snap_file", 0)

/**
 * Moves the main looper's clock on by the given seconds, running delayed tasks that fall due, such
 * as the launcher's wait or a 60-second countdown.
 */
internal fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The launcher after its first start, signed out: it opens LoginActivity. */
internal fun fromLauncher(): LoginActivity {
    // commit writes at once, so WelcomeActivity reads first as true when it is created.
    prefs().edit().putBoolean("first", true).commit()
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    // One second lets the welcome screen's delayed start of LoginActivity run.
    idleFor(1)
    return opened(welcome, LoginActivity::class.java)
}

/** The screen that [from] started last, set up as the system would. */
internal fun <A : Activity> opened(from: Activity, type: Class<A>): A {
    // nextStartedActivity removes the intent it returns, so each started screen can be opened only
    // once; a null intent fails the assert.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    // setup takes the screen through create, start and resume and makes it visible.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The screen that the app's own opener starts from another screen. */
internal fun <A : Activity> open(type: Class<A>, start: (Activity) -> Unit): A {
    // A bare host activity gives start an Activity to start from, and its shadow records what
    // start launches.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host)
    return opened(host, type)
}

/** Names of the app's screens that [from] started, in order (the shadow hands out the latest first). */
internal fun started(from: Activity): List<String> = generateSequence { shadowOf(from).nextStartedActivity }.toList()
    .reversed().mapNotNull { it.component?.className?.substringAfterLast('.') }

internal fun Activity.edit(id: Int): LoginEditView = findViewById(id)
internal fun Activity.view(id: Int): View = findViewById(id)
/**
 * Replaces the field's text, so typing twice leaves only the second text.
 */
internal fun LoginEditView.type(text: String) = getEtUser().setText(text)
/**
 * Empty when the error view is hidden, so a leftover text in a hidden view does not count.
 */
internal fun LoginEditView.error(): String =
    findViewById<TextView>(R.id.tv_error).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

/**
 * Depth-first, in child order, collecting the text of every TextView; other leaves give nothing.
 */
internal fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
    else listOfNotNull((this as? TextView)?.text?.toString())

/**
 * Follows the dialog's context through each base context, so a dialog built on a wrapper of the
 * screen still counts as the screen's.
 */
private fun Dialog.isLoadingOf(screen: Activity) =
    this is LoadingDialog && generateSequence(context) { (it as? ContextWrapper)?.baseContext }.contains(screen)

/**
 * Waits until [done] holds and [screen]'s loading dialog is hidden. Used alone for the requests sent on
 * open: a quick answer can complete such a request before the screen has started to show its dialog.
 */
internal fun answered(screen: Activity, done: () -> Boolean = { true }) =
    idleUntil { done() && ShadowDialog.getShownDialogs().none { it.isLoadingOf(screen) && it.isShowing } }

/** [action] sends a request of [screen]: its loading dialog shows, and is hidden once the answer is in. */
internal fun request(screen: Activity, done: () -> Boolean = { true }, action: () -> Unit) {
    // Dialogs shown before the action are skipped, so only a loading dialog this action opened
    // passes.
    val before = ShadowDialog.getShownDialogs().size
    action()
    // Fails at once if the action sent no request, that is, showed no loading dialog for this
    // screen.
    assertTrue(ShadowDialog.getShownDialogs().drop(before).any { it.isLoadingOf(screen) })
    answered(screen, done)
}

/**
 * done marks the answer as handled, such as a next screen started or this screen finishing.
 */
internal fun clickAndWait(screen: Activity, view: Int, done: () -> Boolean) =
    request(screen, done) { screen.view(view).performClick() }

/**
 * Subscribe before the action: the list starts empty and grows with each LoginEvent posted
 * afterwards.
 */
internal fun loginEvents(): List<LoginEvent> =
    mutableListOf<LoginEvent>().also { list -> EventBus.get(LoginEvent::class.java).observeForever { list.add(it) } }

/** A known phone with a password, signed out again. */
internal fun passwordUser(server: BillServer, phone: String, password: String) {
    // signIn creates the account and resetPassword gives it the password; saveUser with empty
    // values then signs the device out while the account stays on the server.
    signIn(server, phone)
    RegisterViewModel().let { vm -> vm.passwordResult.next { vm.resetPassword("", phone, password) } }
    UserManager.saveUser("", "", "")
}

/** A known phone signs in with its password from the phone screen: the password screen, once finished. */
internal fun passwordSignIn(login: LoginActivity, phone: String, password: String): PasswordActivity {
    login.edit(R.id.et).type(phone)
    // peek leaves the intent in place for opened to take.
    clickAndWait(login, R.id.next) { shadowOf(login).peekNextStartedActivity() != null }
    val screen = opened(login, PasswordActivity::class.java)
    screen.edit(R.id.et).type(password)
    // The password screen finishing is the sign of a successful sign-in.
    clickAndWait(screen, R.id.next) { screen.isFinishing }
    return screen
}

/**
 * Returns the server's answer for the phone's look-up; the !! fails the test if no answer came.
 */
internal fun lookUp(phone: String) = LoginViewModel().let { vm -> vm.loginResult.next { vm.login(phone) } }!!

/** One test per job of the sign-in screens, each from the screen the user reaches, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun closeScreens() = closeMain()

    @Test
    fun aNewPhoneFromTheLauncherRegistersWithTheCodeAndOpensMain() {
        // Subscribed before the launcher opens, so this test's one sign-in event is caught.
        val events = loginEvents()
        val login = fromLauncher()
        login.edit(R.id.et).type("9876543100")
        // For an unknown phone the answer is the register screen, not the password screen.
        clickAndWait(login, R.id.next) { shadowOf(login).peekNextStartedActivity() != null }

        val register = opened(login, RegisterActivity::class.java)
        // The register screen asks for a code on open; the wait ends once the server holds one for
        // the phone and the loading dialog is gone.
        answered(register) { server.code("9876543100") != null }
        register.edit(R.id.et).type(server.code("9876543100"))
        register.edit(R.id.et_p).type("secret123")
        assertTrue(register.view(R.id.next).isEnabled)
        clickAndWait(register, R.id.next) { register.isFinishing }

        // The register screen finished after starting MainActivity; startMain builds main from
        // that intent and takes it off the list.
        val main = startMain(shadowOf(register).nextStartedActivity).get()
        // Nothing else was started, so main opens exactly once.
        assertEquals(emptyList<String>(), started(register))
        assertTrue(UserManager.isLoggedIn())
        // Exactly one LoginEvent was posted, and it is a sign-in.
        assertTrue(events.single().isLogin)

        // Me > Settings > log out, then sign in again with the password: the main screen opens again
        main.findViewById<BottomNavigationView>(R.id.tab_navi).selectedItemId = R.id.action_about
        // click presses the settings row of the Me tab's fragment.
        main.tab<AboutFragment>().click(R.id.ll_setting_action)
        val settings = opened(main, SettingsActivity::class.java)
        settings.view(R.id.ll_user_login_out).performClick()
        // In this dialog tvCancelButton is the one that goes on with the log-out: the settings
        // screen then opens LoginActivity.
        shown<UniversalDialog>()!!.viewBinding!!.tvCancelButton.performClick()
        // The account now has the password set at registration, so the phone leads to the password
        // screen.
        val password = passwordSignIn(opened(settings, LoginActivity::class.java), "9876543100", "secret123")

        assertEquals(listOf("MainActivity"), started(password))
        assertTrue(UserManager.isLoggedIn())
    }

    @Test
    fun aKnownPhoneWithAPasswordSignsInWithItAndOpensMain() {
        // The account has a password and is signed out, so the launcher shows the phone screen and
        // the phone leads to the password screen.
        passwordUser(server, "9876543101", "secret123")
        val password = passwordSignIn(fromLauncher(), "9876543101", "secret123")

        assertEquals(listOf("MainActivity"), started(password))
        assertTrue(UserManager.isLoggedIn())
    }

    @Test
    fun theSameDeviceSignsInDirectlyFromThePhoneScreen() {
        // The account signs in twice from this device before being signed out; the phone screen
        // then needs neither code nor password.
        val user = signIn(server, "9876543102")
        signIn(server, "9876543102")
        UserManager.saveUser("", user.address!!, "")      // signed out, the device id ("username") kept
        val events = loginEvents()
        val login = fromLauncher()
        login.edit(R.id.et).type("9876543102")
        // Here the phone screen itself signs in and finishes instead of starting another sign-in
        // screen.
        clickAndWait(login, R.id.next) { login.isFinishing }

        assertEquals(listOf("MainActivity"), started(login))
        assertTrue(UserManager.isLoggedIn())
        assertTrue(events.single().isLogin)
    }

    @Test
    fun aNewPhoneSignsInWithTheCodeSentOnOpenThenSetsAPasswordBeforeMainOpensOnce() {
        prefs().edit().putBoolean("wealthLogin", true).commit()   // as the launcher leaves it
        val events = loginEvents()
        // Opened through the screen's own start method, with 1, the phone and 6.
        val verification = open(VerificationActivity::class.java) { VerificationActivity.start(it, 1, "9876543103", 6) }
        // The code is sent on open, so answered waits for it without any click.
        answered(verification) { server.code("9876543103") != null }
        verification.edit(R.id.et).type(server.code("9876543103"))
        clickAndWait(verification, R.id.next) { verification.isFinishing }
        // Signed in with one LoginEvent already, before any password is set.
        assertTrue(UserManager.isLoggedIn() && events.single().isLogin)

        val setPassword = opened(verification, SetPasswrodActivity::class.java)
        assertEquals(emptyList<String>(), started(verification))   // MainActivity waits for the password
        setPassword.edit(R.id.et).type("1234567")
        // Seven characters leave next disabled; eight enable it.
        assertFalse(setPassword.view(R.id.next).isEnabled)
        setPassword.edit(R.id.et).type("12345678")
        clickAndWait(setPassword, R.id.next) { setPassword.isFinishing }

        assertEquals(listOf("MainActivity"), started(setPassword))
        // Setting the password clears wealthLogin; the true default makes a missing key fail too.
        assertFalse(prefs().getBoolean("wealthLogin", true))
        // After the password is set, the server's record for the phone has txcqp equal to 1.
        assertEquals(1, lookUp("9876543103").txcqp)
    }

    @Test
    fun thePasswordScreenLeadsToCodeSignInAndResetsAForgottenPasswordOnceTheNumberIsConfirmed() {
        passwordUser(server, "9876543104", "secret123")
        val password = open(PasswordActivity::class.java) { PasswordActivity.openPassword(it, 1, "9876543104", 6) }
        // The code sign-in link starts VerificationActivity with the phone under extra 200; that
        // intent is only checked, not opened.
        password.view(R.id.tv_login_verification).performClick()
        val code = shadowOf(password).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name to "9876543104", code.component!!.className to code.getStringExtra("200"))
        Thread.sleep(1000)                                  // the screen takes one click a second
        // The forgotten-password link opens the number check screen.
        password.view(R.id.tv_password).performClick()

        val finish = opened(password, FinishActivity::class.java)
        // The boxes take the six digits between the phone's first two and last two: for 9876543104
        // that is 765431.
        val boxes = finish.findViewById<VoiceCodeView>(R.id.verification_code).getEditViews()!!
        assertEquals(6, boxes.size)
        "765431".forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        clickAndWait(finish, R.id.next) { finish.isFinishing }

        // A confirmed number leads to the register screen, which resets the password with a fresh
        // code.
        val register = opened(finish, RegisterActivity::class.java)
        answered(register) { server.code("9876543104") != null }
        register.edit(R.id.et).type(server.code("9876543104"))
        register.edit(R.id.et_p).type("newsecret1")
        clickAndWait(register, R.id.next) { register.isFinishing }

        // The reset leaves the device signed out.
        assertFalse(UserManager.isLoggedIn())
        val vm = VerificationViewModel()
        // A passwordLogin with the new password returns the same phone, so the reset reached the
        // server.
        assertEquals("9876543104", vm.loginResult.next { vm.passwordLogin("9876543104", "newsecret1") }!!.phone)
    }

    @Test
    fun theVoiceCodeOfRegistrationGoesThroughTheVoiceDialog() {
        val register = open(RegisterActivity::class.java) { RegisterActivity.openRegister(it, 1, "9876543105", 6, 1) }
        answered(register) { server.code("9876543105") != null }
        val voice = register.view(R.id.tv_verification)
        // The voice link stays hidden through the 60-second countdown and shows once 61 seconds
        // have passed.
        assertEquals(View.GONE, voice.visibility)
        idleFor(61)
        assertEquals(View.VISIBLE, voice.visibility)

        // The voice link sends a request and opens a VoiceDialog.
        request(register) { voice.performClick() }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<VoiceDialog>().single()
        assertEquals(1, lookUp("9876543105").wqeaaxzp)           // the last code went by VOICE
        val boxes = dialog.findViewById<VoiceCodeView>(R.id.voice).getEditViews()!!
        // The server's code goes into the dialog's boxes; closing with cancel copies it into the
        // register screen's code field.
        server.code("9876543105").forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        dialog.findViewById<View>(R.id.cancel).performClick()

        assertFalse(dialog.isShowing)
        assertEquals(server.code("9876543105"), register.edit(R.id.et).getEditText())
    }
}
