package com.dk.betterbill

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dk.betterbill.http.data.UserInfoData
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.VerificationViewModel
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.BillServer

/** The server stand-in on the app's own setting, for one test. */
class ServerRule : ExternalResource() {
    lateinit var server: BillServer

    override fun before() {
        server = BillServer.startFromSettings()
    }

    override fun after() {
        server.stop()
    }
}

/** Runs the main looper until the condition holds: requests answer on other threads. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        // Idling delivers results that other threads posted to the main looper, and the short
        // sleep gives those threads time to run.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The next value that the live data takes after this call. */
fun <T> LiveData<T>.next(action: () -> Unit): T? {
    var seen = false
    var value: T? = null
    observeForever { if (!seen) { seen = true; value = it } }
    shadowOf(Looper.getMainLooper()).idle()
    // Any value the live data already held reached the observer above, so resetting here counts
    // only a value set after action.
    seen = false
    action()
    idleUntil { seen }
    return value
}

/** Signs a phone in with a code, through the app's view model, and keeps the session as the app does. */
fun signIn(server: BillServer, phone: String): UserInfoData {
    val vm = VerificationViewModel()
    vm.smsResult.next { vm.sms(phone, true) }
    val user = vm.loginResult.next { vm.login(server.code(phone), phone) }!!
    // Each field is asserted present with !!, so a login answer without email, address or phone
    // fails here.
    UserManager.saveUser(user.email!!, user.address!!, user.phone!!)
    return user
}
