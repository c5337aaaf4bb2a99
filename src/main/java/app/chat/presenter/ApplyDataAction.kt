package app.chat.presenter

import app.messages.webpage.Message2

class ApplyDataAction(
    private val activity: BaseChatActivity<*>,
    private val message: Message2
) : () -> Unit {

    /**
     * Called when the lambda is executed.
     * It triggers the action to apply data and update the UI.
     */
    override fun invoke() {
        applyData()
    }

    /**
     * Retrieves the presenter associated with the activity
     * and focuses the item in the chat view using the message ID.
     */
    private fun applyData() {
        // The presenter is read when the action runs; a null presenter or one that is not a
        // MediaListView makes this cast throw.
        val v = activity.presenter as MediaListView
        // Focus the specific message item
        v.onMessageDeleteClick(message.messageId)
    }
}
