/*
 * Wraps a login input field (icon, EditText, clear button, password eye, error text and an
 * optional SMS-code button) in one view that is configured once from XML attributes in initView.
 * Each text change goes through InputTextWatcher to setInputStatus, which reports validity to
 * OnEditEnabledListener and shows or hides the clear and eye buttons. For SMS, a tap calls
 * onGetSmsCode, and the caller then calls startCountDown. Ticks disable the button and clear
 * smsEnabledFlag, which blocks getSMSCode and setGetSmsCodeEnabled until onFinish sets it again
 * and notifies the listener.
 */
package com.dk.betterbill.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dk.betterbill.R
import com.dk.betterbill.databinding.LayoutEditBinding
import textutils.resolveText

class LoginEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sixty seconds with one-second ticks; onTick shows whole seconds left, so 59,500 ms
         * remaining displays as "59s".
         */
        private const val SMS_CODE_COUNTDOWN = 60_000L
        private const val SMS_TICK_INTERVAL = 1000L
        /**
         * Lower bounds for validity; the upper bound is always maxLength.
         */
        private const val MIN_PHONE_LENGTH = 7
        private const val MIN_PASSWORD_LENGTH = 8
        /**
         * Values read from the editType attribute; any other value leaves the layout's default
         * input type, and setInputStatus then never notifies the listener.
         */
        private const val TYPE_PHONE = 0
        private const val TYPE_PASSWORD = 1
        private const val TYPE_CODE = 2
    }

    fun interface OnEditEnabledListener {
        fun onEditEnabled(isEnabled: Boolean)
    }

    interface OnGetSmsCodeListener {
        fun onGetSmsCode()
        fun onCountDownFinished()
    }

    private lateinit var binding: LayoutEditBinding
    /**
     * A single timer per view, so calling start again restarts the same countdown.
     */
    private val countDownTimer = SmsCountDownTimer()
    private val textWatcher = InputTextWatcher()

    /**
     * False means the password is masked.
     */
    private var passwordVisible = false
    /**
     * Comes from editMaxLength, default 200, and is also the exact length TYPE_CODE requires.
     */
    private var maxLength = 0
    private var editType = TYPE_PHONE
    /**
     * Cleared from the first tick until onFinish; while false, SMS clicks and setGetSmsCodeEnabled
     * do nothing.
     */
    private var smsEnabledFlag = true

    private var enabledListener: OnEditEnabledListener? = null
    private var smsCodeListener: OnGetSmsCodeListener? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // The typed array must be recycled after reading, hence the finally block below.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoginEditView, 0, 0)
        // Inflating with this as root attaches the layout to this view, and the binding is then
        // bound to that tree.
        val containerView = LayoutInflater.from(context).inflate(R.layout.layout_edit, this)
        binding = LayoutEditBinding.bind(containerView)

        try {
            // The !! means a missing editHint attribute throws during construction.
            setHintText(typedArray.getString(R.styleable.LoginEditView_editHint)!!.resolveText(false))
            editType = typedArray.getInt(R.styleable.LoginEditView_editType, TYPE_PHONE)

            when (editType) {
                TYPE_PHONE -> {
                    binding.editTxt.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.ivLogo.setImageResource(R.drawable.ic_phone_24)
                }

                TYPE_PASSWORD -> {
                    binding.editTxt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.editTxt.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.ivLogo.setImageResource(R.drawable.ic_key_24)
                }

                TYPE_CODE -> {
                    binding.editTxt.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.ivLogo.setImageResource(R.drawable.ic_comments_24)
                }
            }

            if (editType == TYPE_CODE) {
                binding.llCode.visibility = View.VISIBLE
            }

            // The SMS button and its divider are shown and wired only when editSms is true.
            if (typedArray.getBoolean(R.styleable.LoginEditView_editSms, false)) {
                binding.tvSms.visibility = View.VISIBLE
                binding.viewLine.visibility = View.VISIBLE
                binding.tvSms.setOnClickListener(::onSmsClick)
            }

            binding.llPsw.setOnClickListener(::onPasswordToggleClick)
            maxLength = typedArray.getInt(R.styleable.LoginEditView_editMaxLength, 200)
            // Installs a LengthFilter that replaces any filters already on the EditText.
            setMaxLength(maxLength)
        } finally {
            typedArray.recycle()
        }

        binding.llClear.setOnClickListener(::onClearClick)
        binding.editTxt.setOnKeyListener(::onBackspaceKey)
        binding.editTxt.addTextChangedListener(textWatcher)
        binding.editTxt.setOnFocusChangeListener(::onFocusChanged)
    }

    /**
     * Any backspace press clears the error; returning false lets the EditText still handle the key
     * and delete the character.
     */
    private fun onBackspaceKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            setError(false, "")
        }
        return false
    }

    private fun onPasswordToggleClick(view: View) {
        togglePasswordVisibility()
    }

    private fun onClearClick(view: View) {
        binding.editTxt.setText("")
        // Setting the flag to true makes the toggle flip it back to false, so a cleared password
        // field is masked again with the eye icon reset.
        if (editType == TYPE_PASSWORD) {
            passwordVisible = true
            togglePasswordVisibility()
        }
        setError(false, "")
    }

    private fun onSmsClick(view: View) {
        getSMSCode()
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // Focus changes need no handling
    }

    fun setEditText(text: String) {
        binding.editTxt.setText(text)
        binding.editTxt.setSelection(text.length)
    }

    @SuppressLint("ResourceAsColor")
    fun setError(error: Boolean, message: String = "") {
        binding.editTxt.setTextColor(
            ContextCompat.getColor(context, if (error) R.color.color_8 else R.color.color_3)
        )
        if (!TextUtils.isEmpty(message)) {
            binding.tvError.visibility = if (error) View.VISIBLE else View.GONE
            binding.tvError.text = message
        } else {
            binding.tvError.visibility = View.GONE
        }

        if (editType == TYPE_CODE) {
            binding.llCode.visibility = if (error) View.GONE else View.VISIBLE
        }
    }

    fun setHintText(hintText: String?) {
        if (!TextUtils.isEmpty(hintText)) binding.editTxt.hint = hintText
    }

    fun startCountDown() {
        countDownTimer.start()
    }

    /**
     * Calls onFinish directly because cancel stops the timer without invoking it, so the flag
     * still resets and the listener is still told.
     */
    fun cancelCountDown() {
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    /**
     * Ignored during a countdown, so the button cannot be re-enabled before it ends.
     */
    fun setGetSmsCodeEnabled(isEnabled: Boolean) {
        if (smsEnabledFlag) binding.tvSms.isEnabled = isEnabled
    }

    /**
     * Restores the label from R.string.spend along with the given enabled state.
     */
    fun resetSmsButton(isEnabled: Boolean) {
        updateSmsButton(isEnabled, context.getString(R.string.spend))
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        binding.editTxt.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setOnEditEnabledListener(listener: OnEditEnabledListener) {
        enabledListener = listener
    }

    fun setOnGetSMSCodeListener(listener: OnGetSmsCodeListener) {
        smsCodeListener = listener
    }

    fun getCountDownTimer(): CountDownTimer = countDownTimer

    fun getmTextWatcher(): TextWatcher = textWatcher

    fun getEditText(): String = binding.editTxt.editableText.toString()

    fun getEtUser(): EditText = binding.editTxt

    private fun getSMSCode() {
        if (smsEnabledFlag) smsCodeListener?.onGetSmsCode()
    }

    /**
     * Switching the transformation moves the cursor, so it is put back at the end of the text.
     */
    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.editTxt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivPsw.setImageResource(R.drawable.ic_closeeye_24)
        } else {
            binding.editTxt.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivPsw.setImageResource(R.drawable.ic_eye_24)
        }
        binding.editTxt.setSelection(binding.editTxt.length())
    }

    /**
     * Runs on every change, so the listener may get the same value repeatedly. With maxLength 11,
     * a phone number of 6 characters is invalid and 7 to 11 are valid. With maxLength 6, a code is
     * valid only at exactly 6 characters.
     */
    private fun setInputStatus(content: String) {
        val isValid = when (editType) {
            TYPE_PHONE -> content.length in MIN_PHONE_LENGTH..maxLength
            TYPE_PASSWORD -> content.length in MIN_PASSWORD_LENGTH..maxLength
            TYPE_CODE -> content.length == maxLength
            else -> return
        }
        enabledListener?.onEditEnabled(isValid)
    }

    /**
     * Declared inner so the timer can update smsEnabledFlag and the button views of this view.
     */
    private inner class SmsCountDownTimer : CountDownTimer(SMS_CODE_COUNTDOWN, SMS_TICK_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / SMS_TICK_INTERVAL
            smsEnabledFlag = false
            updateSmsButton(false, "${seconds}s")
        }

        /**
         * Does not re-enable tvSms; that is left to resetSmsButton or setGetSmsCodeEnabled after
         * the listener is called.
         */
        override fun onFinish() {
            smsEnabledFlag = true
            smsCodeListener?.onCountDownFinished()
        }
    }

    private inner class InputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val input = s.toString()
            setInputStatus(input)
            // The clear button appears only when there is text, and the eye appears only for
            // non-empty password input.
            binding.llClear.visibility = if (!TextUtils.isEmpty(input)) View.VISIBLE else View.GONE
            binding.llPsw.visibility =
                if (!TextUtils.isEmpty(input) && editType == TYPE_PASSWORD) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun updateSmsButton(enabled: Boolean, text: String) {
        binding.tvSms.isEnabled = enabled
        binding.tvSms.text = text
    }
}
