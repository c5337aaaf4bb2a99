/*
 * Forwards each invoke call straight to the wrapped no-argument callback and adds nothing else.
 */
package com.taldanex.ui.view

class CallbackForwarder(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
