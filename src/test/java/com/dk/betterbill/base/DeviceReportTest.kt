package com.dk.betterbill.base

import androidx.test.core.app.ApplicationProvider
import com.dk.betterbill.ServerRule
import com.dk.betterbill.SnapApplication
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.vm.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device report: the main screen starts OtherService when the server has none, and it reaches the server. */
@RunWith(RobolectricTestRunner::class)
class DeviceReportTest {
    @get:Rule
    val serverRule = ServerRule()

    /** As LoginActivity reads it: the phone look-up's uzwnx is 1 while the server has no device report. */
    private fun serverHasReport(phone: String) =
        LoginViewModel().let { vm -> vm.loginResult.next { vm.login(phone) } }!!.uzwnx == 0

    @Test
    fun theMainScreenSendsTheDeviceReportTheServerLacks() {
        val app = ApplicationProvider.getApplicationContext<SnapApplication>()
        signIn(serverRule.server, "9876543250")
        assertFalse(serverHasReport("9876543250"))
        // A delegated local: reading and writing it goes through SharePreferenceUtils under the
        // wealthDevice key.
        var wealthDevice by SharePreferenceUtils("wealthDevice", false)
        wealthDevice = true // as LoginActivity sets it from uzwnx

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Takes started services until none is left, so a second start would show up in the list.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals(listOf(OtherService::class.java.name), started.map { it.component!!.className })
        assertFalse(wealthDevice)

        Robolectric.buildIntentService(OtherService::class.java, started[0]).create().handleIntent()
        idleUntil { serverHasReport("9876543250") }
    }
}
