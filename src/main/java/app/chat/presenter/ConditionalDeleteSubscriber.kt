/*
 * Emits whether a container file was deleted: a duration above 1200 keeps the file and yields
 * false, otherwise its path is deleted and true is emitted.
 */
package app.chat.presenter

import app.chat.message.ContainerFile
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

class ConditionalDeleteSubscriber constructor(
    private val file: ContainerFile,
    private val chat: ChatInteractor
) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        if (file.duration > 1200L)
            emitter.onSuccess(false)
        else {
            // A failed delete is only logged; the Single still succeeds with true.
            if (!java.io.File(file.filePath).delete())
                Timber.d("Failed to delete path: %s", file.filePath)
            emitter.onSuccess(true)
        }
    }
}
