/*
 * Stateless singleton dialog click listener that just dismisses the dialog.
 */
package app.util

import android.content.DialogInterface

object DismissListener15 : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
