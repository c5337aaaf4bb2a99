/*
 * Produces the call sound player bound to a given foreground call service.
 */
package app.call.service

import app.sound.AndroidCallSounds
import app.sound.CallSounds
import com.taldanex.features.call_screen.foreground_service.CallService as CallForegroundService

abstract class CallServiceFactory {
    companion object Factory {
        @JvmStatic
        fun createCallService(service: CallForegroundService): CallSounds =
            AndroidCallSounds(service)
    }
}
