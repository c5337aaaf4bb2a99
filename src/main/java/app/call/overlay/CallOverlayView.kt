package app.call.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.taldanex.R
import com.taldanex.features.call_screen.single.CallActivity

/** Shows the call bubble in a window of its own; a tap reopens [screen]. Needs the draw-over-apps permission. */
open class CallOverlayView(
    private val context: Context,
    private val windowManager: WindowManager,
    private val screen: Class<out Activity> = CallActivity::class.java
) : CallOverlay {

    private var bubble: View? = null

    override fun show() {
        if (bubble != null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        val view = ImageView(context).apply {
            setImageResource(R.drawable.icon_call_accept_notification)
            setOnClickListener {
                hide()
                context.startActivity(Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.END }
        windowManager.addView(view, params)
        bubble = view
    }

    override fun hide() {
        bubble?.let(windowManager::removeView)
        bubble = null
    }
}
