/*
 * Intercepts paste in a single code box, so that a parent can spread pasted text over several
 * boxes or refuse it. The listener receives the clipboard's first item as text, and the boolean it
 * returns decides whether the normal paste follows.
 */
package com.dk.betterbill.ui.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * One box of VoiceCodeView. A paste is handed to the listener set with setSafeCodeEditListener,
 * with this box's id and the clipboard text; the box pastes the text itself only when the listener
 * returns true.
 */
class CodeEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var safeCodeEditListener: ((Int, String) -> Boolean)? = null

    fun setSafeCodeEditListener(listener: (position: Int, text: String) -> Boolean) {
        safeCodeEditListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = safeCodeEditListener
        // Only the two paste actions are intercepted, and only when a listener is set; cut, copy
        // and select-all go straight to the default handling.
        if (listener != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip
            // An empty or missing clip still reaches the listener, as an empty string.
            val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context).toString() else ""
            // Returning true here marks the menu action as handled, so nothing is pasted into this
            // box.
            if (!listener(getId(), text)) return true
        }
        return super.onTextContextMenuItem(id)
    }
}
