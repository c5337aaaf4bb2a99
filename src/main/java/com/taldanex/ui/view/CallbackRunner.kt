/*
 * Wraps a callback so that each invoke runs it exactly once, nothing more.
 */
package com.taldanex.ui.view

class CallbackRunner(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
