package app.chat.presenter

// Lambda object that takes an item ID and focuses it in the chat activity
class SetFirstTimestampAction(
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {
    /**
     * Called when the lambda is invoked.
     * Forwards the call to the actual logic method.
     */
    override fun invoke() {
        applyFirstTimestamp()
    }

    /**
     * Retrieves the chat presenter from the activity
     * and focuses the view on the item with the specified itemId.
     */
    private fun applyFirstTimestamp() {
        // The presenter is fetched at invoke time, so a presenter swapped after construction is
        // the one that receives itemId.
        val presenter = activity.presenter as MediaListView
        // Focus the target item in the list
        presenter.onMessageDeleteClick(itemId)
    }
}
