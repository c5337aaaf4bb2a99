/*
 * This coroutine context element handles uncaught failures from launched coroutines. It logs only
 * the exception message through Timber, prefixed with AppLifecycle.
 */
package app.di

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("AppLifecycle error: ${exception.message}")
    }
}
