/*
 * Runs the code-and-password screen. The caller packs the number, code length, voice option and
 * type into the intent. The screen sends the first code as soon as it is set up, and the next
 * button unlocks only when both fields report themselves complete. Each request goes through
 * RegisterViewModel, and its LiveData results steer the UI: an SMS result starts the countdown, a
 * sign-up result stores the user and loads the page, and a password result closes the screen. The
 * end of the countdown can reveal the voice-code link, whose dialog feeds its code back into the
 * code field.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.dialog.VoiceDialog
import com.dk.betterbill.databinding.ActivityRegisterBinding
import com.dk.betterbill.http.data.UserInfoData
import com.dk.betterbill.ui.view.LoginEditView
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.RegisterViewModel
import extensions.formatWith

/**
 * A code sent to the phone plus a password. Type 1 (new number) and 3 (known number without a
 * password) register and sign in; type 2 (FinishActivity, forgotten password) sets a new password
 * and returns to the password sign-in.
 */
class RegisterActivity : BaseVMActivity<ActivityRegisterBinding, RegisterViewModel>() {
    /**
     * Extras are keyed by the strings "100" to "400" that openRegister writes. A missing extra
     * reads as 0, or as 1 for type, and lazy means the intent is read on first use, not at
     * construction.
     */
    private val voiceFlag: Int? by lazy { intent?.getIntExtra("100", 0) }
    private val mobile: String? by lazy { intent?.getStringExtra("200") }
    private val codeLength: Int? by lazy { intent?.getIntExtra("300", 0) }
    private val type: Int? by lazy { intent?.getIntExtra("400", 1) }
    /**
     * Created on the first voice request and reused after that; onDestroy stops its timer and
     * dismisses it.
     */
    private var voiceDialog: VoiceDialog? = null
    /**
     * Set by the two fields' enabled listeners; next is enabled only while both flags are true, so
     * a full code with an empty password keeps it off.
     */
    private var codeReady = false
    private var passwordReady = false

    companion object {
        /**
         * Both companion functions start the screen with the same four extras; start only forwards
         * to openRegister.
         */
        fun openRegister(activity: Activity, voiceFlag: Int, mobile: String, codeLength: Int, type: Int) {
            Intent(activity, RegisterActivity::class.java).apply {
                putExtra("100", voiceFlag)
                putExtra("200", mobile)
                putExtra("300", codeLength)
                putExtra("400", type)
                activity.startActivity(this)
            }
        }

        fun start(activity: Activity, voiceFlag: Int, mobile: String, codeLength: Int, type: Int) =
            openRegister(activity, voiceFlag, mobile, codeLength, type)
    }

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.let {
            it.setTitle("")
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding?.et?.setOnEditEnabledListener { enabled ->
            codeReady = enabled
            binding?.next?.isEnabled = codeReady && passwordReady
        }
        binding?.etP?.setOnEditEnabledListener { enabled ->
            passwordReady = enabled
            binding?.next?.isEnabled = codeReady && passwordReady
        }
        binding?.et?.setOnGetSMSCodeListener(object : LoginEditView.OnGetSmsCodeListener {
            override fun onGetSmsCode() {
                sendCode()
            }

            // When the resend countdown ends, the SMS button is reset. The voice link appears only
            // when the caller passed voiceFlag 1; any other value leaves it hidden.
            override fun onCountDownFinished() {
                binding?.et?.resetSmsButton(true)
                if (voiceFlag == 1) {
                    binding?.tvVerification?.visibility = View.VISIBLE
                    binding?.tvVerification?.isEnabled = true
                }
            }
        })
        binding?.next?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            submit()
        }
        binding?.tvVerification?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            showVoiceDialog()
        }
        binding?.tvPrivacy?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        // A non-null SMS result means a code went out: the voice link is locked until the next
        // countdown ends, and the resend countdown starts. Null values are ignored.
        viewModel.smsResult.observe(this) {
            if (it != null) {
                binding?.tvVerification?.isEnabled = false
                binding?.et?.startCountDown()
            }
        }
        viewModel.signUpResult.observe(this) {
            if (it != null) {
                val user = it as UserInfoData
                // A null email, address or phone throws at its !! before anything is saved.
                UserManager.saveUser(user.email!!, user.address!!, user.phone!!)
                // The page load starts only when executeWhen reports true; its reply arrives in
                // pageResult below.
                executeWhen({ loaded ->
                    if (loaded) viewModel.loadPage()
                }, true)
            }
        }
        // The new password is saved: back to the password sign-in.
        viewModel.passwordResult.observe(this) {
            if (it != null) finish()
        }
        // Every pageResult value, null included, is handed to finishSignIn.
        viewModel.pageResult.observe(this) { finishSignIn(it) }
    }

    /**
     * The voice code: the dialog calls the number as it opens (and again on its resend button);
     * the code typed into its boxes goes into the code field.
     */
    private fun showVoiceDialog() {
        // One dialog is kept for the screen's life, but its number, code length and listener are
        // set again on every open.
        if (voiceDialog == null) {
            voiceDialog = VoiceDialog(this)
        }
        voiceDialog?.initVoiceData(mobile!!, codeLength!!, this)
        voiceDialog?.setOnVoiceListener(object : VoiceDialog.OnVoiceListener {
            override fun onRightClick() {
                // Resend asks for the code through the same sendCode path with isTxt false, then
                // restarts the dialog's countdown from 60.
                sendCode(false)
                voiceDialog?.startCountDownTime(60)
            }

            override fun onLeftClick(code: String) {
                // The code only lands in the main code field; the user still has to tap next to
                // submit it.
                binding?.et?.setEditText(code)
                voiceDialog?.dismiss()
            }
        })
        voiceDialog?.showLoading()
    }

    private fun sendCode(isTxt: Boolean = true) {
        // When checkNetwork returns true, the request stops before the old error text is cleared.
        if (checkNetwork()) return
        binding?.et?.setError(false, "")
        // Type 2 asks for a password-reset code; every other type uses the sign-up code request.
        // isTxt is true for the text request and false for the voice dialog's request.
        if (type == 2) viewModel.sendPasswordSms(mobile!!, isTxt) else viewModel.sendSms(mobile!!, isTxt)
    }

    private fun submit() {
        if (checkNetwork()) return
        binding?.et?.setError(false, "")
        // Both fields are read as they stand, with no further checks than the enabled state of
        // next; a null text throws.
        val code = binding?.et?.getEditText()!!
        val password = binding?.etP?.getEditText()!!
        if (type == 2) viewModel.resetPassword(code, mobile!!, password) else viewModel.signUp(code, mobile!!, password)
    }

    override fun initEvents() {
        // The tip shows the number through the format argument of the mobile string. The code
        // field is capped at the length the caller passed, which is 0 when the extra was missing.
        binding?.tvTips?.text = getString(R.string.mobile).formatWith(mobile!!)
        binding?.et?.setMaxLength(codeLength!!)
        // The first code goes out without a tap, as soon as the events are set up.
        sendCode()
    }

    /**
     * Request errors reported to the screen are shown on the code field; sendCode and submit clear
     * them before the next request.
     */
    override fun onError(msg: String) {
        binding?.et?.setError(true, msg)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the screen and still passes the item on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen: once a user is stored, for example after sign-in
        // finished on another screen, this one closes.
        if (UserManager.isLoggedIn()) {
            finish()
        }
    }

    override fun onDestroy() {
        // Both countdowns are stopped before the dialog goes, so neither timer keeps running after
        // the screen is gone.
        binding?.et?.getCountDownTimer()?.cancel()
        voiceDialog?.stopCountDownTime()
        voiceDialog?.dismiss()
        super.onDestroy()
    }
}
