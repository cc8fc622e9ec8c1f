/*
 * Shows the launch screen: it reads an incoming deep link, shows a first-run dialog if the
 * firstTime flag is unset, and then moves on after a one-second delay. On first run, accepting the
 * dialog sets the flag and schedules navigation, while declining closes the app screen. navigate
 * opens MainActivity for a logged-in user, carrying the deep link and actionId, and LoginActivity
 * otherwise. onDestroy clears pending handler callbacks so a delayed navigate cannot run after the
 * screen is gone.
 */
package com.dk.betterbill.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.dialog.FirstDialog
import com.dk.betterbill.databinding.ActivityWelcomeBinding
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.WelcomeViewModel

/**
 * 启动页[Activity]：首次启动时展示弹窗，随后延迟跳转到主页或登录页。
 */
class WelcomeActivity : BaseVMActivity<ActivityWelcomeBinding, WelcomeViewModel>() {

    private var firstDialog: FirstDialog? = null

    private val firstTimePrefs = SharePreferenceUtils("first", false)
    private var firstTime by firstTimePrefs

    private val loginPrefs = SharePreferenceUtils("wealthLogin", false)
    private var pageLogin by loginPrefs

    private var appScheme: String = ""

    private fun showFirstDialog() {
        // The dialog is created once and reused. The listener is reattached on each call.
        if (firstDialog == null) {
            firstDialog = FirstDialog(this)
        }
        firstDialog?.setOnFirstListener(object : FirstDialog.OnFirstDialogListener {
            override fun onLeftClick() {
                firstDialog?.dismiss()
                finish()
            }

            override fun onRightClick() {
                firstDialog?.dismiss()
                firstTime = true
                scheduleNavigation()
            }
        })
        firstDialog?.showLoading()
    }

    private fun readScheme() {
        val scheme: String = intent.scheme.orEmpty()
        val data: Uri? = intent.data
        // Only a link with scheme "wealthsnap" and host "wealthsnapclient" is kept; any other link
        // leaves appScheme empty.
        if (data != null && !TextUtils.isEmpty(scheme)
            && "wealthsnap" == scheme
        ) {
            val host: String = data.host.orEmpty()
            if (!TextUtils.isEmpty(host) && "wealthsnapclient" == host) {
                // The full link string is stored. It cannot be null here because intent.data was
                // non-null.
                appScheme = intent.dataString!!
            }
        }
    }

    private val handler = Handler()

    private fun scheduleNavigation() {
        // navigate runs after 1000 ms unless onDestroy clears the handler first.
        handler.postDelayed({ navigate() }, 1000)
    }

    private fun navigate() {
        val intent: Intent
        if (UserManager.instance.isLoggedIn()) {
            intent = Intent(this@WelcomeActivity, MainActivity::class.java)
            if (!TextUtils.isEmpty(appScheme)) {
                intent.putExtra("appScheme", appScheme)
            }
            // actionId is copied even when absent, in which case the extra is null.
            intent.putExtra("actionId", this.intent.getStringExtra("actionId"))
        } else {
            // The pageLogin flag is set only on the path to the login screen.
            pageLogin = true
            intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    override fun initView() {
    }

    /**
     * 解析外部唤起链接；首次启动先展示弹窗，否则直接延迟跳转。
     */
    override fun initEvents() {
        readScheme()
        if (!firstTime) {
            showFirstDialog()
        } else {
            scheduleNavigation()
        }
    }

    /**
     * Activity 的销毁回调。
     */
    override fun onDestroy() {
        super.onDestroy()
        firstDialog?.dismiss()
        // Passing null removes every pending callback, including a queued navigate.
        handler.removeCallbacksAndMessages(null)
    }
}
