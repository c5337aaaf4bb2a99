/*
 * Supplies a zero-argument callback that, when invoked, does nothing and returns Unit.
 */
package com.taldanex.features.callScreen.single

object CallSingleNoOpAction : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
        // NO_OP
    }

}
