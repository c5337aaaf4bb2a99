package app.util

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * related to rxjava :x
 */
fun Completable.subscribeCompletable(
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = { o.a.a.c(it) }
): Disposable =
    subscribe({ onComplete() }, { onError(it) })
