package app.util

/** Callback that does nothing. */
object NoOpAction : () -> Unit {
    /**
     * Empty body: callers can pass a () -> Unit that does no work.
     */
    override fun invoke() {
    }
}
