/*
 * View contract that receives a loaded file name to show as its title.
 */
package app.feature.filename

import app.base3.NavigableView

interface FileNameView: NavigableView {
    fun setTitle(title: String)
}
