/*
 * Collects a verification code on a screen opened through start(), which packs six extras that the
 * lazy properties read back. The code view's listener stores the finished code and enables the
 * next button only once the typed length equals codeNumber. Tapping next sends mobile and
 * start+code+end to the view model's login. Its userInfo result either opens RegisterActivity and
 * closes this screen or shows a toast. initEvents force-unwraps mobile and codeNumber, so the
 * extras must be present.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivityFinishBinding
import com.dk.betterbill.ui.view.VoiceCodeView
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.FinishViewModel
import strings.displayText
import extensions.formatWith

class FinishActivity : BaseVMActivity<ActivityFinishBinding, FinishViewModel>() {

    companion object {
        fun start(
            activity: Activity,
            voiceType: Int,
            mobile: String,
            length: Int,
            codeNumber: Int,
            start: String,
            end: String
        ) {
            val intent = Intent(activity, FinishActivity::class.java)
            // These string keys must match the ones the lazy properties read below; a mismatch
            // leaves the ints at 0 and the strings null.
            intent.putExtra("100", voiceType)
            intent.putExtra("200", mobile)
            intent.putExtra("300", length)
            intent.putExtra("400", codeNumber)
            intent.putExtra("500", start)
            intent.putExtra("600", end)
            activity.startActivity(intent)
        }
    }

    private val voiceType: Int? by lazy {
        intent?.getIntExtra("100", 0)
    }

    private val mobile: String? by lazy {
        intent?.getStringExtra("200")
    }

    private val length: Int? by lazy {
        intent?.getIntExtra("300", 0)
    }

    private val codeNumber: Int? by lazy {
        intent?.getIntExtra("400", 0)
    }

    private val start: String? by lazy {
        intent?.getStringExtra("500")
    }

    private val end: String? by lazy {
        intent?.getStringExtra("600")
    }


    /**
     * Holds the last complete code from onSuccess and stays empty until then, so a submit before
     * that sends only start+end.
     */
    private var code = ""

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.run {
            title = ""
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.verificationCode?.setOnInputListener(object : VoiceCodeView.OnInputListener {
            override fun onSuccess(code: String?) {
                this@FinishActivity.code = code!!
            }

            override fun onTextChanged() {
                // Example: with codeNumber 6, five characters keep the button disabled and six
                // enable it.
                binding?.next?.isEnabled =
                    !TextUtils.isEmpty(binding?.verificationCode!!.text) && binding?.verificationCode?.text!!.length == codeNumber!!
            }

        })

        binding?.next?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            submit()
        }

        viewModel.userInfo.observe(this) {
            it?.let { data ->
                if (data.version != 1) {
                    onError("")
                } else {
                    // Passes 2 as the last argument; finish removes this screen so going back does
                    // not return to it.
                    RegisterActivity.start(this@FinishActivity, voiceType!!, mobile!!, length!!, 2)
                    finish()
                }
            } ?: onError("")
        }
    }

    private fun submit() {
        // When checkNetwork returns true, login is skipped.
        if (checkNetwork())
            return
        viewModel.login(mobile!!, start + code + end)
    }

    override fun onError(msg: String) {
        Toast.makeText(this, displayText("", false), Toast.LENGTH_SHORT).show()
    }

    override fun initEvents() {
        binding?.tvTips?.text = getString(R.string.mobile).formatWith(mobile!!)
        binding?.tvStart?.text = start
        binding?.tvEnd?.text = end
        binding?.verificationCode?.setCodeNumber(codeNumber!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Closes the screen whenever it resumes while a user is already logged in.
        if (UserManager.isLoggedIn())
            finish()
    }
}
