package app.chat.presenter

// Custom lambda that focuses an item in the chat UI
class SetNinthTimestampAction(
    // Reference to the current chat activity
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Triggered when this lambda is invoked.
     * Calls the method that performs the UI interaction.
     */
    override fun invoke() {
        applyNinthTimestamp()
    }

    /**
     * Retrieves the presenter from the current activity
     * and focuses the target item.
     */
    private fun applyNinthTimestamp() {
        // The presenter is read fresh on every call; if it is null or another type, this cast
        // throws.
        val v = activity.presenter as MediaListView
        // Focus the target item
        v.onMessageDeleteClick(itemId)
    }
}
