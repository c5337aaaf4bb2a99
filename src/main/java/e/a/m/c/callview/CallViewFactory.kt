package e.a.m.c.callview

import app.sound.AndroidCallSounds
import app.sound.CallSounds
import com.taldanex.features.call_screen.foreground_service.CallService

/** Makes the call service's sounds (ringing, dialing, established, reconnecting, end). */
class CallViewFactory {
    fun createCallView(service: CallService): CallSounds = AndroidCallSounds(service)
}
