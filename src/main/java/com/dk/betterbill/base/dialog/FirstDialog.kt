/*
 * Shows a dialog that cannot be cancelled, renders the bundled first_readme_html asset in a
 * WebView and passes its two button presses to a listener. The click handlers read the listener
 * field only when a press happens, so setOnFirstListener may be called before or after initData.
 * showLoading calls show only when the dialog is not already visible.
 */
package com.dk.betterbill.base.dialog

import android.content.Context
import android.os.Bundle
import com.dk.betterbill.databinding.DialogLayoutFirstBinding
import eu.readAsset
import eu.trimIndent

class FirstDialog(context: Context): BaseLifecycleDialog<DialogLayoutFirstBinding>(context) {
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The !! throws if readAsset returns null, so the asset must exist.
        viewBinding?.webView?.loadDataWithBaseURL(
            "about:blank",
            context.readAsset("first_readme_html")!!.trimIndent(false),
            "text/html",
            "utf-8",
            null
        )
        viewBinding?.tvCancelBtn?.setOnClickListener {
            // A press is dropped while isClickAllowed() is false, and neither button dismisses the
            // dialog, so it stays open unless the listener closes it.
            if (!isClickAllowed()) return@setOnClickListener
            onFirstDialogListener?.onLeftClick()
        }

        viewBinding?.tvConfirmButton?.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            onFirstDialogListener?.onRightClick()
        }
    }

    private var onFirstDialogListener: OnFirstDialogListener?= null
    fun setOnFirstListener(onFirstDialogListener: OnFirstDialogListener){
        this.onFirstDialogListener = onFirstDialogListener
    }

    fun showLoading() {
        if (isShowing) return
        show()
    }

    interface OnFirstDialogListener{
        fun onLeftClick()
        fun onRightClick()
    }

}
