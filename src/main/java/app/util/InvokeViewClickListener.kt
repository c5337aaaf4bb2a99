/*
 * Runs the stored action on any view click; the view argument, which may be null, is ignored.
 */
package app.util

import android.view.View

internal class InvokeViewClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.invoke()
    }
}
