/*
 * Drives the add-bill form. The arguments from newInstance give the starting date and type, and
 * initOnFirstResume fills the date label, checks a radio button and loads the categories. Any
 * change of the income button reloads the categories. Submit checks the amount and hands the
 * fields to AddBillViewModel.addBill. When addResult posts, the loading dialog is dismissed and
 * the form leaves through the back dispatcher.
 */
package addbill

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.dk.betterbill.R
import com.dk.betterbill.base.fragment.BaseVMFragment
import com.dk.betterbill.databinding.FragmentAddBillBinding
import com.dk.betterbill.ui.fragment.BillListAdapter
import com.dk.betterbill.utils.DatePickerClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The form of a new bill, shown over the bills list by MainActivity.navigateTo:
 * expense or income, its category (the codes BillListAdapter names), amount, remark and date.
 * Submit sends it to the server; after that, or on cancel, it leaves as back does (to the bills list).
 */
class AddBillFragment : BaseVMFragment<FragmentAddBillBinding, AddBillViewModel>() {

    companion object {
        private const val ARG_DATE = "date"
        private const val ARG_INCOME = "income"

        /** date: yyyy-MM-dd the form starts at ("" for today); income: start on income, not expense. */
        fun newInstance(date: String, income: Boolean): AddBillFragment {
            val fragment = AddBillFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_DATE, date)
                putBoolean(ARG_INCOME, income)
            }
            return fragment
        }
    }

    /**
     * Used here only to look up category names by code.
     */
    private val categoryNames = BillListAdapter()
    /**
     * Set on first resume and by the date picker; read by save when the bill is sent.
     */
    private var selectedDate = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = binding ?: return
        // Any change to the income button's checked state rebuilds the category list for the new
        // type.
        form.rbIncome.setOnCheckedChangeListener { _, _ -> showCategories() }
        val datePicker = DatePickerClickListener(
            requireContext(),
            form.tvDate,
            object : DatePickerClickListener.OnDateSelectedListener {
                override fun onDateSelected(date: String?) {
                    // A null date from the picker keeps the previous value.
                    selectedDate = date ?: selectedDate
                }
            },
            "yyyy-MM-dd"
        )
        form.tvDate.setOnClickListener(datePicker)
        form.ivDate.setOnClickListener(datePicker)
        form.tvConfirm.setOnClickListener { save() }
        form.tvCancel.setOnClickListener { backToList() }
        // the form goes (and its view model with it) before the request's loading event ends
        getViewModel().addResult.observe(viewLifecycleOwner) {
            getLoadingDialog()?.dismiss()
            backToList()
        }
    }

    /** A new form starts at the given date (today when none) and type. */
    override fun initOnFirstResume() {
        val form = binding ?: return
        val date = arguments?.getString(ARG_DATE).orEmpty()
        // Locale.US keeps the digits of the formatted date in ASCII whatever the device language.
        selectedDate = if (date.isEmpty()) SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) else date
        form.tvDate.text = selectedDate
        // getBoolean gives false when the key is absent, so a fragment made without that argument
        // starts on expense.
        if (arguments?.getBoolean(ARG_INCOME) == true) form.rbIncome.isChecked = true
        else form.rbExpense.isChecked = true
        showCategories()
    }

    private fun isIncome(): Boolean = binding?.rbIncome?.isChecked == true

    /** The category names of the chosen type, by code from "1" on. */
    private fun showCategories() {
        val income = isIncome()
        // Codes are tried from 1 upward and the first empty name ends the list, so names must be
        // contiguous. If codes 1 and 2 have names and 3 has none, only two entries show, even when
        // 4 has a name.
        val names = generateSequence(1) { it + 1 }
            .map { code -> if (income) categoryNames.getIncomeName("$code") else categoryNames.getExpenseName("$code") }
            .takeWhile { it.isNotEmpty() }
            .toList()
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.pickerSelect?.adapter = adapter
    }

    /** Sends the bill; an empty or zero amount is not sent. */
    private fun save() {
        val form = binding ?: return
        val amount = form.amount.text?.toString()?.trim().orEmpty()
        val value = amount.toBigDecimalOrNull()
        // BigDecimal parsing turns away text such as "abc" or "1.2.3", and signum at or below zero
        // also turns away "0", "0.00" and negatives.
        if (value == null || value.signum() <= 0) {
            form.amount.error = getString(R.string.total_amount)
            form.amount.requestFocus()
            return
        }
        // The amount goes as the trimmed text typed, not the parsed value, so "05.50" is sent as
        // typed.
        getViewModel().addBill(
            selectedDate,
            if (isIncome()) "2" else "1",
            (form.pickerSelect.selectedItemPosition + 1).toString(),
            amount,
            form.content.text?.toString()?.trim().orEmpty()
        )
    }

    /**
     * Leaves the form as back does: MainActivity closes the fragment its navigateTo showed and the
     * bills list under it shows again and reloads its month.
     */
    private fun backToList() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
