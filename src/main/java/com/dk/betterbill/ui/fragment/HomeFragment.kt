package com.dk.betterbill.ui.fragment

import android.text.TextUtils
import android.view.View
import com.dk.betterbill.R
import com.dk.betterbill.base.dialog.PickerViewDialog
import com.dk.betterbill.base.fragment.BaseVMFragment
import com.dk.betterbill.databinding.FragmentHomeBinding
import com.dk.betterbill.http.data.Receipt
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.vm.HomeViewModel
import web.UrlHelper
import java.math.BigDecimal
import java.text.DecimalFormat

class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {

    private var vip = false

    /**
     * When set, the main button is clicked automatically once home data has loaded.
     */
    var autoClick = false
    private var lockState = 0
    private var pageIndex = 0
    private var picker: PickerViewDialog? = null
    private var items: List<Receipt>? = null

    private var nickname = ""
    private var mainUrl = ""
    private var serviceUrl = ""
    private var agreementUrl = ""
    private var selectedAmount = ""
    private var featuredItem = ""
    private var formattedItems: MutableList<String> = mutableListOf()

    private var pageA: Boolean by SharePreferenceUtils("wealthP", false)


    private fun onOneBtnClick(view: View) {
        initWealthActivity(UrlHelper.buildUrl("", false))
    }

    private fun onCardTwoClick(view: View) {
        initWealthActivity(UrlHelper.buildUrl("", false))
    }


    private fun onCardThreeClick(view: View) {
        initWealthActivity(UrlHelper.buildUrl("", false))
    }

    private fun onCardFourClick(view: View) {
        initWealthActivity(UrlHelper.buildUrl("", false))
    }


    private fun formatDecimal(pattern: String, amount: BigDecimal): String {
        val formatter = DecimalFormat(pattern)
        return formatter.format(amount)
    }

    private fun prepareViewModel() {
        getViewModel().home.observe(this) { result ->

            result?.let { info ->

                val subscription = info.subscription
                val limitVal = info.limit
                vip = limitVal != null && limitVal == 1
                nickname = info.subtitle!!
                pageIndex = info.lockState

                subscription?.run {
                    mainUrl = title!!
                    viewBinding?.tvOneButton?.text = max
                }

                info.profile?.run {
                    serviceUrl = street!!
                    viewBinding?.tvLlText?.text = summaryText
                    viewBinding?.tvLlState?.visibility =
                        if (TextUtils.isEmpty(stateText)) View.GONE else View.VISIBLE
                    viewBinding?.tvLlState?.text = stateText
                }

                info.header?.run {
                    agreementUrl = name!!
                    viewBinding?.tvLlRight?.text = accountNumber
                }

                lockState = info.total!!

                selectedAmount = info.title!!
                items = info.items

                if (items != null && items!!.size > 0) {
                    formattedItems.clear()
                    items!!.indices.forEach { idx ->
                        val entry = items!![idx]
                        val amount = entry.receiptNo!!
                        formattedItems.add(formatPrice(amount))

                        val countFlag = entry.count
                        // A count of exactly 1, or the first item, marks the featured item
                        if ((countFlag != null && countFlag == 1) || idx == 0) {
                            featuredItem = amount
                        }
                    }

                    if (vip && lockState == 0) {
                        selectedAmount = featuredItem
                    }
                }

                viewBinding?.tvOneNumber?.setOnClickListener {
                    if (vip && lockState == 0) {
                        if (picker == null) {
                            picker = PickerViewDialog(requireActivity())
                        }
                        picker?.run {
                            initPickerView(
                                // the amounts as sent: the picker formats them for display
                                items.orEmpty().map { it.receiptNo!! },
                                "",
                                // the picker's entries: unit, a space and the shown amount
                                " " + formatPrice(selectedAmount),
                                object : PickerViewDialog.ChooseDialogListener {
                                    override fun onChoose(selection: String) {
                                        viewBinding?.tvOneNumber?.text = selection
                                        // the amount as the server sent it, not as shown
                                        selectedAmount = items?.getOrNull(formattedItems.indexOf(selection.trim()))?.receiptNo ?: selectedAmount
                                    }
                                }
                            )
                            showLoading()
                        }
                    }
                }

                updateAccountInfo(
                    vip,
                    selectedAmount,
                    info.totalAmount!!,
                    info.summary!!,
                    info.subNotice!!,
                    lockState
                )

                if (autoClick) {
                    viewBinding?.tvOneButton?.performClick()
                    autoClick = false
                }

            }

        }

        getViewModel().safeInfo.observe(this) { result ->
            result?.run {
                if (TextUtils.isEmpty(safeText)) {
                    viewBinding?.llSafeText?.visibility = View.GONE
                } else {
                    viewBinding?.ivSafeText?.text = safeText
                    viewBinding?.llSafeText?.visibility = View.VISIBLE
                }
            }

        }

    }

    /**
     * Initializes UI listeners, observes viewModel LiveData, and loads initial data.
     */
    override fun initView() {
        viewBinding?.let { view ->
            view.tvOneBtn.setOnClickListener(this::onOneBtnClick)
            view.cardTwo.setOnClickListener(this::onCardTwoClick)
            view.cardThree.setOnClickListener(this::onCardThreeClick)
            view.cardFour.setOnClickListener(this::onCardFourClick)
        }
        prepareViewModel()
        loadHomeIfNeeded()
        getViewModel().loadSafe()

        viewBinding?.tvOneButton?.setOnClickListener(this::onMainButtonClick)
        viewBinding?.llLeftButton?.setOnClickListener(this::onLeftButtonClick)
        viewBinding?.llRightButton?.setOnClickListener(this::onRightButtonClick)
    }

    private fun onMainButtonClick(view: View) {
        if (pageIndex == 0) {
            initWealthActivity(mainUrl, amount = selectedAmount)
        } else {
            requireActivity().runOnUiThread {
                navigateToTabIndex()
            }
        }
    }

    private fun onLeftButtonClick(view: View) {
        initWealthActivity(serviceUrl, amount = selectedAmount)
    }

    private fun onRightButtonClick(view: View) {
        initWealthActivity(agreementUrl, amount = selectedAmount)
    }

    private fun navigateToTabIndex() {
        (activity as MainActivity?)?.navigateToTab(pageIndex.toString())
    }

    /** Until home data arrives (or when signed out) the default amounts show. */
    override fun initOnFirstResume() {
        resetToDefaults()
    }

    fun resetToDefaults() {
        updateAccountInfo(false, "", "", "", "", 0)
        viewBinding?.tvOneButton?.text = getString(R.string.apply_now)
    }

    /**
     * Formats a numeric string as a thousand-separated decimal if it is longer than 3 characters.
     * Input that cannot be parsed is returned unchanged.
     */
    fun formatPrice(price: String): String {
        var formatted = price
        try {
            if (TextUtils.isEmpty(price)) {
                return price
            }
            if (price.length <= 3) {
                return price
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return price
        }
        try {
            formatted = formatDecimal(",###,###", BigDecimal(price))
        } catch (e: Exception) {
            // not a plain number: keep it unformatted
        }
        return formatted
    }

    /**
     * Shows a scrolling notice bar if the provided message is not empty, hides it otherwise.
     *
     * @param msg The notice text to display.
     */
    fun showScrollNotice(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            viewBinding?.llScroll?.visibility = View.GONE
        } else {
            viewBinding?.scrollNotice?.text = msg
            viewBinding?.llScroll?.visibility = View.VISIBLE
        }
    }

    /**
     * Updates account-related UI elements: available, total and used amounts, and optional notice visibility.
     *
     * @param showAmounts Whether to show the given amounts instead of the default ones.
     * @param available The available amount.
     * @param total The total amount.
     * @param used The amount already used.
     * @param notice Notice text; the notice is hidden when empty.
     * @param lock Lock state; not used here.
     */
    fun updateAccountInfo(
        showAmounts: Boolean,
        available: String,
        total: String,
        used: String,
        notice: String,
        lock: Int
    ) {
        if (!showAmounts) {
            viewBinding?.tvOneNumber?.text = "80,000"
            viewBinding?.tvTotalNumber?.text = "80,000"
            viewBinding?.tvUseNumber?.text = "0"
        } else {
            viewBinding?.tvOneNumber?.text = formatPrice(available)
            viewBinding?.tvTotalNumber?.text = formatPrice(total)
            viewBinding?.tvUseNumber?.text = formatPrice(used)
            if (TextUtils.isEmpty(notice)) {
                viewBinding?.llNotice?.visibility = View.GONE
            } else {
                viewBinding?.llNotice?.visibility = View.VISIBLE
                viewBinding?.tvNotice?.text = notice
            }

        }
    }


    /**
     * Loads home data when the user is logged in and pageA is not set.
     */
    fun loadHomeIfNeeded() {
        if (!UserManager.isLoggedIn()) {
            return
        }
        if(pageA){
            return
        }
        getViewModel().loadHome()
    }


    override fun onResume() {
        super.onResume()
        if(pageA){
            viewBinding?.llLoginOut?.visibility = View.VISIBLE
            viewBinding?.llLoginIn?.visibility = View.GONE
        }else{
            viewBinding?.llLoginOut?.visibility = View.GONE
            viewBinding?.llLoginIn?.visibility = View.VISIBLE
        }
    }
}
