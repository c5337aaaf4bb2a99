/*
 * Function object whose invoke runs the stored callback once, with no extra steps.
 */
package com.taldanex.ui.view

class CallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
