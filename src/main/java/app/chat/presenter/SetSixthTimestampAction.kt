package app.chat.presenter

/**
 * Keeps only the activity and item ID; each invoke casts the current presenter and hands it the ID
 * unchanged.
 */
class SetSixthTimestampAction(
    // Reference to the activity containing the UI components
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Called when this lambda is invoked.
     * Forwards to the method that applies the timestamp logic.
     */
    override fun invoke() {
        applySixthTimestamp()
    }

    /**
     * Focuses the chat list item.
     */
    private fun applySixthTimestamp() {
        // Cast the presenter to the list view interface
        val v = activity.presenter as MediaListView
        // Focus the target item
        v.onMessageDeleteClick(itemId)
    }
}
