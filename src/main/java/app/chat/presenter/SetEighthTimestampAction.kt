package app.chat.presenter

/**
 * Holds only the activity and an item ID; the presenter is resolved on each invoke and receives
 * the ID unchanged.
 */
class SetEighthTimestampAction(
    // Reference to the current chat activity
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Triggered when the lambda is executed.
     * This starts the process to apply the eighth timestamp.
     */
    override fun invoke() {
        applyEighthTimestamp()
    }

    /**
     * Obtains the presenter and focuses on the specified item.
     */
    private fun applyEighthTimestamp() {
        // Cast it to MediaListView to access the view-related logic
        val v = activity.presenter as MediaListView
        // Focus the specific item
        v.onMessageDeleteClick(itemId)
    }
}
