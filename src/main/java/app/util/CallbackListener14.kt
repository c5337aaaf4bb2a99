/*
 * Dialog click listener running the given action, without calling dismiss itself.
 */
package app.util

import android.content.DialogInterface

class CallbackListener14(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        action()
    }
}
