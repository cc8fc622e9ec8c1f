/*
 * Makes a WealthTextView run its text as an endless one-line marquee, whether it is built from
 * code or from XML.
 */
package com.dk.betterbill.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * The notice bar's text: one line that scrolls (marquee) when it is wider than the view. A marquee
 * only runs in a selected or focused view, so the view marks itself selected.
 */
class WealthScrollingTextView : WealthTextView {
    constructor(context: Context) : super(context) {
        scrollWhenLong()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scrollWhenLong()
    }

    private fun scrollWhenLong() {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 is the platform's value for repeating the marquee forever.
        marqueeRepeatLimit = -1
        isSelected = true
    }
}
