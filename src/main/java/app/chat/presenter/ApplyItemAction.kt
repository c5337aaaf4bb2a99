package app.chat.presenter

import app.messages.webpage.Message2

class ApplyItemAction(
    // Chat activity that owns the presenter
    private val activity: BaseChatActivity<*>,
    // Message whose item gets focused
    private val message: Message2
) : () -> Unit {

    override fun invoke() {
        applyItem()
    }

    /**
     * Retrieves the presenter from the activity
     * and focuses the view on the item by its message ID.
     */
    private fun applyItem() {
        // This cast throws if the activity's presenter is not a MediaListView at the moment the
        // action is invoked.
        val chatView = activity.presenter as MediaListView
        chatView.onMessageDeleteClick(message.messageId)
    }
}
