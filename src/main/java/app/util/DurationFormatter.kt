/*
 * Turns a count of seconds into a zero-padded "mm:ss" string.
 */
package app.util

import java.util.concurrent.TimeUnit

object DurationFormatter {
    /**
     * Whole hours are dropped: 3725 s gives 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so
     * "02:05".
     */
    fun formatDuration(durationSeconds: Long): String =
        String.format(
            "%02d:%02d",
            TimeUnit.SECONDS.toMinutes(durationSeconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationSeconds)),
            TimeUnit.SECONDS.toSeconds(durationSeconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(durationSeconds)),
        )
}
