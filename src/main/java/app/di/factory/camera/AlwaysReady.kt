package app.di.factory.camera

/**
 * An object that is always ready.
 *
 */
class AlwaysReady : Ready {
    /**
     * Checks if the object is ready.
     *
     * @return `true`
     */
    override val isReady: Boolean = true
}
