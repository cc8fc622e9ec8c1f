/*
 * A horizontal row of five image views that shows a score from one to five. The icons are created
 * once inflation finishes, and each gets a fixed view id. Tapping the icon at index i calls
 * setIcon(i), which looks the icons up again by those ids to mark icons 0..i active and the rest
 * inactive. The tap then reports i + 1 as a string to the optional listener.
 */
package com.dk.betterbill.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dk.betterbill.R

class ScoreView : LinearLayout {

    /**
     * 未选中Icon集合
     */
    private val inactiveIcons = IntArray(5) { R.drawable.ic_rating }

    /**
     * 选中Icon集合
     */
    private val activeIcons = IntArray(5){R.drawable.ic_rating_action}

    /**
     * 可点击的ImageView的id
     */
    private var ids= intArrayOf(11,12,13,14,15)

    /**
     * dp转换px
     */
    private fun dpToPx(dp: Float): Int = (Resources.getSystem().displayMetrics.density * dp * 0.5f).toInt()

    /**
     * Icons are added only here, so a ScoreView built in code and never inflated from XML stays
     * empty.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0..4) {
            val icon = AppCompatImageView(context, null)
            val iconParams = LayoutParams(dpToPx(75f), dpToPx(75f))
            // setIcon finds icons through rootView by these ids, so they must not clash with other
            // views in the same window.
            icon.id = ids[i]
            icon.layoutParams = iconParams
            icon.scaleType = ImageView.ScaleType.FIT_XY
            icon.setImageResource(inactiveIcons[i])

            // Each listener captures its own index: tapping the third icon (i = 2) calls
            // setIcon(2) and reports "3".
            icon.setOnClickListener { handleIconClick(this,i,it) }

            addView(icon)
        }
    }

    companion object {

        private fun handleIconClick(view: ScoreView, i: Int, it: View) {
            view.setIcon(i)
            view.listener?.onScoreRating(view, "${i + 1}")
        }
    }

    /**
     * 设置选中Icon数量
     */
    fun setIcon(score: Int) {
        // A negative score skips activation, and the loop below then resets all five icons, e.g.
        // setIcon(-1) walks 4 down to 0 as inactive. The score must not exceed 4: with 4 the first
        // loop activates all and the second range 5..4 is empty.
        if (score < 0) {
        } else {
            for (i in 0..score) {
                // The lookup searches the whole view tree from rootView, not only this layout.
                val ivImageView = rootView.findViewById<AppCompatImageView>(ids[i])
                ivImageView.setImageResource(activeIcons[i])
            }
        }
        for (i in score + 1..4) {
            val ivImageView = rootView.findViewById<AppCompatImageView>(ids[i])
            ivImageView.setImageResource(inactiveIcons[i])
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // All three constructors end here, so the row is always horizontal.
        orientation = HORIZONTAL
    }

    /**
     * With no listener, a tap still updates the icons but reports nothing.
     */
    private var listener: ScoreRatingListener? = null

    fun setListener(listener: ScoreRatingListener?) {
        this.listener = listener
    }

    interface ScoreRatingListener {
        fun onScoreRating(view: View, score: String)
    }

}
