/*
 * Function object whose invoke does nothing when called.
 */
package com.taldanex.ui.view

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
