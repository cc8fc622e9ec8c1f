/*
 * Collects a phone number, optionally prefilled from the Play services phone-number hint picker,
 * and sends it through LoginViewModel.login. The loginResult observer takes one of two branches.
 * If bkyvlf is 1, it saves the user and asks for loadPage. Otherwise it stores two flags and hands
 * off to PasswordActivity or RegisterActivity. A loadPage answer arrives in the pageResult
 * observer, which records pageA, posts a LoginEvent, opens MainActivity when pageLogin is set, and
 * closes this screen. The Boolean fields are delegated to SharePreferenceUtils under fixed keys,
 * and the typed phone is kept in a field so the observers reuse the number that was submitted.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.MenuItem
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.databinding.ActivityLoginBinding
import com.dk.betterbill.utils.ActivityTracker
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.LoginViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import eventbus.EventBus
import textutils.toDisplayText

class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Read only by the pageResult observer, which opens MainActivity when it is true and then
     * resets it to false, so the jump happens once per setting.
     */
    private var pageLogin: Boolean by SharePreferenceUtils("wealthLogin", false)
    private var pageA: Boolean by SharePreferenceUtils("wealthP", false)
    private var userGp: Boolean by SharePreferenceUtils("wealthSuper", false)
    private var userDevice: Boolean by SharePreferenceUtils("wealthDevice", false)
    private var phone = ""


    override fun initView() {
        binding?.toolbarLayout?.toolbar?.run {
            title = ""
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The Next button's enabled state follows whatever the input widget reports through this
        // listener.
        binding?.et!!.setOnEditEnabledListener { enabled ->
            binding!!.next.isEnabled = enabled
        }

        binding!!.next.setOnClickListener {
            if (!isClickAllowed())
                return@setOnClickListener
            login()
        }

        binding?.tvPrivacy?.setOnClickListener {
            if (!isClickAllowed())
                return@setOnClickListener
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        // A null result is ignored; otherwise the bkyvlf flag decides between signing in directly
        // and moving to a password or register screen.
        viewModel.loginResult.observe(this) {
            if (it != null) {
                if (it.bkyvlf == 1) {
                    // The three values passed here come from xvmxqkv and are force-unwrapped, so a
                    // null in any of them throws.
                    UserManager.saveUser(
                        it.xvmxqkv!!.onlry!!,
                        it.xvmxqkv!!.fxyulbu!!,
                        it.xvmxqkv!!.pono!!
                    )
                    executeWhen({ loaded ->
                        if (loaded)
                            viewModel.loadPage()
                    }, true)
                } else {
                    // Both flags are stored before navigating; only a value of 1 maps to true, and
                    // any other number maps to false.
                    userDevice = it.uzwnx == 1
                    userGp = it.wqeaaxzp == 1
                    if (it.txcqp == 1) { // Password
                        PasswordActivity.openPassword(this, it.mfmg!!, phone, it.fob!!)
                    } else { // Register
                        // The last argument is 3 when xewnxelu is 1 and 1 for any other value.
                        RegisterActivity.openRegister(
                            this, it.mfmg!!, phone, it.fob!!,
                            if (it.xewnxelu == 1) 3 else 1
                        )
                    }

                }
            }
        }

        viewModel.pageResult.observe(this) {
            // A null result also counts as true here, not only a serial value of "A".
            pageA = it == null || it.serial == "A"

            // The event is posted on every page result, whether or not MainActivity is opened
            // afterwards.
            EventBus.get(LoginEvent::class.java).post(LoginEvent(true))

            if (pageLogin) {
                startActivity(Intent(this, MainActivity::class.java))
                ActivityTracker.finishAllExcept(MainActivity::class.java)
                pageLogin = false
            }

            finish()
        }
    }


    private fun login() {
        // When checkNetwork returns true the request is skipped; onNetworkRetry calls login again
        // later.
        if (checkNetwork())
            return
        // Clears any earlier error first, since onError is what sets it.
        binding?.et?.setError(false)
        phone = binding!!.et.getEditText()
        executeWhen({ loaded ->
            if (loaded)
                viewModel.login(phone)
        }, true)
    }

    private fun requestPhoneHint() {
        try {
            val request = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
            // Request code 8888 is matched in onActivityResult. If the picker cannot start, the
            // error is only printed and the field stays as typed.
            startIntentSenderForResult(
                Credentials.getClient(this).getHintPickerIntent(request).intentSender,
                8888,
                null,
                0,
                0,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun buildPrivacyText(): Spanned {
        // The coloured privacy word is substituted into the login_privacy template, and
        // Html.fromHtml then turns the markup into styled text.
        val content = String.format(
            getString(R.string.login_privacy).toDisplayText(false),
            "<font color='#F85A62'>${getString(R.string.privacy).toDisplayText(false)}</font>"
        )
        return Html.fromHtml(content)
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onNetworkRetry() {
        login()
    }

    override fun onError(msg: String) {
        binding?.et?.setError(true, msg)
    }

    override fun initEvents() {
        binding?.tvTips?.text =
            String.format(getString(R.string.welcome).toDisplayText(false), getString(R.string.app_name))
        binding?.tvPrivacy?.text = buildPrivacyText()
        // The hint picker is launched when events are initialised, so the field may be filled
        // without typing.
        checkNetwork()
        requestPhoneHint()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8888) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful result with a non-empty credential id changes the input.
                val credential = data!!.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                if (credential != null) {
                    val phoneNumber = credential.id
                    if (!TextUtils.isEmpty(phoneNumber))
                        binding?.et?.setEditText(cleanPhone(phoneNumber))
                }
            }
        }
    }

    /**
     * Strips plus signs and spaces, for example "+12 34" becomes "1234"; null gives an empty
     * string.
     */
    private fun cleanPhone(content: String?): String {
        return if (content != null) {
            content.replace("+", "").replace(" ", "")
        } else ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Once a login is recorded, this screen closes on return.
        if (UserManager.isLoggedIn()) {
            finish()
        }
    }
}
