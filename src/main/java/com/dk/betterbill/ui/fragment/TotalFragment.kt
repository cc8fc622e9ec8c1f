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
import com.dk.betterbill.utils.UserManager as UserSession
import com.dk.betterbill.vm.TotalViewModel
import itemtouchlistener.ItemTouchListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TotalFragment : BaseVMFragment<FragmentTotalBinding, TotalViewModel>() {

    private val items = mutableListOf<OrderLine>()
    private var adapter: BillListAdapter? = null

    private var selectedMonth = currentYearMonth()
    private var selectedItemKey = ""

    private fun prepareViewModel() {
        getViewModel().amountListData.observe(this) {
            it?.let {
                adapter?.setList(null)
                val itemList: MutableList<OrderLine> = mutableListOf()
                it.amountItems!!.forEach {
                    var itemData: OrderLine? = null
                    var groupHead = ""
                    val groupTotal = it.total.toString()
                    groupHead = "${it.name!!} ${it.detail}"
                    // header row of the group, shown with view type 1
                    itemData = OrderLine("", "", "", "", "", "", groupHead, groupTotal, 1)
                    itemList.add(itemData)
                    itemList.addAll(it.items!!)
                }
                items.clear()
                items.addAll(itemList)

                adapter?.setList(itemList)


                val llStateNormal = binding?.llStateNormal

                if (items.size > 0) llStateNormal?.visibility = View.GONE
                else llStateNormal?.visibility = View.VISIBLE

                binding?.tvRightAmount?.text = "₹ " + formatPrice(it.rightAmount.toString())
                binding?.tvLeftAmount?.setText("₹ " + formatPrice(it.maxAmount.toString()))

            } ?: resetView()
        }
        getViewModel().deleteResult.observe(this) {
            loadBills(selectedMonth)
        }
    }


    fun formatPrice(price: String): String {
        var amountForITems = price

        try {
            if (TextUtils.isEmpty(amountForITems)) {
                return amountForITems
            }
            if (amountForITems.length <= 3) {
                return amountForITems
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return amountForITems
        }

        try {
            amountForITems = formatDecimal(",###,###.##", BigDecimal(amountForITems))
        } catch (e: Exception) {
            // not a number: keep the value as it is
        }

        return amountForITems
    }

    private fun formatDecimal(pattern: String, value: BigDecimal): String {
        return DecimalFormat(pattern).format(value)
    }

    override fun initView() {
        adapter = BillListAdapter()
        resetView()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        binding?.recyclerView?.adapter = adapter


        val itemTouchHelper = BillItemTouchCallback()
        itemTouchHelper.setDragFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            .setSwipeFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            .setLongPressDragEnabled(false)

        val touchHelper = itemTouchHelper.attachToRecyclerView(binding?.recyclerView!!)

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
                actionState: Int
            ) {
                selectedItemKey = items[actionState].productCode!!
            }

            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == RecyclerView.NO_POSITION)
                    getViewModel().amountDelete(selectedItemKey)

            }
        }

        touchHelper.setAdapter(adapter!!).setActionListener(actionListener)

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

    fun loadBills(date: String) {
        if (!UserSession.isLoggedIn()) {
            resetView()
            return
        }
        getViewModel().amountList(if (TextUtils.isEmpty(date)) selectedMonth else date)
    }

    fun resetView() {
        binding?.tvLeftAmount?.text = "₹ 0"
        binding?.tvRightAmount?.text = "₹ 0"
        items.clear()
        adapter?.setList(null)
        binding?.llStateNormal?.visibility = View.VISIBLE
    }

    fun currentYearMonth(): String {
        val year =
            SimpleDateFormat("yyyy-MM", Locale.US)
        val dt = Date()
        return year.format(dt)
    }

}
