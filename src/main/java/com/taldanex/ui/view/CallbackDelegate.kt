/*
 * Wraps a no-argument callback as a function object, so each invoke runs it once.
 */
package com.taldanex.ui.view

class CallbackDelegate(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
