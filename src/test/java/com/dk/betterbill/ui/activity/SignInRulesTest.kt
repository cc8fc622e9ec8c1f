/*
 * Checks the rules under the sign-in jobs, one concern per test: field lengths, the screen a known
 * phone without a password goes to, the offline path, the privacy page, refusal messages, a code
 * read from an SMS, the resend countdown and voice option, the call-log permission path and the
 * number check. It reuses the shared sign-in helpers, so screens are built from recorded intents
 * and requests are waited on through their loading dialogs. verification opens the code screen
 * through its own start method with a given voice flag.
 */
package com.dk.betterbill.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.SnapApplication
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.view.VoiceCodeView
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.VerificationViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules, branches and error paths that the sign-in jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    private fun verification(voiceFlag: Int, phone: String): VerificationActivity =
        open(VerificationActivity::class.java) { VerificationActivity.start(it, voiceFlag, phone, 6) }

    @Test
    fun eachFieldEnablesItsButtonOnlyWithinItsLengths() {
        val login = fromLauncher()
        val phone = login.edit(R.id.et)
        // Six digits leave next disabled; seven enable it.
        phone.type("987654")
        assertFalse(login.view(R.id.next).isEnabled)
        phone.type("9876543")
        assertTrue(login.view(R.id.next).isEnabled)
        // Of twenty digits typed only the first fifteen are kept, and next stays enabled.
        phone.type("98765432109876543210")
        assertEquals("987654321098765", phone.getEditText())
        assertTrue(login.view(R.id.next).isEnabled)

        val register = open(RegisterActivity::class.java) { RegisterActivity.openRegister(it, 1, "9876543110", 6, 1) }
        answered(register) { server.code("9876543110") != null }
        // A seven-character password with a six-digit code leaves next disabled; eight characters
        // enable it, and a five-digit code disables it again.
        register.edit(R.id.et_p).type("1234567")
        register.edit(R.id.et).type("123456")
        assertFalse(register.view(R.id.next).isEnabled)
        register.edit(R.id.et_p).type("12345678")
        assertTrue(register.view(R.id.next).isEnabled)
        register.edit(R.id.et).type("12345")
        assertFalse(register.view(R.id.next).isEnabled)
    }

    @Test
    fun aKnownPhoneWithoutAPasswordRegistersAsType3AndItsVoiceCodeIsRemembered() {
        // The phone gets an account, but no password, and is signed out.
        signIn(server, "9876543111")
        UserManager.saveUser("", "", "")
        // An SMS code is asked for with false before the look-up; afterwards the look-up is
        // expected to set wealthSuper.
        VerificationViewModel().let { vm -> vm.smsResult.next { vm.sms("9876543111", false) } }
        val login = fromLauncher()
        login.edit(R.id.et).type("9876543111")
        clickAndWait(login, R.id.next) { shadowOf(login).peekNextStartedActivity() != null }

        val intent = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        // A known phone without a password reaches the register screen with 3 under extra 400.
        assertEquals(3, intent.getIntExtra("400", 0))
        assertTrue(prefs().getBoolean("wealthSuper", false))
    }

    @Test
    fun withoutANetworkRetryStaysUntilConnectedThenTheLookUpIsRepeated() {
        // The current network is kept so it can be restored later.
        val manager = shadowOf(SnapApplication.context.getSystemService(ConnectivityManager::class.java))
        val network = SnapApplication.context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        manager.setActiveNetworkInfo(null)
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        // With no active network, setup alone starts NoInternetActivity; started drains that
        // intent.
        assertEquals(listOf("NoInternetActivity"), started(login))
        login.edit(R.id.et).type("9876543112")
        // The click without a network starts NoInternetActivity again, and that is the one opened.
        login.view(R.id.next).performClick()
        val noInternet = opened(login, NoInternetActivity::class.java)

        // Retry while still offline: the screen stays and shows the retry_internet text.
        noInternet.view(R.id.retry_button).performClick()
        idleFor(1)
        assertFalse(noInternet.isFinishing)
        assertTrue("retry_internet" in noInternet.window.decorView.texts())

        manager.setActiveNetworkInfo(network)
        Thread.sleep(1000)                                  // the screen takes one click a second
        noInternet.view(R.id.retry_button).performClick()
        // Once connected, retry finishes the screen.
        assertTrue(noInternet.isFinishing)
        // Pausing and resuming the phone screen repeats the look-up; it shows a loading dialog and
        // ends with the register screen started for this new phone.
        request(login, { shadowOf(login).peekNextStartedActivity() != null }) { controller.pause().resume() }
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePrivacyLinkOpensThePolicyFromItsAsset() {
        val login = fromLauncher()
        login.view(R.id.tv_privacy).performClick()
        val privacy = opened(login, PrivacyActivity::class.java)
        // The policy is loaded with loadDataWithBaseURL, so the shadow holds its HTML; the page
        // text is the assert's message on failure.
        val page = shadowOf(privacy.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("Privacy policy"))
    }

    @Test
    fun refusalsShowTheServersMessageInTheFieldAndTheScreenStays() {
        val screen = verification(0, "9876543113")
        answered(screen) { server.code("9876543113") != null }
        // Always a wrong code: 111111 if the server's code is 000000, otherwise 000000.
        screen.edit(R.id.et).type(if (server.code("9876543113") == "000000") "111111" else "000000")
        // The refusal shows as the field's error becoming visible.
        clickAndWait(screen, R.id.next) { screen.edit(R.id.et).error().isNotEmpty() }
        assertEquals("Wrong or expired code", screen.edit(R.id.et).error())

        passwordUser(server, "9876543114", "secret123")
        val password = open(PasswordActivity::class.java) { PasswordActivity.openPassword(it, 1, "9876543114", 6) }
        password.edit(R.id.et).type("wrongpass")
        clickAndWait(password, R.id.next) { password.edit(R.id.et).error().isNotEmpty() }
        assertEquals("Wrong password", password.edit(R.id.et).error())

        assertFalse(screen.isFinishing || password.isFinishing)
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun theCodeIsTakenFromTheConsentedSms() {
        val screen = verification(0, "9876543115")
        // Exactly six digits in a row: a seven-digit run gives an empty string, as does an empty
        // message.
        assertEquals("123456", screen.extractCode("Code 123456, valid 5 min", 6))
        assertEquals("", screen.extractCode("Code 1234567", 6))
        assertEquals("", screen.extractCode("", 6))

        // A successful SMS_RETRIEVED broadcast with a consent intent, sent with the SmsRetriever
        // permission as Play services would send it.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent"))
        screen.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)
        // Idling for zero seconds runs the queued broadcast receiver.
        idleFor(0)
        val consent = shadowOf(screen).nextStartedActivityForResult
        // RESULT_OK with the message puts its six digits, 654321, into the code field.
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code 654321 is valid for 5 min"))
        assertEquals("654321", screen.edit(R.id.et).getEditText())
    }

    @Test
    fun afterTheCountdownResendComesBackWithTheVoiceOptionWhereOffered() {
        val plain = verification(0, "9876543116")
        answered(plain) { server.code("9876543116") != null }
        val first = server.code("9876543116")
        val resend = plain.edit(R.id.et).findViewById<TextView>(R.id.tv_sms)
        // During the countdown resend turns disabled and the server's code stays the same.
        resend.performClick()
        assertFalse(resend.isEnabled)
        assertEquals(first, server.code("9876543116"))
        idleFor(61)
        assertTrue(resend.isEnabled)
        // With voice flag 0 the voice link stays hidden after the countdown.
        assertEquals(View.GONE, plain.view(R.id.tv_verification).visibility)
        // Once the countdown is over, resend yields a new code on the server.
        clickAndWait(plain, R.id.tv_sms) { server.code("9876543116") != first }

        val offered = verification(1, "9876543117")
        answered(offered) { server.code("9876543117") != null }
        idleFor(61)
        assertEquals(View.VISIBLE, offered.view(R.id.tv_verification).visibility)
        // With flag 1 the voice link asks first in a UniversalDialog; confirming sends the voice
        // request.
        offered.view(R.id.tv_verification).performClick()
        val dialog = ShadowDialog.getLatestDialog() as UniversalDialog
        request(offered) { dialog.viewBinding!!.tvConfirmButton.performClick() }
        assertEquals(1, lookUp("9876543117").wqeaaxzp)
    }

    @Test
    fun aVoiceUserGetsAVoiceCodeAndIsSentToTheSettingsWhenTheCallLogIsRefused() {
        // With wealthSuper true, the code sent on open is a voice code even with flag 0.
        prefs().edit().putBoolean("wealthSuper", true).commit()
        val screen = verification(0, "9876543118")
        answered(screen) { server.code("9876543118") != null }
        assertEquals(1, lookUp("9876543118").wqeaaxzp)
        idleFor(61)
        // After the countdown the voice link asks for READ_CALL_LOG.
        screen.view(R.id.tv_verification).performClick()

        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.READ_CALL_LOG, request.requestedPermissions.single())
        // A refusal opens a UniversalDialog; confirming starts the app's details settings for a
        // result.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as UniversalDialog
        assertEquals("once_permission", dialog.viewBinding!!.message.text.toString())
        dialog.viewBinding!!.tvConfirmButton.performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)    // back from the settings: asked again
        // A new request object means the screen asked for the permission again.
        assertNotSame(request, shadowOf(screen).lastRequestedPermission)
    }

    @Test
    fun theNumberCheckEnablesNextOnlyWhenAllBoxesAreFilledAndAWrongNumberStays() {
        passwordUser(server, "9876543119", "secret123")
        val finish = open(FinishActivity::class.java) {
            // Prefix 98 and suffix 19 are shown, so the six boxes must hold 765431.
            FinishActivity.start(it, 1, "9876543119", 6, 6, "98", "19")
        }
        val code = finish.findViewById<VoiceCodeView>(R.id.verification_code)
        val boxes = code.getEditViews()!!
        // The clip holds seven digits for six boxes.
        finish.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("sms", "7654321"))
        boxes[0].onTextContextMenuItem(android.R.id.paste) // one digit more than the boxes: dropped
        assertEquals("", code.text)
        "76543".forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        assertFalse(finish.view(R.id.next).isEnabled)
        // 765432 differs from the phone's 765431 in the last digit, so this number is wrong.
        boxes[5].setText("2")
        assertTrue(finish.view(R.id.next).isEnabled)
        // A wrong number is answered with a toast.
        clickAndWait(finish, R.id.next) { ShadowToast.getLatestToast() != null }

        assertFalse(finish.isFinishing)
        // The screen stays open and starts nothing.
        assertNull(shadowOf(finish).nextStartedActivity)
    }
}
