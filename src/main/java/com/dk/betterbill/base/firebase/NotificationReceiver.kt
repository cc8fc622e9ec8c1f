/*
 * Handles a broadcast carrying push-type extras and opens the matching screen directly instead of
 * posting a notification. onReceive accepts only intents whose action equals a string decoded
 * through StringCodec, then reads the "actionT" type and the "actionA" click action. Types 0, 4
 * and 9 go to openWelcomePage, openWebPage and openMainPage, and other types are ignored. Each
 * opener sets NEW_TASK, which Android requires when starting an activity from a non-activity
 * context, and catches and prints any exception.
 */
package com.dk.betterbill.base.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.ui.activity.WealthWebActivity
import com.dk.betterbill.ui.activity.WelcomeActivity

import codec.StringCodec

import config.UrlConfig

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == StringCodec.decode("", false)) {
            intent.getStringExtra("actionId")
            val clickAction = intent.getStringExtra("actionA")
            val pushType = intent.getStringExtra("actionT")

            // A null or empty type does nothing.
            if (!TextUtils.isEmpty(pushType) && pushType != null) {
                when (pushType) {
                    "0" -> {
                        openWelcomePage(context!!)
                    }

                    "4" -> {
                        // A missing click action becomes an empty string, so openWebPage opens
                        // only the main screen.
                        openWebPage(context!!, clickAction.orEmpty())
                    }

                    "9" -> {
                        // Uses the same position 0 and actionTest true as type 9 in
                        // FibMessageService.
                        openMainPage(context!!, 0, true)
                    }

                    else -> {}
                }
            }
        }
    }

    // 打开首页
    private fun openMainPage(context: Context, position: Int,  actionTest: Boolean) {
        // The extras match the ones MainActivity receives from the notification path.
        try {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("actionTest", actionTest)
            mainIntent.putExtra("actionP", position)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(mainIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
    // 打开欢迎页
    private fun openWelcomePage(context: Context) {
        try {
            val welcomeIntent = Intent(context, WelcomeActivity::class.java)
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(welcomeIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    // h5页面
    private fun openWebPage(context: Context, clickAction: String) {
        try {
            // The main-screen intent is built first because it is started on both branches.
            val openHomeIntent = Intent(context, MainActivity::class.java)
            openHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) // 添加标志
            // The web page is opened only when a click action exists.
            if (!TextUtils.isEmpty(clickAction)) {
                val url = UrlConfig.h5Url + StringCodec.decode("", false)
                val webBusEvent = WebBusEvent()
                webBusEvent.webUrlBusEvent = url
                webBusEvent.webOpen = clickAction
                webBusEvent.showPermission = false
                val openWebIntent = Intent(context, WealthWebActivity::class.java)
                openWebIntent.putExtra("BusEvent", webBusEvent)
                openWebIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) // 添加标志

                // Starting MainActivity before WealthWebActivity leaves the web page on top of the
                // main screen.
                context.startActivity(openHomeIntent)
                context.startActivity(openWebIntent)
            } else {
                context.startActivity(openHomeIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
