/*
 * Listens for the keyboard's search action and hands the field's current text to the callback.
 */
package com.taldanex.ui.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeSubmitListener(
    private val callback: (String) -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only search is consumed; any other action returns false, so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            callback(textView.text.toString())
            return true
        }
        return false
    }
}
