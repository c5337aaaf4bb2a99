/*
 * Dismisses the popup window on a touch outside it and returns true; every other touch event
 * returns false and is left unconsumed.
 */
package com.taldanex.ui.view

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

class PopupOutsideTouchListener(private val window: PopupWindow) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss()
            true
        } else {
            false
        }
    }
}
