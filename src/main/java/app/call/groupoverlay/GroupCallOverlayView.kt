package app.call.groupoverlay

import android.content.Context
import android.view.WindowManager
import app.call.group.GroupCallInteractor
import app.call.overlay.CallOverlayView
import com.taldanex.features.call_screen.group.CallGroupActivity

/** The call bubble for a group call (of [callInteractor]); a tap reopens the group call screen. */
class GroupCallOverlayView(
    context: Context,
    windowManager: WindowManager,
    private val callInteractor: GroupCallInteractor
) : CallOverlayView(context, windowManager, CallGroupActivity::class.java), GroupCallOverlay
