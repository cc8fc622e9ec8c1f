/*
 * Runs the phone-code login screen: it asks VerificationViewModel to send a code, lets the user
 * switch to a voice code, fills the code from an incoming SMS through the SMS User Consent API,
 * and submits it to log in. The caller passes its data as intent extras written by start.
 * initEvents sends the first code. The receiver and onActivityResult then put the consented code
 * into the edit view. A login result saves the user and may call loadPage through executeWhen. The
 * page result updates a stored flag, posts a LoginEvent and closes the screen.
 */
package com.dk.betterbill.ui.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.databinding.ActivityVerificationBinding
import com.dk.betterbill.ui.view.LoginEditView
import com.dk.betterbill.utils.ActivityTracker
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.VerificationViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import eventbus.EventBus
import extensions.formatWith
import extensions.styleText
import java.util.regex.Pattern

class VerificationActivity : BaseVMActivity<ActivityVerificationBinding, VerificationViewModel>() {
    /**
     * Read lazily from the launching intent under the keys written by start. When the extra is
     * missing, the value is 0.
     */
    private val voiceFlag: Int? by lazy { intent?.getIntExtra("100", 0) }
    private val mobile: String? by lazy { intent?.getStringExtra("200") }
    /**
     * Used both as the edit view's maximum length and as the digit count passed to extractCode.
     */
    private val codeLength: Int? by lazy { intent?.getIntExtra("300", 0) }
    private var dialog: UniversalDialog? = null
    private val loginPrefs = SharePreferenceUtils("wealthLogin", false)
    /**
     * Delegated to loginPrefs, so each read and write of this property goes through that object.
     * pageA and userGp work the same way with their own prefs objects.
     */
    private var pageLogin: Boolean by loginPrefs
    private val pagePrefs = SharePreferenceUtils("wealthP", false)
    private var pageA: Boolean by pagePrefs
    private val userGpPrefs = SharePreferenceUtils("wealthSuper", false)
    private var userGp: Boolean by userGpPrefs

    companion object {
        /**
         * Later code unwraps these extras with !!, so this is the expected entry point.
         */
        fun start(activity: Activity, verification: Int, mobile: String, codeLength: Int) {
            Intent(activity, VerificationActivity::class.java).apply {
                putExtra("100", verification)
                putExtra("200", mobile)
                putExtra("300", codeLength)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Acts only on a SUCCESS status; any other status is ignored. On success it launches the
     * consent screen under request code 8888, and the user's answer comes back in
     * onActivityResult.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras!!
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    try {
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        startActivityForResult(consentIntent!!, 8888)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Must be registered as a field initializer, because registerForActivityResult has to run
     * before the activity is started. A grant leads to the voice dialog; a denial leads to the
     * dialog that opens app settings.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            showVoiceDialog()
        } else {
            showPermissionDialog()
        }
    }

    /**
     * The single dialog instance is created once and reconfigured on each call, so the voice and
     * permission dialogs never stack. The right button requests a non-text code through
     * sendCode(false).
     */
    private fun showVoiceDialog() {
        if (dialog == null) {
            dialog = UniversalDialog(this)
        }
        dialog?.initUniversal("", getString(R.string.voice_verification), getString(R.string.cancel), getString(
            R.string.spend_voice), object : UniversalDialog.OnUniversalListener {
            override fun onLeftClick() {
            }

            override fun onRightClick() {
                sendCode(false)
            }

        })
        dialog?.showLoading()
    }

    private fun showPermissionDialog() {
        if (dialog == null) {
            dialog = UniversalDialog(this)
        }
        dialog?.initUniversal("", getString(R.string.once_permission).styleText(false), "", getString(R.string.authorized).styleText(false), object : UniversalDialog.OnUniversalListener {
            override fun onLeftClick() {
            }

            override fun onRightClick() {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).let {
                    it.setData(Uri.fromParts("package", packageName, null))
                    // Returning from settings arrives as request 4444, which launches the
                    // permission request again. This repeats until the user grants it.
                    startActivityForResult(it, 4444)
                }
            }

        })
        dialog?.showLoading()
    }

    private fun onNextClick() {
        if (!isClickAllowed()) return
        onSubmitClick()
    }

    private fun onVerifyClick() {
        if (!isClickAllowed()) return
        // When userGp is set, the voice option first needs READ_CALL_LOG. Otherwise the voice
        // dialog opens directly.
        if (userGp) {
            launcher.launch(Manifest.permission.READ_CALL_LOG)
        } else {
            showVoiceDialog()
        }
    }

    private fun startSmsRetriever() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits who may deliver this broadcast to holders of
        // that permission. A null sender in startSmsUserConsent accepts a message from any number.
        registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, Handler())
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }

    private fun sendCode(isTxt: Boolean = true) {
        // If checkNetwork returns true, nothing is sent. The edit view's error is cleared before
        // each request.
        if (checkNetwork()) return
        binding?.et?.setError(false, "")
        viewModel.sms(mobile!!, isTxt)
    }

    private fun onSubmitClick() {
        if (checkNetwork()) return
        binding?.et?.setError(false, "")
        val code = binding?.et?.getEditText()!!
        viewModel.login(code, mobile!!)
    }

    /**
     * Returns the first standalone run of exactly `digits` digits, or "" if none. With digits 6, "Code
     * 123456, valid 5 min" gives "123456", while "1234567" gives "" because the lookarounds reject
     * digits inside a longer number.
     */
    fun extractCode(message: String, digits: Int): String {
        // A run of exactly `digits` digits that is not part of a longer number
        val pattern = "(?<!\\d)\\d{$digits}(?!\\d)"
        if (TextUtils.isEmpty(message)) {
            return ""
        }
        var resultCode = ""
        val p = Pattern.compile(pattern)
        val m = p.matcher(message)
        if (m.find()) {
            resultCode = m.group()
        }
        return resultCode
    }

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.let {
            it.setTitle("")
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding?.et?.setOnEditEnabledListener(object : LoginEditView.OnEditEnabledListener {
            override fun onEditEnabled(value: Boolean) {
                binding?.next?.isEnabled = value
            }
        })
        binding?.et?.setOnGetSMSCodeListener(object : LoginEditView.OnGetSmsCodeListener {
            override fun onCountDownFinished() {
                binding?.et?.resetSmsButton(true)
                // The voice option appears only after a countdown ends, and only when the caller's
                // flag is 1 or userGp is set.
                if (voiceFlag == 1 || userGp) {
                    binding?.tvVerification?.visibility = View.VISIBLE
                    binding?.tvVerification?.isEnabled = true
                }
            }

            override fun onGetSmsCode() {
                sendCode()
            }
        })
        binding?.next?.setOnClickListener { onNextClick() }
        binding?.tvVerification?.setOnClickListener { onVerifyClick() }

        viewModel.loginResult.observe(this) {
            if (it != null) {
                // The email, address and phone fields are unwrapped with !!, so a result missing
                // any of them throws here.
                UserManager.saveUser(it.email!!, it.address!!, it.phone!!)
                executeWhen( {
                    if (it) {
                        viewModel.loadPage()
                    }
                }, true)
                // A level 0 account is sent on to SetPasswrodActivity with the same extras this
                // screen received.
                if(it.level != null && it.level == 0) {
                    SetPasswrodActivity.start(this, voiceFlag!!, mobile!!, codeLength!!)
                }
            }
        }

        viewModel.smsResult.observe(this) {
            if (it != null) {
                // A non-empty result disables the voice option while the countdown runs. Other
                // results are shown as an error on the edit view.
                if (!TextUtils.isEmpty(it)) {
                    binding?.tvVerification?.isEnabled = false
                    binding?.et?.startCountDown()
                } else {
                    binding?.et?.setError(true, it)
                }
            }
        }
        viewModel.pageResult.observe(this) {
            // For example, serial "A" or a null result gives true, while serial "B" gives false.
            pageA = it == null || it.serial == "A"
            EventBus.get(LoginEvent::class.java).post(LoginEvent(true))
            // The flag is cleared after use so MainActivity is restarted and the back stack
            // trimmed only once per set.
            // A level 0 account sets its password first: SetPasswrodActivity opens MainActivity then.
            if (pageLogin && viewModel.loginResult.value?.level != 0) {
                startActivity(Intent(this, MainActivity::class.java))
                ActivityTracker.finishAllExcept(MainActivity::class.java)
                pageLogin = false
            }
            finish()
        }
    }

    override fun onError(msg: String) {
        binding?.et?.setError(true, msg)
    }

    override fun initEvents() {
        // The receiver is registered here, before the first code is sent, so that SMS can be
        // caught. When userGp is set, the first request passes false instead of true.
        startSmsRetriever()
        binding?.tvTips?.let {
            it.text = getString(R.string.mobile).formatWith(mobile!!)
        }
        binding?.et?.setMaxLength(codeLength!!)
        sendCode(!userGp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, with codeLength 6, "Code 123456" puts "123456" into the edit view. If the
        // text has no standalone six-digit run, the field is set to "".
        if (requestCode == 8888 && resultCode == RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!
            val code = extractCode(message, codeLength!!)
            binding?.et?.setEditText(code)
        } else if (requestCode == 4444) {
            launcher.launch(Manifest.permission.READ_CALL_LOG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.et?.cancelCountDown()
        dialog?.dismiss()
        try {
            // unregisterReceiver throws when the receiver is not registered, so the call is
            // guarded.
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Closes this screen whenever it comes back to the foreground with a user already logged
        // in.
        if (UserManager.isLoggedIn()) {
            finish()
        }
    }
}
