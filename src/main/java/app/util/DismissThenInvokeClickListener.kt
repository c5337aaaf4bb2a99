package app.util

import android.content.DialogInterface

/**
 * A [DialogInterface.OnClickListener] which first calls dismiss on the dialog that was clicked, and then invokes a given
 * [action].
 * @param action a function on type [() -> Unit] to be run after the dialog is dismissed.
 */
internal class DismissThenInvokeClickListener(
    private val action: () -> Unit
) : DialogInterface.OnClickListener {
    /**
     * If action throws, the dialog has already been dismissed; which is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        action.invoke()
    }
}
