/*
 * Sends a dialog click to one of four actions, chosen by the position of the clicked item.
 */
package app.util

import android.content.DialogInterface

internal class MultiChoiceClickListener(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val fourth: () -> Unit,
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Values 0 to 3 pick first to fourth. Any other value, such as -1 for a dialog button,
        // matches no branch, so nothing runs.
        when (which) {
            0 -> { first() }
            1 -> { second() }
            2 -> { third() }
            3 -> { fourth() }
        }
    }
}
