/*
 * Adapts a no-argument callback so each invocation calls presenter.onBluetoothClicked().
 */
package com.taldanex.features.call_screen.single

import app.call.presenter.ControlsView

class BluetoothClickFunction(private val presenter: ControlsView) :Function0<Unit> {
    override fun invoke() {
        presenter.onBluetoothClicked()
    }
}
