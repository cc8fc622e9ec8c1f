/*
 * A one-button notice dialog built on the shared universal layout. initData hides the cancel
 * button and message and shows the title. Its confirm button closes the dialog and then notifies
 * the listener stored by initUniversal. Because the click handler reads that listener only when
 * pressed, initUniversal may run before or after initData.
 */
package com.dk.betterbill.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dk.betterbill.databinding.DialogLayoutUniversalBinding
import eu.trimIndent

class NetworkDialog(context: Context): BaseLifecycleDialog<DialogLayoutUniversalBinding>(context) {
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding?.tvConfirmButton?.setOnClickListener {
            // Dismissal comes before the callback, so the dialog closes even when no listener was
            // set.
            dismiss()
            onUniversalListener?.onRightClick()
        }
        viewBinding?.tvCancelButton?.visibility = View.GONE
        viewBinding?.title?.visibility = View.VISIBLE
        viewBinding?.message?.visibility = View.GONE

        viewBinding?.title?.text = "".trimIndent(false)
        viewBinding?.tvConfirmButton?.text = "".trimIndent(false)

    }
    /**
     * Stays null until initUniversal runs, so a confirm press before then only dismisses.
     */
    private var onUniversalListener: OnUniversalListener?= null
    fun initUniversal(onUniversalListener: OnUniversalListener){
        this.onUniversalListener = onUniversalListener
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun showLoading() {
        if (isShowing) return
        show()
    }

    interface OnUniversalListener{
        fun onRightClick()
    }

}
