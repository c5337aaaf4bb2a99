package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object DeviceUtils {
    private lateinit var appContext: Context
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnline() = isNetworkConnected()

    @JvmStatic
    fun isConnectedToServer() = isNetworkConnected()

    @JvmStatic
    fun showSize(size: Long): String = Formatter.formatShortFileSize(appContext, size)

    @JvmStatic
    fun formatFileSize(size: Long) = showSize(size)

    @JvmStatic
    fun formatTime(time: Long): String = SimpleDateFormat(Hour24Pattern(), Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun formatDuration(seconds: Long) = DurationFormatter.formatDuration(seconds)

    @JvmStatic
    fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    @JvmStatic
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun runOnMain(action: Runnable) {
        mainHandler.post(action)
    }

    @JvmStatic
    fun runDelayed(action: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(action, delayMillis)
    }

    @JvmStatic
    fun showSnackbar(view: View, text: String, duration: Int, action: String?, actionColor: Int, backgroundColor: Int, textColor: Int) {
        val snackbar = Snackbar.make(view, text, duration)
        if (action != null) snackbar.setAction(action) { snackbar.dismiss() }.setActionTextColor(actionColor)
        if (backgroundColor != 0) snackbar.setBackgroundTint(backgroundColor)
        if (textColor != 0) snackbar.setTextColor(textColor)
        snackbar.show()
    }
}
