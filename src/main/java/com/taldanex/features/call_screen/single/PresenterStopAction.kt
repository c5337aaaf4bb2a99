/*
 * No-argument callback that casts the activity's presenter to ControlsView and calls restore() on
 * it.
 */
package com.taldanex.features.call_screen.single

import app.call.presenter.ControlsView

class PresenterStopAction(private val activity: CallActivity) :Function0<Unit> {
    override fun invoke() {
        (activity.presenter as ControlsView).restore()
    }
}
