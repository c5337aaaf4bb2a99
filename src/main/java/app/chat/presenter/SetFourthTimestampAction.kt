package app.chat.presenter

// Custom lambda object that acts as an action to perform on the chat UI
class SetFourthTimestampAction(
    // Reference to the chat activity whose UI will be updated
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Called when this object is used like a function.
     * Delegates the logic to applyFourthTimestamp().
     */
    override fun invoke() {
        applyFourthTimestamp();
    }

    /**
     * Retrieves the presenter and focuses on the target item.
     */
    private fun applyFourthTimestamp() {
        // itemId is forwarded as is; a presenter that is not a MediaListView at this point makes
        // the cast throw.
        val v = activity.presenter as MediaListView
        // Focus the target item in the chat list
        v.onMessageDeleteClick(itemId)
    }
}
