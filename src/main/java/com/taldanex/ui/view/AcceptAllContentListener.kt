/*
 * Lets every rich content commit from a keyboard report success, since onCommitContent returns
 * true without reading the content, flags or options.
 */
package com.taldanex.ui.view

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

object AcceptAllContentListener : InputConnectionCompat.OnCommitContentListener {
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean = true
}
