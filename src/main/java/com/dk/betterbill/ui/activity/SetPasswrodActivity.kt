/*
 * Collects a new password for the mobile number passed in by start() and submits it through
 * RegisterViewModel.resetPassword. The Next button follows the enabled state that the input view
 * reports, and view model errors are shown on the same input view. When passwordResult emits a
 * non-null value the screen closes. If the "wealthLogin" flag is set, it first opens MainActivity,
 * finishes every other tracked activity and clears the flag. The screen also closes on resume
 * whenever no user is logged in.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivitySetpasswordBinding
import com.dk.betterbill.ui.view.LoginEditView
import com.dk.betterbill.utils.ActivityTracker
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.RegisterViewModel

class SetPasswrodActivity : BaseVMActivity<ActivitySetpasswordBinding, RegisterViewModel>() {
    /**
     * Shared preference flag under "wealthLogin"; SettingsActivity sets it to true on logout, and
     * it is set back to false here after a successful password result.
     */
    private var pageLogin     : Boolean by SharePreferenceUtils("wealthLogin",false)

    // Extras passed in through start()
    private val voiceFlag: Int? by lazy { intent?.getIntExtra("100", 0) }
    /**
     * Keys "200" and "300" must match those written in start(); mobile is null when the extra is
     * absent, and submitPassword dereferences it with !!, so launch through start().
     */
    private val mobile  by lazy { intent?.getStringExtra("200") }
    private val codeLength  by lazy { intent?.getIntExtra("300", 0) }

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.apply {
            title = ""
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.et?.setOnEditEnabledListener(object : LoginEditView.OnEditEnabledListener{
            override fun onEditEnabled(enabled: Boolean) {
                binding?.next?.isEnabled = enabled
            }
        })

        binding?.next?.setOnClickListener {
            if (!isClickAllowed()){
                return@setOnClickListener
            }
            submitPassword()
        }

        viewModel.passwordResult.observe(this, Observer {
            if (it != null){
                // Only when flagged: MainActivity is started before finishAllExcept so that it is
                // the activity kept. The flag is then cleared, so later results just finish this
                // screen.
                if (  pageLogin ) {
                    startActivity(Intent(this, MainActivity::class.java))
                    ActivityTracker.finishAllExcept(MainActivity::class.java)
                    pageLogin = false
                }
                finish()
            }
        })
    }
    private fun submitPassword() {
        // A true result from checkNetwork() aborts the submission before any request is made.
        if (checkNetwork()) return

        // Clears the previous error before the new request; onError sets it again with the message
        // if this attempt fails.
        binding?.et?.setError(false, "")
        // The first argument is always an empty string, and both the mobile number and
        // getEditText() are forced non-null.
        viewModel.resetPassword("", mobile!!, binding?.et?.getEditText()!!)
    }
    override fun initEvents() {}

    override fun onError(msg: String) {
        binding?.et?.setError(true, msg)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object{
        /**
         * The type, mobile and length values go into extras "100", "200" and "300", which the lazy
         * fields above read back on first access.
         */
        fun start(activity: Activity, type: Int, mobile: String, length: Int) {
            val intent = Intent(activity, SetPasswrodActivity::class.java)
            intent.putExtra("100", type)
            intent.putExtra("200", mobile)
            intent.putExtra("300", length)
            activity.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!UserManager.isLoggedIn()) {
            finish()
        }
    }

}
