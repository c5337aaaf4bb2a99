package app.call.service

import app.sound.AndroidCallSounds
import app.sound.CallSounds
import com.taldanex.data.callService.CallForegroundService

abstract class CallServiceFactory {
    companion object Factory {
        @JvmStatic
        fun createCallService(service: CallForegroundService): CallSounds =
            AndroidCallSounds(service)
    }
}
