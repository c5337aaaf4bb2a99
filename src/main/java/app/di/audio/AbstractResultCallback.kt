package app.di.audio

/**
 * Subclasses only have to handle results; errors are dropped unless onError is overridden.
 */
abstract class AbstractResultCallback<T> : ResultCallback<T> {

    /**
     * Is called with the received result
     *
     * @param result is the received result
     */
    abstract override fun onSuccess(result: T)

    /**
     * Ignores the received exception by default
     *
     * @param throwable is the received exception
     */
    override fun onError(throwable: Throwable) {
    }
}
