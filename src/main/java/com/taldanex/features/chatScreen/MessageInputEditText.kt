/*
 * EditText that tells an optional OnPasteListener when the paste item of its text context menu is
 * chosen.
 */
package com.taldanex.features.chatScreen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.core.ui.input.OnPasteListener

class MessageInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @JvmField
    var listener: OnPasteListener? = null

    fun setOnPasteListener(listener: OnPasteListener) {
        this.listener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The listener is told before super performs the paste, and the menu result still comes
        // from super.
        if (id == android.R.id.paste)
            listener?.onPaste()
        return super.onTextContextMenuItem(id)
    }

}
