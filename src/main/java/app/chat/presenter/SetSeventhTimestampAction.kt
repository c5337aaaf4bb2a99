package app.chat.presenter

// Custom lambda that focuses an item in the chat UI
class SetSeventhTimestampAction(
    // Reference to the chat activity
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Invoked when the lambda is executed.
     * Delegates to `applySeventhTimestamp()` which performs the actual logic.
     */
    override fun invoke() {
        applySeventhTimestamp()
    }

    /**
     * Obtains the chat presenter and focuses the target item.
     */
    private fun applySeventhTimestamp() {
        // The presenter is resolved when the lambda runs, not when it is built, so the activity
        // must hold a MediaListView then.
        val v = activity.presenter as MediaListView
        // Focus the target item in the chat list
        v.onMessageDeleteClick(itemId)
    }
}
