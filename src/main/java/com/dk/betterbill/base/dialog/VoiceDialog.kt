/*
 * Collects a fixed-length code through a VoiceCodeView in a dialog that cannot be cancelled by
 * touch or back. initVoiceData sets the expected length and a message with the number highlighted.
 * The listener gets the entered code through onLeftClick once the cancel view is tapped with a
 * full-length code. It gets onRightClick from the spend view or from showLoading.
 * startCountDownTime disables the spend view and shows remaining seconds until the timer finishes.
 * Dismissing also hides the soft keyboard.
 */
package com.dk.betterbill.base.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.dk.betterbill.R
import com.dk.betterbill.databinding.DialogLayoutVoiceBinding
import com.dk.betterbill.ui.view.VoiceCodeView
import text.FormatPattern

class VoiceDialog(context: Context) : Dialog(context) {

    interface OnVoiceListener {
        fun onRightClick()
        fun onLeftClick(code: String)
    }

    private var viewBinding: DialogLayoutVoiceBinding? = null
    private var countDownTimer: CountDownTimer? = null
    private var onVoiceListener: OnVoiceListener? = null
    private var mCode = ""
    private var mCodeLength = 0

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        DialogLayoutVoiceBinding.inflate(layoutInflater).also {
            this.viewBinding = it
            setContentView(it.root)
        }
        // onTextChanged enables cancel only when the typed length equals mCodeLength. With a
        // length of 4, "123" leaves it disabled and "1234" enables it. onSuccess stores the
        // finished code.
        viewBinding?.voice?.setOnInputListener(object : VoiceCodeView.OnInputListener {
            override fun onTextChanged() {
                viewBinding?.cancel?.let {
                    it.isEnabled = if (TextUtils.isEmpty(viewBinding?.voice!!.text).not()) {
                        viewBinding?.voice!!.text.length == mCodeLength
                    } else false
                }
            }

            override fun onSuccess(code: String?) {
                mCode = code!!
            }
        })
        viewBinding?.cancel?.setOnClickListener {
            // mCode is only set by onSuccess, so the length is checked again before it is handed
            // to the listener.
            if (TextUtils.isEmpty(mCode).not() && mCode.length == mCodeLength) {
                onVoiceListener?.onLeftClick(mCode)
            }
        }
        viewBinding?.spend?.setOnClickListener {
            onVoiceListener?.onRightClick()
        }
    }

    override fun dismiss() {
        super.dismiss()
        hideInput()
    }

    protected fun hideInput() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val decorView = window!!.peekDecorView()
        // peekDecorView returns null if the window's decor view has not been created, and in that
        // case there is nothing to hide.
        if (null != decorView) {
            inputMethodManager!!.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }


    fun hideSoftInput(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only the system service comes from the activity, and the window token comes from this
        // dialog.
        imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
    }

    fun initVoiceData(number: String, codeLength: Int, activity: Activity) {
        mCodeLength = codeLength
        viewBinding?.content?.let {
            // The number is wrapped in a font tag, and Html.fromHtml renders it in that colour
            // inside the message.
            val content = String.format(
                FormatPattern.resolve(context.getString(R.string.voice_content), false),
                "<font color='#F85A62'>$number</font>"
            )
            it.text = Html.fromHtml(content)
        }
        viewBinding?.voice?.setCodeNumber(codeLength)
    }

    fun setOnVoiceListener(onVoiceListener: OnVoiceListener) {
        this.onVoiceListener = onVoiceListener
    }


    /**
     * Showing the dialog also fires onRightClick straight away, and the early return stops a
     * repeat request while it is already visible.
     */
    fun showLoading() {
        if (isShowing) {
            return
        }
        show()
        onVoiceListener?.onRightClick()
    }


    fun showSoftInput(activity: Activity) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput switches the keyboard's state, so it can hide a keyboard that is already
        // open, and the activity argument is not used.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    /**
     * 开始计时
     */
    fun startCountDownTime(time: Long) {
        // time is in seconds and ticks come every second. For example, 60 runs for 60000 ms, and
        // the label shows the truncated whole seconds left, such as "59 s".
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding?.spend?.let {
                    it.isEnabled = false
                    val second = millisUntilFinished / 1000
                    it.text = second.toString() + " s"
                }
            }

            override fun onFinish() {
                viewBinding?.spend?.let {
                    it.isEnabled = true
                    it.setText(R.string.resend_code)
                }
            }
        }
        countDownTimer?.start()
    }

    fun stopCountDownTime() {
        // cancel does not call onFinish, so the spend view stays disabled with its last label.
        countDownTimer?.cancel()
    }
}
