/*
 * Puts a bare socket on the port of UrlConfig.baseUrl that reads each request line, counts
 * device-report requests, and closes the connection without an answer. Signed in, OtherService
 * must try five times in all; signed out, not at all.
 */
package com.dk.betterbill.base

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dk.betterbill.SnapApplication
import com.dk.betterbill.idleUntil
import com.dk.betterbill.utils.UserManager
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** OtherService against a server that drops every connection on the app's address. */
@RunWith(RobolectricTestRunner::class)
class DeviceReportRetryTest {

    @Test
    fun aFailingServerGetsFourRetriesAndSignedOutSendsNothing() {
        val app = ApplicationProvider.getApplicationContext<SnapApplication>()
        val reports = AtomicInteger()
        ServerSocket().use { socket ->
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(UrlConfig.baseUrl()).port))
            thread(isDaemon = true) {
                // runCatching keeps the loop alive when a read fails, and swallows the error
                // accept throws once use closes the socket.
                while (!socket.isClosed) runCatching {
                    socket.accept().use { if (it.getInputStream().bufferedReader().readLine().contains("report/device")) reports.incrementAndGet() }
                }
            }
            val run = { Robolectric.buildIntentService(OtherService::class.java, Intent(app, OtherService::class.java)).create().handleIntent() }

            UserManager.saveUser("token", "1", "9876543260")
            run()
            idleUntil { reports.get() >= 5 }
            // Waits past the fifth report so that a sixth attempt would be counted before the
            // check.
            Thread.sleep(500)
            assertEquals(5, reports.get())

            UserManager.saveUser("", "", "")
            run()
            Thread.sleep(500)
            assertEquals(5, reports.get())
        }
    }
}
