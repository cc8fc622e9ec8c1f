/*
 * Lists one month's bill lines in a RecyclerView, grouped under header rows, with two amount
 * totals and an empty-state panel when nothing is listed. Choosing a month, or a finished delete,
 * calls loadBills, which asks TotalViewModel for data. The amountListData observer flattens the
 * groups into the adapter list and mirrors that list in items. The touch listener maps a selected
 * position back to items to keep a product code for deletion, and the action button opens
 * AddBillFragment.
 */
package com.dk.betterbill.ui.fragment

import addbill.AddBillFragment
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dk.betterbill.base.fragment.BaseVMFragment
import com.dk.betterbill.databinding.FragmentTotalBinding
import com.dk.betterbill.http.data.OrderLine
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.utils.DatePickerClickListener
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.TotalViewModel
import itemtouchlistener.ItemTouchListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TotalFragment : BaseVMFragment<FragmentTotalBinding, TotalViewModel>() {

    /**
     * Holds the same OrderLine sequence as the adapter, header rows included, so an adapter
     * position from the touch listener indexes the matching line here.
     */
    private val items = mutableListOf<OrderLine>()
    private var adapter: BillListAdapter? = null

    /**
     * The month passed to the view model in yyyy-MM form. It starts at the current month and is
     * replaced by each month chosen in the date picker.
     */
    private var selectedMonth = currentYearMonth()
    /**
     * Product code of the most recently selected row, which the swipe handler reads. It stays
     * empty until a row is selected.
     */
    private var selectedItemKey = ""

    private fun prepareViewModel() {
        // Each update rebuilds the list from scratch: clear the adapter, flatten the groups, then
        // publish the result. A null value falls through to resetView, which shows zero totals and
        // the empty panel.
        getViewModel().amountListData.observe(this) {
            it?.let {
                adapter?.setList(null)
                val itemList: MutableList<OrderLine> = mutableListOf()
                // For two groups with 2 and 3 lines, itemList gets 7 entries: header, 2 lines,
                // header, 3 lines.
                it.amountItems!!.forEach { group ->
                    val groupTotal = group.total.toString()
                    val groupHead = "${group.name!!} ${group.detail}"
                    // header row of the group, shown with view type 1
                    val itemData = OrderLine("", "", "", "", "", "", groupHead, groupTotal, 1)
                    itemList.add(itemData)
                    itemList.addAll(group.items!!)
                }
                items.clear()
                items.addAll(itemList)

                adapter?.setList(itemList)


                val llStateNormal = binding?.llStateNormal

                // The empty-state panel shows only when the flattened list, headers included, has
                // no entries.
                if (items.size > 0) llStateNormal?.visibility = View.GONE
                else llStateNormal?.visibility = View.VISIBLE

                // The right label shows rightAmount and the left label shows maxAmount, each run
                // through formatPrice and given a rupee prefix.
                binding?.tvRightAmount?.text = "₹ " + formatPrice(it.rightAmount.toString())
                binding?.tvLeftAmount?.setText("₹ " + formatPrice(it.maxAmount.toString()))

            } ?: resetView()
        }
        // Any delete result, whatever its value, reloads the selected month so the rows and totals
        // come back from the view model.
        getViewModel().deleteResult.observe(this) {
            loadBills(selectedMonth)
        }
    }


    /**
     * Groups thousands and keeps at most two fraction digits, so "12345.678" becomes "12,345.68".
     * Values of three characters or fewer come back unchanged, and text that BigDecimal cannot
     * parse is returned as given.
     */
    fun formatPrice(price: String): String {
        var formatted = price

        try {
            if (TextUtils.isEmpty(formatted)) {
                return formatted
            }
            if (formatted.length <= 3) {
                return formatted
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return formatted
        }

        try {
            formatted = formatDecimal(",###,###.##", BigDecimal(formatted))
        } catch (e: Exception) {
            // not a number: keep the value as it is
        }

        return formatted
    }

    private fun formatDecimal(pattern: String, value: BigDecimal): String {
        return DecimalFormat(pattern).format(value)
    }

    override fun initView() {
        // The adapter must exist before resetView and the touch helper setup, because both use it.
        adapter = BillListAdapter()
        resetView()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        binding?.recyclerView?.adapter = adapter


        val touchCallback = BillItemTouchCallback()
        // Rows drag vertically and swipe horizontally, but a long press does not start a drag.
        // BillItemTouchCallback still blocks both for header rows.
        touchCallback.setDragFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            .setSwipeFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            .setLongPressDragEnabled(false)

        val touchHelper = touchCallback.attachToRecyclerView(binding?.recyclerView!!)

        val actionListener = object : ItemTouchListener {
            override fun onChildDraw(
                canvas: Canvas,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {
            }

            override fun onItemMoved(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
            }

            override fun onItemSelected(
                viewHolder: RecyclerView.ViewHolder?,
                position: Int
            ) {
                // Relies on items matching adapter positions. A null productCode at that position
                // throws here.
                selectedItemKey = items[position].productCode!!
            }

            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
                if (position == RecyclerView.NO_POSITION)
                    getViewModel().amountDelete(selectedItemKey)

            }
        }

        touchHelper.setAdapter(adapter!!).setActionListener(actionListener)

        // The picked month becomes selectedMonth and is loaded at once. The listener is also given
        // tvDate.
        binding?.ivDate?.setOnClickListener(
            DatePickerClickListener(
                requireContext(),
                binding?.tvDate!!,
                object : DatePickerClickListener.OnDateSelectedListener {
                    override fun onDateSelected(date: String?) {
                        selectedMonth = date!!
                        loadBills(selectedMonth)
                    }
                }
            )
        )


        binding?.floatingAction?.setOnClickListener {
            navigateTo(AddBillFragment.newInstance("", false), addToBackStack = false)
        }
        prepareViewModel()
        // Startup loads the current month. Later loads come from the date picker and from delete
        // results.
        loadBills(selectedMonth)
    }

    /** The date control shows the month the list holds. */
    override fun initOnFirstResume() {
        binding?.tvDate?.text = selectedMonth
    }

    /** Shows fragment in the main screen's content container. */
    private fun navigateTo(fragment: Fragment, addToBackStack: Boolean) {
        (requireActivity() as MainActivity).navigateTo(fragment, addToBackStack)
    }

    /**
     * A signed-out user gets the reset, empty view and no request. An empty date falls back to
     * selectedMonth.
     */
    fun loadBills(date: String) {
        if (!UserManager.isLoggedIn()) {
            resetView()
            return
        }
        getViewModel().amountList(if (TextUtils.isEmpty(date)) selectedMonth else date)
    }

    /**
     * Shared empty state for startup, null data and signed-out users: zero totals, no rows and the
     * empty panel visible.
     */
    fun resetView() {
        binding?.tvLeftAmount?.text = "₹ 0"
        binding?.tvRightAmount?.text = "₹ 0"
        items.clear()
        adapter?.setList(null)
        binding?.llStateNormal?.visibility = View.VISIBLE
    }

    /**
     * Formats today as a four-digit year, a dash and a two-digit month. Locale.US keeps the text
     * independent of the device locale.
     */
    fun currentYearMonth(): String {
        return SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
    }

}
