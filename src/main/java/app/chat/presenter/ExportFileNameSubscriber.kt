package app.chat.presenter

import app.util.DeviceUtils
import g.a.x
import g.a.z

object ExportFileNameSubscriber : z<String> {
    override fun a(emitter: x<String>) {
        emitter.b("txt_msg_${DeviceUtils.timestamp()}.txt")
    }
}
