package app.di.factory.camera

/**
 * An interface for objects that can become ready.
 *
 */
interface Ready {
    /**
     * Checks if the object is ready.
     *
     * @return `true` if ready, `false` otherwise
     */
    val isReady: Boolean
}
