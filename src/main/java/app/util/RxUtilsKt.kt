/*
 * Subscribes to Completables with default callbacks: completion does nothing unless a callback is
 * given, and errors are logged through Timber.
 */
package app.util

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import timber.log.Timber

fun subscribeCompletable(
    completable: Completable,
    onComplete: () -> Unit = {}
): Disposable = completable.subscribeCompletable(onComplete)

/**
 * related to rxjava :x
 */
fun Completable.subscribeCompletable(
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = { Timber.e(it) }
): Disposable =
    subscribe({ onComplete() }, { onError(it) })

fun Completable.subscribeCompletableDefault(): Disposable = subscribeCompletable()
