package app.util

/**
 * A no-op callback which does nothing.
 */
object NoOpCallback : () -> Unit {
    /**
     * Single shared instance usable wherever a () -> Unit is required but nothing should happen.
     */
    override fun invoke() {
        // no-op
    }
}
