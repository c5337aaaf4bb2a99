/*
 * Edit text that tells keyboards it takes image content but only acknowledges each commit, and
 * flattens the clipboard to plain text before a paste. Both overrides adjust state first and then
 * defer to the default AppCompatEditText handling.
 */
package com.taldanex.ui.view

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat

class EditTextOnlyText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // With no base connection, null is returned before any MIME types are set.
        val ic = super.onCreateInputConnection(editorInfo) ?: return null

        val onCommit = AcceptAllContentListener

        EditorInfoCompat.setContentMimeTypes(
            editorInfo,
            arrayOf("image/*", "image/png", "image/gif", "image/jpeg", "image/webp")
        )

        // Committed content goes to the listener, which returns true and inserts nothing into the
        // text.
        return InputConnectionCompat.createWrapper(ic, editorInfo, onCommit)
    }

    // Replaces the clipboard content with its plain text form before pasting
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste){
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val clip: ClipData? = clipboard.getPrimaryClip()
                if (clip != null) {
                    // Only the last item of the clip is kept, converted to text with coerceToText.
                    val text = clip.getItemAt(clip.getItemCount() - 1).coerceToText(context).toString()
                    // This overwrites the system clipboard itself, so the plain-text version stays
                    // after the paste.
                    clipboard.setPrimaryClip(ClipData(ClipDescription("text", arrayOf("text/plain")), ClipData.Item(text)))
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
