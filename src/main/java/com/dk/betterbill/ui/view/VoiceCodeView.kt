/*
 * A verification-code entry that builds one CodeEditView box per character from XML attributes.
 * The boxes go in one row when there are eight or fewer, or in two equal halves otherwise. Each
 * box's view id is its index, which its TextWatcher and key listener use to find their position.
 * Typing one character moves focus to the next box, multi-character input is spread across the
 * following boxes, and delete on an empty box steps back. When the last box receives text, the
 * joined code goes to OnInputListener.onSuccess.
 */
package com.dk.betterbill.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dk.betterbill.R

class VoiceCodeView : RelativeLayout {
    /**
     * Holds the boxes in index order, so the entry at i is the box whose id is i; it stays null
     * until buildCodeViews runs.
     */
    private var editViews: MutableList<CodeEditView>? = null
    private var codeContent: LinearLayout? = null
    /**
     * When null, text changes and completion are not reported.
     */
    private var onInputListener: OnInputListener? = null

    //验证码的输入类型 0：文本 1：数字  2：密码
    private var inputType = 0

    //验证码的数量
    private var codeNumber = 0

    //输入框的宽度
    private var itemWidth = 0

    //文字颜色
    private var textColor = 0

    //文字大小
    private var textSize = 0f
    /**
     * Every constructor assigns this before readAttributes, which inflates with it. The
     * one-argument constructor never calls readAttributes, so it builds no boxes.
     */
    private var context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        readAttributes(attrs)
    }

    /**
     * 自动设置焦点，并把当前已填写的值清空
     */
    private fun focusAndClear(location: Int) {
        // The delete-key handler uses this to move back one box and clear it.
        editViews!![location].setFocusable(true)
        editViews!![location].setFocusableInTouchMode(true)
        editViews!![location].requestFocus()
        editViews!![location].setText("")
    }

    /**
     * 自动设置焦点，并设置值
     */
    private fun focusAndSetText(location: Int, code: String) {
        editViews!![location].setFocusable(true)
        editViews!![location].setFocusableInTouchMode(true)
        editViews!![location].requestFocus()
        // Setting the text fires that box's TextWatcher, so a one-character code at a box that is
        // not the last also moves focus on and clears the box after it.
        editViews!![location].setText(code)
    }

    private fun readAttributes(attrs: AttributeSet) {
        // Inflated with this as root, so the container becomes a child of this view.
        val layout =
            LayoutInflater.from(context).inflate(R.layout.layout_verification_code, this)
        codeContent = layout.findViewById(R.id.ll_code_content)
        //获取自定义属性参数
        val array = context.obtainStyledAttributes(attrs, R.styleable.VoiceCodeView)
        textColor = array.getColor(
            R.styleable.VoiceCodeView_code_text_color,
            resources.getColor(R.color.color_3)
        )
        autoMode = array.getBoolean(R.styleable.VoiceCodeView_auto, false) //默认是false
        codeNumber = array.getInt(R.styleable.VoiceCodeView_code_number, 16) //默认是16个
        inputType = array.getInt(R.styleable.VoiceCodeView_code_inputType, 1) //默认为数字

        //itemWidth
        itemWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            array.getInt(R.styleable.VoiceCodeView_layout_width, 25).toFloat(),
            context.resources.displayMetrics
        ).toInt()
        //textSize
        textSize = array.getDimensionPixelSize(R.styleable.VoiceCodeView_code_text_size, 16).toFloat()
        array.recycle()
        // Above eight boxes, an odd count is rounded up so the two rows match: 9 becomes 10, five
        // per row.
        if (codeNumber > 8) {
            if (codeNumber % 2 == 1) {
                codeNumber++
            }
        }
        buildCodeViews()
    }

    private var autoMode = false
    /**
     * Creates codeNumber boxes, wires each box's focus, text, key and paste handling, and places
     * them in the rows. It then gives the first box focus, so codeNumber must be at least one.
     */
    private fun buildCodeViews() {
        editViews = ArrayList()
        val topRow = LinearLayout(context)
        val bottomRow = LinearLayout(context)
        for (i in 0 until codeNumber) {
            var layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // In auto mode, each box gets width 0 and weight 1, so the boxes share the row width
            // equally.
            if (autoMode) {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            }
            val childView = LayoutInflater.from(context)
                .inflate(
                    if (autoMode) R.layout.layout_verifation_code_item_auto else R.layout.layout_verifation_code_item,
                    null
                )
            val tvCode = childView.findViewById<CodeEditView>(R.id.tv_code)
            if (!autoMode) {
                // Without auto mode, each box has the fixed itemWidth in pixels and a 2-pixel
                // right margin.
                val lp = RelativeLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, 2, 0)
                tvCode.layoutParams = lp
            }
            // Type 0 matches neither branch, so the box keeps whatever input type its item layout
            // gives it.
            when (inputType) {
                2 -> tvCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD //密码
                1 -> tvCode.inputType = InputType.TYPE_CLASS_NUMBER
            }
            tvCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvCode.setTextColor(textColor)
            tvCode.background = resources.getDrawable(R.drawable.ic_shape_text_normal)
            // The id doubles as the box's index, so ids 0 to codeNumber - 1 are reused by every
            // instance.
            tvCode.id = i
            tvCode.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                updateFocusBackground(tvCode, this, hasFocus)
            }
            tvCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // This fires for every change, including the clears the view makes itself.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (onInputListener != null) {
                        onInputListener!!.onTextChanged()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    var curIndex = tvCode.id
                    if (s.length > 0) {
                        val inputContent = s.toString()
                        // 如果输入的值超出剩余输入框的个数，清空当前输入框
                        if (inputContent.length + curIndex <= codeNumber) {


                        } else {
                            // Input that would run past the last box is discarded whole: with 6
                            // boxes, pasting "123" at index 4 gives 3 + 4 > 6, so the box is
                            // cleared.
                            tvCode.setText("")
                            return
                        }

                        // 赋值
                        if (inputContent.length > 1 && curIndex < codeNumber - 1) {
                            // For multi-character input, this box and all later boxes are cleared
                            // first. The characters are then written one per box, e.g. "45" at
                            // index 2 fills boxes 2 and 3.
                            for (i in curIndex until this@VoiceCodeView.editViews!!.size) {
                                this@VoiceCodeView.editViews!![i].setText("")
                            }
                            for (i in 0 until inputContent.length) {
                                setCodeAt(curIndex + i, inputContent[i].toString())
                            }
                            // The cursor is placed after the single character in the last filled
                            // box.
                            this@VoiceCodeView.editViews!![curIndex + inputContent.length - 1].setSelection(1)
                        } else {
                            // For a single character, focus moves to the next box, which is
                            // emptied, and this box is marked as complete.
                            if (curIndex < codeNumber - 1) { //移动焦点到下一个Edittext
                                setCodeAt(curIndex + 1, "")
                                tvCode.background =
                                    resources.getDrawable(R.drawable.ic_shape_text_complete)
                            } else {
                                //最后一个输入完成,不跳动焦点
                                val result = StringBuilder()
                                // Reached whenever the last box gets text, so onSuccess can fire
                                // again after an edit to that box.
                                for (j in 0 until codeNumber) {
                                    result.append(this@VoiceCodeView.editViews!![j].text)
                                }
                                if (onInputListener != null) {
                                    onInputListener!!.onSuccess(result.toString())
                                    onInputListener!!.onTextChanged()
                                }
                            }
                        }
                    }
                }
            })
            // Delete on an empty box clears the box before it and focuses it. The key is consumed
            // even on box 0, and delete on a non-empty box falls through to normal deletion.
            tvCode.setOnKeyListener { view, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    val curIndex = tvCode.id
                    //删除的时候如果当前输入框没有值让焦点往前移动
                    if (tvCode.text.toString() == "") {
                        if (curIndex >= 1) {
                            focusAndClear(curIndex - 1)
                        }
                        return@setOnKeyListener true
                    }
                }
                false
            }
            // Replaces every box with the given text, starting at box 0; text longer than the
            // boxes is dropped.
            tvCode.setSafeCodeEditListener { position, text ->
                if (text.length > 0 && text.length <= editViews!!.size){
                    //清空已填充的input
                    for (i in 0 until editViews!!.size) {
                        // Paste handling runs only for text of length 1 up to the box count;
                        // anything longer or empty leaves the boxes unchanged.
                        editViews!![i].setText("")
                    }
                    // Box 0 is focused before the characters are spread from index 0.
                    setCodeAt(0, "")
                    for (i in 0 until text.length) {
                        setCodeAt(i, text[i].toString())
                    }
                    editViews!![text.length - 1].setSelection(1)
                }
                // Returning false here leaves the paste result to CodeEditView's own handling.
                false }
            // With 10 boxes, indexes 0 to 4 go in the top row and 5 to 9 in the bottom row.
            if (codeNumber <= 8 || i < codeNumber / 2) { //默认小于8个,都显示在一行，大于8个,每行显示一半
                topRow.addView(childView, layoutParams)
            } else {
                bottomRow.addView(childView, layoutParams)
            }
            editViews!!.add(tvCode)
        }
        // The bottom row is attached only when it can hold boxes.
        if (codeNumber <= 8) {
            codeContent?.addView(topRow)
        } else {
            codeContent?.addView(topRow)
            codeContent?.addView(bottomRow)
        }
        //只能输入一个数字
        editViews!![codeNumber - 1].filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        //初始化第一个获取焦点
        editViews!![0].setFocusable(true)
        editViews!![0].setFocusableInTouchMode(true)
        // Each rebuild leaves focus on the first box.
        editViews!![0].requestFocus()
    }

    /**
     * 更改输入框的焦点状态
     *
     * @param view
     * @param hasFocus
     */
    private fun updateFocusBackground(view: CodeEditView, parent: VoiceCodeView, hasFocus: Boolean) {
        // A focused box gets the focus shape; losing focus always restores the normal shape, which
        // replaces any complete shape.
        view.background = parent.resources.getDrawable(if (hasFocus) R.drawable.ic_shape_text_focus else R.drawable.ic_shape_text_normal)
    }

    /**
     * 设置编辑框的值
     * @param location
     * @param code
     */
    private fun setCodeAt(location: Int, code: String) {
        // Focus moves along with each write, so a run of calls leaves focus at or after the last
        // box written.
        focusAndSetText(location, code)
    }

    fun getEditViews(): List<CodeEditView>? {
        return editViews
    }

    /**
     * Joins all boxes in order whether or not they are filled, and empty boxes add nothing, so the
     * result can be shorter than codeNumber.
     */
    val text: String get() {
        val result = StringBuilder()
        for (i in 0 until codeNumber) {
            result.append(editViews!![i].text)
        }
        return result.toString()
    }

    /**
     * 设置验证码个数
     * @param codeNumber
     */
    fun setCodeNumber(codeNumber: Int) {
        // Unlike readAttributes, this skips the even rounding. For example, 9 boxes put 4 in the
        // top row (i < 4) and 5 in the bottom row. The boxes must already exist, because the old
        // list is cleared through editViews.
        this.codeNumber = codeNumber
        editViews!!.clear()
        codeContent?.removeAllViews()
        //重新绘制
        buildCodeViews()
    }

    fun setEditViews(editViews: MutableList<CodeEditView>?) {
        // The watchers and key listeners index into whatever list is set here, so it must hold the
        // boxes in id order.
        this.editViews = editViews
    }

    fun setOnInputListener(onInputListener: OnInputListener?) {
        this.onInputListener = onInputListener
    }

    /**
     * onSuccess gets the joined code once the last box is filled, and onTextChanged fires on every
     * box change and after each success.
     */
    interface OnInputListener {
        fun onSuccess(code: String?)
        fun onTextChanged()
    }
}
