/*
 * Stateless singleton dialog click listener that just dismisses the dialog.
 */
package app.util

import android.content.DialogInterface

object DismissListener14 : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
