/*
 * View that can set its title and close itself, handing back a Uri.
 */
package app.base.image

import android.net.Uri
import app.base3.NavigableView

interface FileView : NavigableView {
    fun setTitle(title: String)
    fun closeView(uri: Uri)
}
