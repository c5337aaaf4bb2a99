package app.chat.presenter

class SetFifthTimestampAction(
    // Reference to the chat activity this action is applied to
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Called when this object is invoked like a function.
     * Delegates the logic to applyFifthTimestamp().
     */
    override fun invoke() {
        applyFifthTimestamp();
    }

    /**
     * Gets the presenter from the activity
     * and focuses the item by ID.
     */
    private fun applyFifthTimestamp() {
        // The cast fails with an exception unless the activity's presenter implements
        // MediaListView when this action runs.
        val v = activity.presenter as MediaListView
        // Focus the target item
        v.onMessageDeleteClick(itemId)
    }
}
