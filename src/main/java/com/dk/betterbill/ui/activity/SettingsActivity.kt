/*
 * Settings screen offering cache clearing and logout. initEvents fills in the cache size from
 * NoInternetViewModel and shows the logout row only while a user is logged in. On each resume, the
 * toolbar's about entry follows the "wealthP" flag. Logout goes through a confirmation dialog
 * reused across taps. Confirming stores an empty user, posts LoginEvent(false), sets the
 * "wealthLogin" flag and leaves LoginActivity as the tracked activity that is kept.
 */
package com.dk.betterbill.ui.activity

import android.content.Intent
import android.view.MenuItem
import android.view.View
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.databinding.ActivitySettingsBinding
import com.dk.betterbill.utils.ActivityTracker
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.NoInternetViewModel
import eventbus.EventBus
import textutils.toDisplayText

/**设置*/
class SettingsActivity : BaseVMActivity<ActivitySettingsBinding, NoInternetViewModel>() {
    private var pageA      : Boolean by SharePreferenceUtils("wealthP", false)
    /**
     * Set to true at logout, so that a later non-null password result in SetPasswrodActivity opens
     * MainActivity before closing.
     */
    private var pageLogin  : Boolean by SharePreferenceUtils("wealthLogin", false)
    /**
     * Created on the first logout tap and reused for later ones; dismissed in onDestroy if it was
     * ever created.
     */
    private var dialog: UniversalDialog? = null

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.apply {
            title = getResources().getString(R.string.settings).toDisplayText(false)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.llClearCache?.setOnClickListener {
            if (!isClickAllowed()){
                return@setOnClickListener
            }
            // The label is reset to "0 KB" only when clearCache reports success; on failure the
            // previously shown size stays.
            if (viewModel.clearCache(this@SettingsActivity)){
                binding?.tvMaxCache?.text = "0 KB"
            }
        }

        binding?.llUserLoginOut?.setOnClickListener {
            if (!isClickAllowed()){
                return@setOnClickListener
            }

            showLogoutDialog()
        }
    }

    override fun initEvents() {
        // Both the cache size text and the logout row visibility reflect the state at the moment
        // initEvents runs.
        binding?.tvMaxCache?.text = viewModel.getCacheSize(this)

        if (UserManager.isLoggedIn()) {
            binding?.llUserLoginOut?.visibility = View.VISIBLE
        } else {
            binding?.llUserLoginOut?.visibility = View.GONE
        }

        binding?.toolbarLayout?.tvAbout?.setOnClickListener {
            initWealthActivity("".toDisplayText(false), "", false, true)
        }
    }

    private fun showLogoutDialog() {
        if (dialog == null) {
            dialog = UniversalDialog(this@SettingsActivity)
        }
        // The login_out_app string serves as a format pattern, with the app name filled in as its
        // argument.
        dialog?.initUniversal(
            "", String.format(
                getString(R.string.login_out_app).toDisplayText(false),
                getString(R.string.app_name)
            ), "Sure", "Cancel", object : UniversalDialog.OnUniversalListener {
                // The left ("Sure") button confirms logout. LoginActivity is started before
                // finishAllExcept so it is the one left running, and this screen finishes itself.
                override fun onLeftClick() {
                    UserManager.saveUser("","","")
                    EventBus.get(LoginEvent::class.java)
                        .post(LoginEvent(false))
                    pageLogin = true
                    startActivity(Intent(this@SettingsActivity, LoginActivity::class.java))
                    finish()
                    ActivityTracker.finishAllExcept(LoginActivity::class.java)
                }

                // Cancel does nothing here, so the user stays logged in.
                override fun onRightClick() {}
            })
        dialog?.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog, if one was created, so it does not stay attached to the destroyed
        // activity.
        dialog?.dismiss()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change to the "wealthP" flag made elsewhere applies when the
        // user returns here.
        binding?.toolbarLayout?.tvAbout?.visibility = if (pageA){
            View.GONE
        }else{
            View.VISIBLE
        }
    }
}
