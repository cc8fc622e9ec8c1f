/*
 * Feeds push messages to FibMessageService as if Firebase had delivered them, with the app's
 * process marked foreground or cached. It reads back each notification's title, its channel, and
 * the screens its tap would open, each turned into one line by show. Signed in, each type opens
 * its own screen; signed out, web types open login; in the foreground, types 5 and 6 go to the
 * ApplyEvent bus. NotificationReceiver's action is checked separately.
 */
package com.dk.betterbill.base

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import codec.StringCodec
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.SnapApplication
import com.dk.betterbill.base.event.ApplyEvent
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.base.firebase.FibMessageService
import com.dk.betterbill.base.firebase.NotificationReceiver
import com.dk.betterbill.idleUntil
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.activity.WelcomeActivity
import com.dk.betterbill.ui.activity.idleFor
import com.dk.betterbill.ui.activity.prefs
import com.dk.betterbill.ui.closeMain
import com.dk.betterbill.ui.startMain
import com.dk.betterbill.utils.UserManager
import com.google.firebase.messaging.RemoteMessage
import config.UrlConfig
import eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages as Firebase delivers them: the notification each type posts and what tapping it opens. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val serverRule = ServerRule()
    private val app = ApplicationProvider.getApplicationContext<SnapApplication>()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(manager)

    /** Every key the service reads is StringCodec.decode("", false), so one entry carries the type. */
    private fun deliver(type: String, foreground: Boolean = false): List<String> {
        // The service is shown a single running process, the app's, at the chosen importance, so
        // each delivery sets the foreground state afresh.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (foreground) RunningAppProcessInfo.IMPORTANCE_FOREGROUND else RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        // Clears earlier notifications so the list below holds only this message's.
        manager.cancelAll()
        // The message carries one data entry whose value is the type; the sender address is there
        // only to build it.
        Robolectric.buildService(FibMessageService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").addData(StringCodec.decode("", false), type).build())
        shadowOf(Looper.getMainLooper()).idle()
        // Each notification must be titled with the type and sit on the app's channel.
        return notifications.allNotifications.flatMap { n ->
            assertEquals(type, n.extras.getString("android.title"))
            assertEquals(app.getString(R.string.notification_channel_id), n.channelId)
            // A tap can open several screens at once. Type 4's intent holds MainActivity and then
            // the web screen, so the list has both in that order.
            shadowOf(n.contentIntent).savedIntents.map { it.show() }
        }
    }

    /** The screen and the extras an intent opens it with (the web page's address relative to h5Url). */
    private fun Intent.show(): String {
        // A line reads as the screen, then the extras by key, then the web event as address|app
        // id|open|permission. So WealthWebActivity web=1|1||true means page 1, app id 1, an empty
        // open value, and the permission prompt on.
        val web = getSerializableExtra("BusEvent") as WebBusEvent?
        return component!!.className.substringAfterLast('.') +
            extras?.keySet().orEmpty().filter { it != "BusEvent" }.sorted().joinToString("") { " $it=${extras!!.get(it)}" } +
            (web?.run { " web=${webUrlBusEvent.removePrefix(UrlConfig.h5Url)}|$webAppIDBusEvent|$webOpen|$showPermission" } ?: "")
    }

    @Test
    fun eachPushTypePostsANotificationThatOpensItsScreen() {
        // A saved user counts as signed in, so the web types open their pages rather than login.
        UserManager.saveUser("token", "1", "9876543240")
        val targets = mapOf(
            "0" to listOf("WelcomeActivity actionId=0"),
            "9" to listOf("MainActivity actionId=9 actionO= actionP=0 actionTest=true"),
            "11" to listOf("MainActivity actionId= actionO=11 actionP=2 actionTest=false"),
            "1" to listOf("WealthWebActivity web=1|1||true"),
            "2" to listOf("WealthWebActivity web=2|2||true"),
            "3" to listOf("WealthWebActivity web=|3||true"),
            "4" to listOf("MainActivity actionId=4", "WealthWebActivity web=||4|false"),
            "5" to listOf("WealthWebActivity web=5|5||true"),
            "6" to listOf("MainActivity actionP=1 actionTest=false"),
            "7" to listOf("WealthWebActivity web=7|7||true"),
            "8" to listOf())
        // Types are delivered one at a time, each into an empty notification list; type 8 must
        // post nothing.
        for ((type, screens) in targets) assertEquals("type $type", screens, deliver(type))
        assertEquals(app.getString(R.string.notification_channel),
            manager.getNotificationChannel(app.getString(R.string.notification_channel_id)).name)

        // the welcome push tapped while signed in: the launcher hands its id on to the main screen, which reports it
        signIn(serverRule.server, "9876543240")
        prefs().edit().putBoolean("first", true).commit()
        deliver("0")
        // The welcome screen starts with the tapped notification's own intent. The activity it
        // starts next goes to startMain, and the server must then record a report for type 0.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, tap).setup().get()
        idleFor(1)
        startMain(shadowOf(welcome).nextStartedActivity)
        idleUntil { serverRule.server.reported("0") }
    }

    @After
    fun closeScreens() = closeMain()

    @Test
    fun signedOutTheWebTypesOpenLogin() {
        for (type in listOf("1", "2", "3", "5", "7")) assertEquals(type, listOf("LoginActivity"), deliver(type))
    }

    @Test
    fun inTheForegroundTypes5And6GoToTheBusAnd7IsDropped() {
        UserManager.saveUser("token", "1", "9876543241")
        val events = mutableListOf<String>()
        // Each event is flattened to type|message|open|id, so 5|5|5|5 and 6|6|| below compare
        // whole events.
        EventBus.get(ApplyEvent::class.java).observeForever { events.add("${it.eventType}|${it.eventMessage}|${it.eventOpen}|${it.eventid}") }

        // In the foreground none of the three posts a notification, and type 7 sends no event
        // either.
        for (type in listOf("5", "6", "7")) assertEquals(type, listOf<String>(), deliver(type, foreground = true))
        assertEquals(listOf("5|5|5|5", "6|6||"), events)
    }

    @Test
    fun theReceiversActionOpensTheScreenOfItsType() {
        // The type goes in actionT and the clicked target in actionA; the action string is the
        // same one deliver uses as the data key.
        val opened = { type: String, click: String ->
            NotificationReceiver().onReceive(app, Intent(StringCodec.decode("", false)).putExtra("actionT", type).putExtra("actionA", click))
            generateSequence { shadowOf(app).nextStartedActivity }.map { it.show() }.toList().reversed() // latest first
        }
        assertEquals(listOf("WelcomeActivity"), opened("0", ""))
        assertEquals(listOf("MainActivity actionP=0 actionTest=true"), opened("9", ""))
        // Type 4 with a target opens the main screen with the web page over it; with an empty
        // target it opens only the main screen.
        assertEquals(listOf("MainActivity", "WealthWebActivity web=||page|false"), opened("4", "page"))
        assertEquals(listOf("MainActivity"), opened("4", ""))
        // Without actionA at all, the receiver still opens the main screen.
        NotificationReceiver().onReceive(app, Intent(StringCodec.decode("", false)).putExtra("actionT", "4")) // no action
        assertEquals("MainActivity", shadowOf(app).nextStartedActivity.show())
        // Type 5 opens nothing through the receiver.
        assertEquals(listOf<String>(), opened("5", "page"))
    }
}
