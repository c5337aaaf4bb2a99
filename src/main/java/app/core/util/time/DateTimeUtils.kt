package app.core.util.time

import app.util.DurationFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Formats chat dates and voice message times (milliseconds) for the chat screens. */
class DateTimeUtils @Inject constructor() {

    fun formatDate(time: Long): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(time))

    fun format(millis: Long): String = DurationFormatter.formatDuration(millis / 1000)

    fun formatTime(millis: Long): String = format(millis)

    fun formatDuration(millis: Long): String = format(millis)
}
