/*
 * Forwards each AlsatoGateway call unchanged to a manager on the inherited gateway: states for
 * consent, chats for messages, contacts for the synchronous id lookup.
 */
package app.alsato

import app.base.BaseGatewayScope

class AlsatoGatewayImpl : BaseGatewayScope(), AlsatoGateway {
    override fun alsatoConsentCompleted2(consented: Boolean, consentIs: String, code: String) {
        gateway.statesManager.alsatoConsentCompleted(consented, consentIs, code)
    }

    override fun sendChatMessage2(chatId: Long, message: String) {
        gateway.chatsManager.sendChatMessage(chatId, message)
    }

    override fun getAlsatoContactId(): Long =
        gateway.contactsManager.getAlsatoContactIdSync()

}
