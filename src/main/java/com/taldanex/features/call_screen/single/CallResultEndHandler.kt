/*
 * PermissionResult callback that never reads its argument and always shows the activity's
 * permission-denied toast.
 */
package com.taldanex.features.call_screen.single

import app.audio.permission.PermissionResult
import app.util.showPermissionDeniedToast

class CallResultEndHandler(private val activity: CallActivity) :Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        activity.showPermissionDeniedToast()
    }
}
