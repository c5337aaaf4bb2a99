/*
 * Closes the clicked dialog whichever button or item was pressed.
 */
package app.util

import android.content.DialogInterface

object DismissClickListener31 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
