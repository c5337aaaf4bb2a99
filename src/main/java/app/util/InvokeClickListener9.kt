/*
 * Runs the stored action on any dialog click and does not dismiss the dialog itself.
 */
package app.util

import android.content.DialogInterface

internal class InvokeClickListener9(
    private val action: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        action.invoke()
    }

}
