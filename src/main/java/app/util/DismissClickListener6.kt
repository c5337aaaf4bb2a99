/*
 * Closes the clicked dialog whichever button or item was pressed.
 */
package app.util

import android.content.DialogInterface

internal object DismissClickListener6 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
