/*
 * Dialog button listener that runs the action first, then dismisses the dialog.
 */
package app.util

import android.content.DialogInterface

class CallbackAndDismissListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        action()
        dialogInterface.dismiss()
    }
}
