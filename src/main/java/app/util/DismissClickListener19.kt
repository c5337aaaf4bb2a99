/*
 * Closes the clicked dialog whichever button or item was pressed.
 */
package app.util

import android.content.DialogInterface

internal object DismissClickListener19 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
