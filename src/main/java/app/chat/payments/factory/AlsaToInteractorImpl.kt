/*
 * Sends pay and help messages through the injected gateway to the chat opened last. Both sends
 * share one private path.
 */
package app.chat.payments.factory

import app.chat.presenter.ChatInteractor
import app.alsato.AlsatoGateway
import io.reactivex.Completable
import javax.inject.Inject

class AlsaToInteractorImpl: ChatInteractor(), AlsaToInteractor {

    @Inject
    lateinit var alsaToRepository: AlsatoGateway

    override fun sendPayMessage(message: String): Completable {
        return Completable.fromCallable { sendAlsaToMessage(message) }
    }

    override fun sendHelpMessage(message: String): Completable {
        return Completable.fromCallable { sendAlsaToMessage(message) }
    }

    /**
     * The chat id is read when the Completable runs, not when it is built, so it names the chat
     * opened last at subscription time.
     */
    private fun sendAlsaToMessage(text: String) {
        alsaToRepository.sendChatMessage2(chatRepository.getLastOpenedChatId(), text)
    }
}
