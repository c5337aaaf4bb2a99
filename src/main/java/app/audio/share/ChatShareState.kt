package app.audio.share

/**
 * What the user is sharing or forwarding: kept by the share repository while the target chat or contact is chosen.
 */
abstract class ChatShareState {
    var chatId: Long = -1L
    var contactId: Long = -1L
    var isPushOpened: Boolean = false

    fun select(id: Long) {
        contactId = id
    }

    fun deselect(id: Long) {
        if (contactId == id) contactId = -1L
    }
}
