/*
 * No-argument callback that forwards each invocation to presenter.onExit().
 */
package com.taldanex.features.call_screen.single

import app.call.presenter.ControlsView

class ExitFunction(private val presenter: ControlsView) :Function0<Unit> {
    override fun invoke() {
        presenter.onExit()
    }
}
