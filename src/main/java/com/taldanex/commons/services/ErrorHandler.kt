/*
 * Coroutine exception handler used by the messaging service. It logs only the exception's message
 * as a warning and does not rethrow, so a failed coroutine ends without crashing.
 */
package com.taldanex.commons.services

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class ErrorHandler(
        key: CoroutineContext.Key<*>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w("AppFirebaseMessagingService error: ${exception.message}")
    }

}
