package com.taldanex.ui.view

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** A TextInputEditText that pastes the clipboard as plain text only (like [EditTextOnlyText]). */
class TextInputEditTextOnlyText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData? = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val text = clip.getItemAt(clip.itemCount - 1).coerceToText(context).toString()
                clipboard.setPrimaryClip(ClipData(ClipDescription("text", arrayOf("text/plain")), ClipData.Item(text)))
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
