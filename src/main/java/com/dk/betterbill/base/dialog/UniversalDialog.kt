/*
 * A message dialog on BaseLifecycleDialog that cannot be cancelled. initData sets both buttons to
 * dismiss and then notify OnUniversalListener. One of the initUniversal variants fills in the
 * texts and stores the listener. The one-button and image variants always hide the cancel button,
 * while the four-text variant shows it only when a left label is given. Until a variant has stored
 * a listener, tapping a button only dismisses.
 */
package com.dk.betterbill.base.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dk.betterbill.databinding.DialogLayoutUniversalBinding
import com.dk.betterbill.utils.ImageGetterUtils
import strings.TextResolver

class UniversalDialog : BaseLifecycleDialog<DialogLayoutUniversalBinding> {

    constructor(context: Context) : super(context)
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Dismiss runs before the callback, so anything the listener opens appears after this
        // dialog is gone.
        viewBinding?.tvConfirmButton?.setOnClickListener {
            dismiss()
            onUniversalListener?.onRightClick()
        }
        viewBinding?.tvCancelButton?.setOnClickListener {
            dismiss()
            onUniversalListener?.onLeftClick()
        }
    }

    interface OnUniversalListener {
        fun onRightClick()
        fun onLeftClick()
    }

    private var onUniversalListener: OnUniversalListener? = null
    fun initUniversal(
        message: String, right: String, onUniversalListener: OnUniversalListener
    ) {
        viewBinding?.tvCancelButton?.visibility = View.GONE
        // The message is parsed as HTML here, while the four-text variant sets it as plain text.
        viewBinding?.message?.text = Html.fromHtml(message)
        viewBinding?.tvConfirmButton?.text = TextResolver.resolve(right, false)
        this.onUniversalListener = onUniversalListener
    }

    fun initUniversal(
        top: String,
        message: String,
        left: String,
        right: String,
        onUniversalListener: OnUniversalListener
    ) {
        // An empty top leaves the title view with whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(top)) {
            viewBinding?.title?.text = top
            viewBinding?.title?.visibility = View.VISIBLE
        }
        // Without a left label the dialog only offers the confirm button
        if (!TextUtils.isEmpty(left)) {
            viewBinding?.tvCancelButton?.text = TextResolver.resolve(left, false)
            viewBinding?.tvCancelButton?.visibility = View.VISIBLE
        } else viewBinding?.tvCancelButton?.visibility = View.GONE
        viewBinding?.message?.text = message
        viewBinding?.tvConfirmButton?.text = TextResolver.resolve(right, false)
        this.onUniversalListener = onUniversalListener
    }

    fun initUniversalForImage(
        title: String,
        message: String,
        right: String,
        activity: Activity,
        onUniversalListener: OnUniversalListener
    ) {
        // The plain title goes into the message view, and the HTML body goes into the scrollable
        // richText. Images in the body load through ImageGetterUtils bound to the activity. The
        // binding must already exist, since richText is forced with !!.
        viewBinding?.tvCancelButton?.visibility = View.GONE
        viewBinding?.message?.text = title
        viewBinding?.richScroll?.visibility = View.VISIBLE
        viewBinding?.richText?.visibility = View.VISIBLE
        viewBinding?.richText?.text =
            Html.fromHtml(message, ImageGetterUtils(viewBinding?.richText!!, activity), null)
        viewBinding?.tvConfirmButton?.text = TextResolver.resolve(right, false)
        this.onUniversalListener = onUniversalListener
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Calls show only when the dialog is not already visible, so repeated calls still show it
     * once.
     */
    fun showLoading() {
        if (isShowing) {
            return
        }
        show()
    }
}
