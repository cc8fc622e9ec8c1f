/*
 * Binds a TextView to a DatePickerDialog: the view's current text seeds the dialog, and the chosen
 * date is written back with the same pattern, so reading and writing use one format.
 */
package com.dk.betterbill.utils

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Opens a date picker on click, starting at the date the text view shows; the picked date, written
 * with pattern ("yyyy-MM": a month), goes into the text view and to the listener.
 */
class DatePickerClickListener @JvmOverloads constructor(
    private val context: Context,
    private val textView: TextView,
    private val listener: OnDateSelectedListener,
    private val pattern: String = "yyyy-MM"
) : View.OnClickListener {

    interface OnDateSelectedListener {
        fun onDateSelected(date: String?)
    }

    override fun onClick(v: View?) {
        // Locale.US keeps the digits and month numbers the same on every device, so text written
        // here can be parsed again here.
        val format = SimpleDateFormat(pattern, Locale.US)
        val calendar = Calendar.getInstance()
        try {
            // With the month-only pattern, the parsed date falls on the first day of that month,
            // so the dialog opens on day 1.
            format.parse(textView.text.toString())?.let { calendar.time = it }
        } catch (e: Exception) {
            // nothing readable shown yet: start at today
        }
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The dialog's month is zero-based like Calendar's, so it is set as given;
                // formatting drops the day when the pattern has none.
                val date = format.format(calendar.time)
                textView.text = date
                listener.onDateSelected(date)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
