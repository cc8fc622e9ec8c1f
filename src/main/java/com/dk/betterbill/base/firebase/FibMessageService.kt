/*
 * Turns Firebase data messages into system notifications or, when the app is in the foreground,
 * into ApplyEvent posts on the event bus. onMessageReceived reads a fixed set of data keys,
 * switches on the push type and hands off to a show* builder. Each builder makes an Intent for a
 * target screen, wraps it in an immutable PendingIntent with a random request code, and passes it
 * to postNotification. Web-bound builders attach a WebBusEvent under "BusEvent", and two of them
 * open the login screen instead when no user is logged in. Exceptions are caught and printed,
 * never rethrown.
 */
package com.dk.betterbill.base.firebase

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.dk.betterbill.base.event.ApplyEvent
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.ui.activity.LoginActivity
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.ui.activity.WealthWebActivity
import com.dk.betterbill.ui.activity.WelcomeActivity
import com.dk.betterbill.utils.NotificationUtils
import com.dk.betterbill.utils.UserManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import codec.StringCodec

import java.util.Random

import config.UrlConfig

import eventbus.EventBus

/**
 * Only onMessageReceived is overridden, and the lint check about token refresh is suppressed for
 * this class.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FibMessageService : FirebaseMessagingService() {

    /**
     * Only the data map is read; a message with an empty data map produces nothing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
             // 处理推送消息
            if (remoteMessage.data.isNotEmpty()) {
                // Each key string is produced at runtime by StringCodec, and a key absent from the
                // payload gives null.
                val title = remoteMessage.data[StringCodec.decode("", false)]
                val content = remoteMessage.data[StringCodec.decode("", false)]
                val pushType = remoteMessage.data[StringCodec.decode("", false)]
                val clickAction = remoteMessage.data[StringCodec.decode("", false)]
                val appId = remoteMessage.data[StringCodec.decode("", false)]
                val clickUrl = remoteMessage.data[StringCodec.decode("", false)]
                val uniqueId = remoteMessage.data[StringCodec.decode("", false)]
                val orderTab = remoteMessage.data[StringCodec.decode("", false)]

                // A null or empty push type is ignored, and unknown types fall into the empty else
                // branch.
                if (!TextUtils.isEmpty(pushType) && pushType != null) {
                    when (pushType) {
                        "0" -> {
                            // Every branch uses !! on the fields it needs, so a missing field
                            // throws, the outer catch swallows it, and no notification is posted.
                            showWelcomeNotification(title!!, content!!, uniqueId!!)
                        }

                        "9" -> {
                            // Type 9 opens the main screen at position 0 with actionTest true,
                            // uniqueId as actionId and an empty actionO.
                            showMainNotification(title!!, content!!, 0, true, uniqueId!!, "")
                        }

                        "11" -> {
                            // Type 11 opens the main screen at position 2 with actionTest false,
                            // no actionId and orderTab passed as actionO.
                            showMainNotification(title!!, content!!, 2, false, "", orderTab!!)
                        }

                        "1", "2" -> {
                            // Types 1 and 2 are handled identically.
                            showWebNotification(title!!, content!!, clickUrl!!, appId!!)
                        }

                        "3" -> {
                            showProductNotification(title!!, content!!, appId!!)
                        }

                        "4" -> {
                           showWebAndMainNotification(title!!, content!!, clickAction!!, uniqueId!!)
                        }

                        "5" -> {
                            // Types 5, 6 and 7 only notify when isAppInBackground is true; a
                            // foreground app gets a bus event instead, or nothing for type 7.
                            if (isAppInBackground(this)) {
                                showWebNotification(title!!, content!!, clickUrl!!, appId!!)
                            } else {
                                // 应用在前台时通过事件总线通知页面
                                val eventBus = EventBus.get(ApplyEvent::class.java)
                                // For type 5, clickUrl becomes eventOpen and appId becomes eventid
                                // on the posted ApplyEvent.
                                eventBus.post(
                                    ApplyEvent(
                                        pushType,
                                        content!!,
                                        clickUrl!!,
                                        appId!!
                                    )
                                )
                            }
                        }

                        "6" -> {
                            if (isAppInBackground(this)) {
                                showTabNotification(title!!, content!!, 1, false)
                            } else {
                                val eventBus = EventBus.get(ApplyEvent::class.java)
                                // Type 6 posts no target, so eventOpen and eventid are empty
                                // strings.
                                eventBus.post(
                                    ApplyEvent(
                                        pushType,
                                        content!!,
                                        "",
                                        ""
                                    )
                                )
                            }
                        }

                        "7" -> {
                            // In the foreground a type 7 message is dropped without any event.
                            if (isAppInBackground(this)) {
                                showWebNotification(title!!, content!!, clickUrl!!, appId!!)
                            }

                        }

                        else -> {

                        }
                    }
                }

            }
        }catch(e: Exception){
            // This catch also absorbs the null-assertion failures raised in the branches above.
            e.printStackTrace()
        }

    }



    /**
     * 显示首页推送
     */
    private fun showMainNotification(
        title: String,
        content: String,
        position: Int,
        actionTest: Boolean,
        actionId: String,
        clickAction: String
    ) {
        try {
            // MainActivity reads actionTest, actionP, actionId and actionO from these extras to
            // decide what to show.
            val openIntent = Intent(this, MainActivity::class.java)
            openIntent.putExtra("actionTest", actionTest)
            openIntent.putExtra("actionP", position)
            openIntent.putExtra("actionId", actionId)
            openIntent.putExtra("actionO", clickAction)
            // NEW_TASK is set because the intent is launched from a service context rather than
            // from an activity.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            // A random request code keeps this PendingIntent from matching an earlier one that
            // differs only in extras.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    randomRequestCode(),
                    openIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            postNotification(title, content, pendingIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * 显示webAppId推送
     */
    private fun showWebNotification(title: String, content: String, clickUrl: String, appId: String) {
        val intent: Intent
        // Logged-out users get a login intent, and clickUrl and appId are not used at all.
        if (!UserManager.isLoggedIn()) { // 没有登录，跳转到登录页面
            intent = Intent(this, LoginActivity::class.java)
        } else {
            // For a logged-in user an empty clickUrl ends the method without posting anything.
            if (TextUtils.isEmpty(clickUrl)) {
                return
            }
            // The path is appended with no separator, so an h5Url of "A" and a clickUrl of "b"
            // give "Ab".
            val url = UrlConfig.h5Url + clickUrl
            val webBusEvent = WebBusEvent()
            webBusEvent.webUrlBusEvent = url
            webBusEvent.webAppIDBusEvent = appId
            webBusEvent.showPermission = true

            intent = Intent(this, WealthWebActivity::class.java)
            // The WebBusEvent is sent as a Serializable extra, so WealthWebActivity must read it
            // under the same key.
            intent.putExtra("BusEvent", webBusEvent)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        val pendingIntent =
            PendingIntent.getActivity(this, randomRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE)

        postNotification(title, content, pendingIntent)
    }
    /**
     * 显示产品推送
     */
    private fun showProductNotification(title: String, content: String, productId: String) {
        val intent: Intent
        if (!UserManager.isLoggedIn()) { // 没有登录，跳转到登录页面
            intent = Intent(this, LoginActivity::class.java)
        } else {
            // The target path is fixed, and only productId varies between product notifications.
            val url = UrlConfig.h5Url + StringCodec.decode("", false)
            val webBusEvent = WebBusEvent()
            webBusEvent.webUrlBusEvent = url
            webBusEvent.webAppIDBusEvent = productId
            webBusEvent.showPermission = true

            intent = Intent(this, WealthWebActivity::class.java)
            intent.putExtra("BusEvent", webBusEvent)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        val pendingIntent =
            PendingIntent.getActivity(this, randomRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE)

        postNotification(title, content, pendingIntent)
    }

    /**
     * 显示欢迎页推送
     */
    private fun showWelcomeNotification(title: String, content: String, actionId: String) {
        try {
            // Unlike the other builders, this one adds no intent flags.
            val intent = Intent(this, WelcomeActivity::class.java)
            intent.putExtra("actionId", actionId)
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    randomRequestCode(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            postNotification(title, content, pendingIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * 显示tab推送
     */
    private fun showTabNotification(title: String, content: String, position: Int, actionTest: Boolean) {
        // Only the tab position and actionTest are passed; actionId and actionO are left unset.
        val openIntent = Intent(this, MainActivity::class.java)
        openIntent.putExtra("actionTest", actionTest)
        openIntent.putExtra("actionP", position)
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

        val pendingIntent =
            PendingIntent.getActivity(this, randomRequestCode(), openIntent, PendingIntent.FLAG_IMMUTABLE)

        postNotification(title, content, pendingIntent)
    }

    /**
     * 显示h5和首页推送
     */
    private fun showWebAndMainNotification(title: String, content: String, clickAction: String, callbackId: String) {
        try {
            // The main-screen intent carries callbackId as actionId, and no login check is made on
            // this path.
            val openHomeIntent = Intent(this, MainActivity::class.java)
            openHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            openHomeIntent.putExtra("actionId", callbackId)

            val url = UrlConfig.h5Url + StringCodec.decode("", false)
            val webBusEvent = WebBusEvent()
            webBusEvent.webUrlBusEvent = url
            webBusEvent.webOpen = clickAction
            // showPermission is false here, unlike the web and product builders, which set it
            // true.
            webBusEvent.showPermission = false
            val openWebIntent = Intent(this, WealthWebActivity::class.java)
            openWebIntent.putExtra("BusEvent", webBusEvent)
            openWebIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            // getActivities starts the array in order with the last entry on top, so
            // WealthWebActivity shows first and back returns to MainActivity.
            val intentArr = arrayOf(openHomeIntent, openWebIntent)
            val pendingIntent =
                PendingIntent.getActivities(
                    this,
                    randomRequestCode(),
                    intentArr,
                    PendingIntent.FLAG_IMMUTABLE
                )
            postNotification(title, content, pendingIntent)
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Centralises posting so that every builder shares one icon source and one error handler.
     */
    private fun postNotification(title: String, content: String, pendingIntent: PendingIntent) {
        try {
            val notificationUtils = NotificationUtils(this, 1)
            notificationUtils.showNotification(
                pendingIntent,
                applicationInfo.icon,
                content,
                title,
                content
            )
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun isAppInBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans for a process with a fixed name and returns true only when its importance is not
        // foreground; if none matches, the result is false and the app is treated as foregrounded.
        val runningAppProcesses = activityManager.runningAppProcesses

        // 遍历运行中的应用进程列表
        for (runningProcess in runningAppProcesses) {
            // 如果找到了当前应用的进程
            if (runningProcess.processName == "com.wealth.snap.final") {
                // 如果进程不在前台，则认为应用在后台
                return runningProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

        // 如果未找到当前应用的进程，则认为应用不在后台
        return false
    }

    /**
     * Returns a value from 0 to 9999 using a new Random on each call, so two notifications can
     * still draw the same code.
     */
    private fun randomRequestCode(): Int {
        val random = Random()
        return random.nextInt(10000)

    }
}
