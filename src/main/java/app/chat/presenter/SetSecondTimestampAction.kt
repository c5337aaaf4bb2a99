package app.chat.presenter

class SetSecondTimestampAction(
    // Reference to the chat activity this action applies to
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Executes the action when the lambda is invoked.
     * It retrieves the presenter and focuses the item.
     */
    override fun invoke() {
        applySecondTimestamp();
    }

    /**
     * Retrieves the presenter and focuses the item.
     */
    private fun applySecondTimestamp() {
        // The cast requires the presenter to implement MediaListView when invoked; otherwise the
        // action throws instead of doing nothing.
        val v = activity.presenter as MediaListView
        // Focus the target item in the chat list
        v.onMessageDeleteClick(itemId)
    }
}
