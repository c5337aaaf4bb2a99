/*
 * Callback contract delivering either a typed result or a thrown failure.
 */
package app.di.audio

interface ResultCallback<T> {

    fun onSuccess(result: T)

    fun onError(throwable: Throwable)
}
