/*
 * Declares calls to report a consent result, send a chat message, and fetch a contact id.
 */
package app.alsato

interface AlsatoGateway {
    fun alsatoConsentCompleted2(
        consented: Boolean,
        consentIs: String,
        code: String
    )

    fun sendChatMessage2(
        chatId: Long,
        message: String
    )

    fun getAlsatoContactId(): Long
}
