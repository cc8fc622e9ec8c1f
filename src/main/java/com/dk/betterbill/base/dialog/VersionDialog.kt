/*
 * Shows a non-cancelable prompt built from a PackInfoData, whose validDays and packId go into
 * versionCode and method. show() only displays the dialog while versionCode is above 2. With
 * method 2 it appears on every call. With any other method it appears at most once per 24 hours,
 * using a timestamp kept in shared preferences. setVersionData must run before show(), because the
 * default versionCode of 1 blocks display.
 */
package com.dk.betterbill.base.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dk.betterbill.R
import com.dk.betterbill.databinding.DialogLayoutVersionBinding
import com.dk.betterbill.http.data.PackInfoData
import com.dk.betterbill.utils.SharePreferenceUtils

class VersionDialog(context: Context) :
    BaseLifecycleDialog<DialogLayoutVersionBinding>(context) {

    private var versionTime by SharePreferenceUtils("version", 0L)
    private var versionCode = 1
    private var method = 2

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun show() {
        // With the default versionTime of 0, the elapsed time is huge, so the first non-2 method
        // check always passes.
        if (2 < versionCode) {
            if (method == 2) {
                super.show()
            } else {
                val currentTime = System.currentTimeMillis()
                // This is the elapsed time in whole minutes. For example, 1500 minutes is at least
                // 1440, so the dialog shows, while 1439 keeps it hidden.
                val date = (currentTime - versionTime) / (1000 * 60)
                if (date >= 24 * 60) {
                    super.show()
                    // The timestamp is stored only after a successful show, so a skipped call does
                    // not restart the 24-hour window.
                    versionTime = currentTime
                }
            }
        }
    }

    fun setVersionData(
        data: PackInfoData,
        disagreeCallback: () -> Unit,
        agreeCallback: () -> Unit
    ) {
        // Both fields are unwrapped with !!, so a null validDays or packId throws here.
        versionCode = data.validDays!!
        method = data.packId!!
        viewBinding?.tvNumber?.text = data.validDays.toString()
        // When price is null or empty, the layout's existing content text is kept.
        if (TextUtils.isEmpty(data.price).not()) {
            viewBinding?.tvContent?.text = data.price
        }
        if (method == 2) {
            viewBinding?.tvBtnCancelHor?.text = context.getText(R.string.exit)
            viewBinding?.tvTips?.visibility = View.VISIBLE
        } else {
            viewBinding?.tvBtnCancelHor?.text = context.getText(R.string.cancel)
            viewBinding?.tvTips?.visibility = View.GONE
        }
        // Each button dismisses the dialog first and then runs its callback.
        viewBinding?.tvBtnCancelHor?.setOnClickListener {
            dismiss()
            disagreeCallback()
        }
        viewBinding?.tvBtnConfirmHor?.setOnClickListener {
            dismiss()
            agreeCallback()
        }
    }

    /**
     * This skips the call when already visible, and otherwise goes through the same gating in
     * show().
     */
    fun showLoading() {
        if (isShowing) {
            return
        }
        show()
    }
}
