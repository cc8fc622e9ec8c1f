/*
 * A blocking progress dialog that back presses and outside touches cannot close, so the caller has
 * to call dismiss. showLoading skips show when the dialog is already visible.
 */
package com.dk.betterbill.base.dialog

import android.content.Context
import android.os.Bundle
import com.dk.betterbill.databinding.DialogLayoutLoadingBinding

class LoadingDialog(context: Context): BaseLifecycleDialog<DialogLayoutLoadingBinding>(context) {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    fun showLoading() {
        if (isShowing) return
        show()
    }

}
