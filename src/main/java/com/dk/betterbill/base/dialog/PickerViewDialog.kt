/*
 * A selection dialog anchored to the bottom of the screen that shows amounts in a picker wheel and
 * passes the confirmed label to a listener. Each amount is shown with a unit prefix and thousands
 * grouping. The init block inflates the layout, makes the window full width and wires the buttons.
 * initPickerView then supplies the labels and the preselected entry. The picker's change listener
 * and initPickerView both write select, and the confirm button uses it to index list.
 * formatNumberSrc is a separate helper that turns a price string into hundredths.
 */
package com.dk.betterbill.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.dk.betterbill.R
import com.dk.betterbill.databinding.DialogLayoutSelectBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PickerViewDialog (context: Context) : Dialog(context, R.style.BaseDialog) {

    private var viewBinding: DialogLayoutSelectBinding? = null
    private var chooseDialogListener: ChooseDialogListener? = null
    private var select = 0
    private var list = mutableListOf<String>()

    init {
        viewBinding = DialogLayoutSelectBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)
        val window = window
        val display = window!!.windowManager.defaultDisplay
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM

        val point = Point()
        display.getSize(point)
        // These zero sizes are replaced by setLayout below, which sets the window to the parent's
        // width and wraps its content height.
        layoutParams.width = 0
        layoutParams.height = 0
        window.attributes = layoutParams

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        viewBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        viewBinding?.tvConfirm?.setOnClickListener {
            dismiss()
            // list stays empty until initPickerView receives at least one amount, and until then
            // confirm only dismisses.
            if (list.size > 0)
                chooseDialogListener?.onChoose(list[select])
        }
        viewBinding?.pickerSelect?.setMaxTextSize(18f)

        // Only the first column's index is kept, because the dialog offers a single list.
        viewBinding?.pickerSelect?.setOnOptionChangedListener { option1, option2, option3 ->
            select = option1
        }
    }

    private fun parseNumber(form: String, value: BigDecimal): String {
        val df = DecimalFormat(form)
        return df.format(value)
    }

    /**
     * Rounds the price to at most two decimals, using '.' as the separator whatever the locale. It
     * then shifts the point two places and truncates to Int, so "12.346" formats to "12.35" and
     * returns 1235. Empty input and any parse failure return 0.
     */
    fun formatNumberSrc(price: String): Int {
        try {
            if (TextUtils.isEmpty(price)) return 0
            val formatted = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT)).format(BigDecimal(price))
            var start = 0
            var end = formatted.length - 1

            var startFound = false

            // Trim leading and trailing whitespace/control characters
            while (start <= end) {
                val curr = formatted[if (startFound == false)start else end]
                // Any char at or below 0x20 counts as whitespace. The loop moves start forward to
                // the first other char, then moves end backward from the last one.
                val whiteSpace = (curr.toInt() <= 0x20)

                if(startFound == false){
                    if (whiteSpace == false){
                        startFound = true
                    }else{
                        start++
                    }
                }else{
                    if (whiteSpace == false){
                        break
                    }else{
                        end--
                    }
                }
            }
            val value = formatted.subSequence(start, end + 1)
            return BigDecimal(value.toString()).movePointRight(2).toInt()
        }catch (e: Exception){}
        return 0
    }

    /**
     * Strings of three chars or fewer come back unchanged. Longer ones are parsed and regrouped in
     * threes with the default locale's separator, and fraction digits are rounded away, so
     * "1234567" becomes "1,234,567" in an English locale. Input that cannot be parsed is returned
     * as given.
     */
    fun formatPriceStr(price: String): String {
        try {
            if (TextUtils.isEmpty(price))
                return price
            if (price.length > 3) {
                return parseNumber(",###,###",BigDecimal(price))
            }
        }catch (e: Exception){
        }
        return price
    }
    /**
     * The listener is stored even when amount is empty, but list and the picker then keep their
     * earlier contents.
     */
    fun initPickerView(amount: List<String>, unit: String, current: String, chooseDialogListener: ChooseDialogListener){
        this.chooseDialogListener = chooseDialogListener
        if (amount.isEmpty()) return

        val newList = mutableListOf<String>()

        for (item in amount) {
            newList.add(unit + " " + formatPriceStr(item))
        }

        list = newList
        viewBinding?.pickerSelect?.setPicker(list)

        // current must equal a whole built label such as "$ 1,500", not the bare amount. Otherwise
        // select keeps its earlier value, which starts at 0.
        list.forEachIndexed { index, item ->
            if (current == item){
                select = index
                viewBinding?.pickerSelect?.setSelectOptions(index)
            }
        }


    }
    fun showLoading() {
        if (isShowing) return
        show()
    }

    interface ChooseDialogListener{
        fun onChoose(data: String)
    }

}
