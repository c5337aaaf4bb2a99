/*
 * Emits a file name for a text export, made from txt_msg_, the device timestamp and .txt.
 */
package app.chat.presenter

import app.util.DeviceUtils
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object ExportFileNameSubscriber : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        emitter.onSuccess("txt_msg_${DeviceUtils.timestamp()}.txt")
    }
}
