/*
 * A rating dialog that cannot be cancelled by back or outside touch. The score view writes each
 * pick into mScore, and safeChangView updates the layout to match. Submitting with no score shows
 * a toast and keeps the dialog open. Score "5" launches a store intent first, then every submit
 * reports through onPost and dismisses. ScoreListener also gets numeric onPopup codes: 10 on show,
 * 30 on close and 50 after the store launch, so setListener must be called before show for code 10
 * to arrive.
 */
package com.dk.betterbill.base.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dk.betterbill.R
import com.dk.betterbill.databinding.DialogLayoutScoreBinding
import com.dk.betterbill.ui.view.ScoreView
import navigation.StoreNavigator
import strings.TextResolver

class ScoreDialog(context: Context) : Dialog(context) {

    private var viewBinding: DialogLayoutScoreBinding? = null
    /**
     * Last chosen score as a string; "0" means nothing picked yet and blocks submission.
     */
    private var mScore: String = "0"

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        viewBinding = DialogLayoutScoreBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)

        viewBinding?.et?.hint = TextResolver.resolve(context.getString(R.string.continue_to), false)
        viewBinding?.closeIv?.setOnClickListener {
            // The close icon reports code 30 and dismisses without ever calling onPost.
            listener?.onPopup(30)
            dismiss()
        }

        viewBinding?.tvCancelButton?.setOnClickListener {
            val content = viewBinding?.et?.text.toString()
            // No score picked yet, so warn and return, leaving the dialog open.
            if (mScore == "0") {
                Toast.makeText(context, TextResolver.resolve(context.getString(R.string.give), false), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (mScore == "5") {
                // A top rating sends the user on to the store page of the app
                StoreNavigator.launch(
                    context,
                    StoreNavigator.createIntent(
                        context,
                        StoreNavigator.buildLink(TextResolver.resolve("", false) + "com.wealth.snap.final")
                    )
                )
                listener?.onPopup(50)
            }
            // jumpGp is 1 only for score "5". For example, score "3" with remark "slow" posts (0,
            // "3", "slow"). The remark is read from the field even when it is hidden for a five.
            listener?.onPost(if (mScore == "5") 1 else 0, mScore, content)
            dismiss()
        }

        viewBinding?.scoreView?.setListener(object : ScoreView.ScoreRatingListener {
            override fun onScoreRating(view: View, score: String) {
                mScore = score
                safeChangView()
            }
        })

        viewBinding?.et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    val text = s.toString()
                    // Shows the current length over 200, e.g. 37 characters gives "37/200"; this
                    // watcher only displays the count and does not cut the text.
                    viewBinding?.num?.text = String.format("%s/200", text.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Runs after every score change, so the remark area and button text always follow the latest
     * mScore.
     */
    private fun safeChangView() {
        val isGreatPraise = "5" == mScore
        // The remark input is only shown for ratings below five
        if (isGreatPraise) {
            viewBinding?.editLl?.visibility = View.GONE
            viewBinding?.tvCancelButton?.text = TextResolver.resolve("", false)
        } else {
            viewBinding?.editLl?.visibility = View.VISIBLE
            viewBinding?.tvCancelButton?.text = TextResolver.resolve("", false)
        }
        val textView: TextView? = viewBinding?.tips

        // Only scores "1" to "5" touch the tips text; any other value leaves it unchanged.
        when (mScore) {
            "1", "2", "3", "4", "5" -> {
                textView?.text = TextResolver.resolve("", false)
            }
        }
    }

    interface ScoreListener {
        fun onPost(jumpGp: Int, grade: String, remark: String)
        fun onPopup(type: Int)
    }

    private var listener: ScoreListener? = null

    fun setListener(listener: ScoreListener) {
        this.listener = listener
    }

    override fun show() {
        super.show()
        try {
            // Code 10 is reported on each display, and the remark is cleared so a reused dialog
            // starts empty.
            listener?.onPopup(10)
            viewBinding?.et?.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips show when already visible, which would otherwise report code 10 again and wipe the
     * typed remark.
     */
    fun showLoading() {
        if (isShowing) {
            return
        }
        show()
    }
}
