package app.chat.presenter

import app.chat.message.ContainerFile
import g.a.x
import g.a.z

class ConditionalDeleteSubscriber constructor(
    private val file: ContainerFile,
    private val chat: ChatInteractor
) : z<Boolean> {

    override fun a(emitter: x<Boolean>) {
        if (file.duration > 1200L)
            emitter.b(false)
        else {
            if (chat.fileController.deleteFile(file.filePath))
                o.a.a.a("Failed to delete path: %s", file.filePath)
            emitter.b(true)
        }
    }
}
