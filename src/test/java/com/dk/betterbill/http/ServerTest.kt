/*
 * Drives the login, verification and home view models through requests to the server that
 * ServerRule provides for each test. The first test follows a whole sign-in: a phone lookup, a
 * code request whose loading events are recorded, a sign-in through the shared signIn helper, and
 * a home load made as that user. The other two cover failures: a wrong code brings the server's
 * message on errorEvents without signing in, and a token the server does not know posts a
 * signed-out LoginEvent and clears the saved user.
 */
package com.dk.betterbill.http

import com.dk.betterbill.ServerRule
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.HomeViewModel
import com.dk.betterbill.vm.LoginViewModel
import com.dk.betterbill.vm.VerificationViewModel
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The view models' requests, through RetrofitManager, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aNewPhoneGetsACodeSignsInAndLaterCallsCarryItsToken() {
        val found = LoginViewModel().let { vm -> vm.loginResult.next { vm.login("9876543210") } }!!
        assertEquals(0, found.txcqp)

        val vm = VerificationViewModel()
        val loading = mutableListOf<Boolean>()
        vm.loadingEvents.observeForever { loading.add(it.isLoading) }
        assertTrue(vm.smsResult.next { vm.sms("9876543210", true) }!!.startsWith("Code sent"))
        // Exactly one start and one stop of loading; a duplicate or missing event from sms would
        // change this list.
        assertEquals(listOf(true, false), loading)

        signIn(serverRule.server, "9876543210")
        assertTrue(UserManager.isLoggedIn())
        val home = HomeViewModel().let { home -> home.home.next { home.loadHome() } }
        assertNotNull(home)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val vm = VerificationViewModel()
        vm.smsResult.next { vm.sms("9876543211", true) }
        // The wrong code is chosen from the code the server issued, so it can never match by
        // chance: if the issued code is 000000 the test sends 111111, otherwise it sends 000000.
        val wrong = if (serverRule.server.code("9876543211") == "000000") "111111" else "000000"

        assertEquals("Wrong or expired code", vm.errorEvents.next { vm.login(wrong, "9876543211") })
        assertEquals(null, vm.loginResult.value)
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun anUnknownTokenEndsTheSession() {
        // Saving a token the server never issued makes the user look signed in locally, so the
        // home request is still sent and the server turns it down.
        UserManager.saveUser("no-such-token", "7", "9876543212")
        val events = mutableListOf<LoginEvent>()
        EventBus.get(LoginEvent::class.java).observeForever { events.add(it) }

        HomeViewModel().loadHome()
        // The LoginEvent arrives asynchronously, so the test waits for it; single() also fails if
        // more than one event was posted.
        idleUntil { events.isNotEmpty() }

        assertFalse(events.single().isLogin)
        assertFalse(UserManager.isLoggedIn())
    }
}
