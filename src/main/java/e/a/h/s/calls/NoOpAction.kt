/*
 * Default completion action that does nothing when invoked.
 */
package e.a.h.s.calls

object NoOpAction : () -> Unit {
    fun doNothing() {
        // no-op
    }

    override operator fun invoke() {
        doNothing()
    }
}
