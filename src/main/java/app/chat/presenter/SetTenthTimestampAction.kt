package app.chat.presenter

/**
 * Nothing is cached beyond the activity and itemId; the presenter cast happens on every invoke and
 * throws for other types.
 */
class SetTenthTimestampAction(
    // Reference to the activity containing the message list and UI.
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Invoked when the action is triggered.
     * Delegates to applyTenthTimestamp() for UI updates.
     */
    override fun invoke() {
        applyTenthTimestamp()
    }

    /**
     * Obtains the presenter from the activity
     * and focuses on the target item.
     */
    private fun applyTenthTimestamp() {
        // Cast the presenter to MediaListView for media-specific logic
        val v = activity.presenter as MediaListView
        // Focus the target message item
        v.onMessageDeleteClick(itemId)
    }
}
