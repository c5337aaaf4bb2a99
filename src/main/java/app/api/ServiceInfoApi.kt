/*
 * Turns the manager's app background and foreground notifications into suspend calls that resume
 * with the Boolean its delegate reports.
 */
package app.api

import com.taldanex.apigen.iface.ServiceInfoManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The call suspends until the delegate fires; if the delegate never fires, the coroutine never
 * resumes.
 */
suspend fun ServiceInfoManager.awaitDidEnterBackground(): Boolean = suspendCoroutine { cont ->
    didEnterBackground(ServiceInfoManager.DidEnterBackgroundResultDelegate { didEnterBackgroundResult ->
        cont.resume(
            didEnterBackgroundResult
        )
    })
}

suspend fun ServiceInfoManager.awaitDidEnterForeground(): Boolean = suspendCoroutine { cont ->
    didEnterForeground(ServiceInfoManager.DidEnterForegroundResultDelegate { didEnterForegroundResult ->
        cont.resume(
            didEnterForegroundResult
        )
    })
}
