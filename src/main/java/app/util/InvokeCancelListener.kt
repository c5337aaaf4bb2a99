/*
 * Runs the stored action when the dialog is cancelled and does not touch the dialog.
 */
package app.util

import android.content.DialogInterface

internal class InvokeCancelListener(
    private val action: () -> Unit
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        action.invoke()
    }
}
