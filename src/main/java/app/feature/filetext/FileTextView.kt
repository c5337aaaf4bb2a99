/*
 * View contract that receives a file's text body and the title to show.
 */
package app.feature.filetext

import app.base3.NavigableView

interface FileTextView: NavigableView {
    fun setText(text: String)
    fun setTitle(title: String)
}
