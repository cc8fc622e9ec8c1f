package com.dk.betterbill.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import eu.TextTransformer

open class WealthTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Every text is run through TextTransformer.process before display. toString() drops any spans
     * on the incoming text; null shows as an empty text.
     */
    public override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(TextTransformer.process(text?.toString() ?: "", false), type)
    }
}
