/*
 * Signs a known phone in with its password. The next button is enabled only while the field allows
 * it, and the view model checks the password. A successful answer saves the user, requests the
 * page data and passes it to finishSignIn. The launcher's voice flag, phone and code length are
 * forwarded unchanged to the code and forgotten-password screens. Errors mark the field instead of
 * showing a toast, and a resume after a sign-in elsewhere closes the screen.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.databinding.ActivityPasswordBinding
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.utils.ActivityTracker
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.VerificationViewModel
import eventbus.EventBus

/**
 * Sign-in with the password of a known phone (LoginActivity opens it when the look-up reports a
 * password). Also leads to the code sign-in and, for a forgotten password, to FinishActivity.
 */
class PasswordActivity : BaseVMActivity<ActivityPasswordBinding, VerificationViewModel>() {
    /**
     * The extras are keyed "100", "200" and "300" as openPassword sets them; a missing integer
     * reads as 0.
     */
    private val voiceFlag: Int? by lazy { intent?.getIntExtra("100", 0) }
    private val mobile: String? by lazy { intent?.getStringExtra("200") }
    private val codeLength: Int? by lazy { intent?.getIntExtra("300", 0) }

    companion object {
        /**
         * The click handlers read all three extras with !!, so the screen has to be started
         * through this method.
         */
        fun openPassword(activity: Activity, voiceFlag: Int, mobile: String, codeLength: Int) {
            Intent(activity, PasswordActivity::class.java).apply {
                putExtra("100", voiceFlag)
                putExtra("200", mobile)
                putExtra("300", codeLength)
                activity.startActivity(this)
            }
        }
    }

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.let {
            it.setTitle("")
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding?.et?.setOnEditEnabledListener { enabled ->
            binding?.next?.isEnabled = enabled
        }
        binding?.next?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            login()
        }
        binding?.tvLoginVerification?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            VerificationActivity.start(this, voiceFlag!!, mobile!!, codeLength!!)
        }
        binding?.tvPassword?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            // The number is confirmed by its hidden middle digits: the first and last two are shown.
            val phone = mobile!!
            // For an 11-digit phone, FinishActivity gets 7 as the hidden count, plus the first two
            // and last two digits.
            FinishActivity.start(this, voiceFlag!!, phone, codeLength!!, phone.length - 4, phone.take(2), phone.takeLast(2))
        }

        viewModel.loginResult.observe(this) {
            if (it != null) {
                // A successful answer must carry email, address and phone, and all three are saved
                // before the page request.
                UserManager.saveUser(it.email!!, it.address!!, it.phone!!)
                // Always runs with true, so loadPage follows every saved login.
                executeWhen({ loaded ->
                    if (loaded) viewModel.loadPage()
                }, true)
            }
        }
        // A null page still finishes the sign-in; finishSignIn then treats it as the bill book
        // mode.
        viewModel.pageResult.observe(this) { finishSignIn(it) }
    }

    private fun login() {
        // True means the request is held back; this screen does not override onNetworkRetry, so
        // nothing is resent on return.
        if (checkNetwork()) return
        // Clears an earlier error on the field before the new attempt.
        binding?.et?.setError(false, "")
        viewModel.passwordLogin(mobile!!, binding?.et?.getEditText()!!)
    }

    override fun initEvents() {
        binding?.tvTips?.text = mobile
    }

    override fun onError(msg: String) {
        // Replaces the base toast: the server's message marks the password field.
        binding?.et?.setError(true, msg)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // finish does not consume the item, so the base handling still runs.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Signed in meanwhile (for example through the code screen): nothing left to do here.
        if (UserManager.isLoggedIn()) {
            finish()
        }
    }
}

/**
 * The end of a password or registration sign-in, as LoginActivity ends its own: the app's mode from
 * the page data, LoginEvent, and MainActivity when the login screen asked for it.
 */
internal fun Activity.finishSignIn(page: SafeData?) {
    // Local delegates on the same keys as MainActivity's, so these assignments change the stored
    // values.
    var pageA: Boolean by SharePreferenceUtils("wealthP", false)
    var pageLogin: Boolean by SharePreferenceUtils("wealthLogin", false)
    // A serial of "B" stores false (the full app); a null page or serial "A" stores true (the
    // plain bill book).
    pageA = page == null || page.serial == "A"
    // Posted before finishing, so a MainActivity that is already running refreshes its tabs.
    EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
    // pageLogin is cleared after use, so only the sign-in that asked for MainActivity opens it.
    if (pageLogin) {
        startActivity(Intent(this, MainActivity::class.java))
        // Leaves MainActivity as the only tracked screen; this activity finishes below in either
        // case.
        ActivityTracker.finishAllExcept(MainActivity::class.java)
        pageLogin = false
    }
    finish()
}
