/*
 * Exposes a fixed two-element array of delay values through getDelays.
 */
package app.timing

object DurationConfig {
    fun getDelays(): LongArray = delays

    private val delays = longArrayOf(
        2000L,
        1250L
    )
}
