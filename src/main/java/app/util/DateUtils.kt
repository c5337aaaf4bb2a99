package app.util

object DateUtils {
    @JvmStatic
    fun formatTime(time: Long): String = DeviceUtils.formatTime(time)
}
