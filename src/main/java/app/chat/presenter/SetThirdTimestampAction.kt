package app.chat.presenter

class SetThirdTimestampAction(
    // Reference to the chat activity this action operates on
    private val activity: BaseChatActivity<*>,
    private val itemId: Long
) : () -> Unit {

    /**
     * Invoked when this object is called as a function.
     * Delegates to applyThirdTimestamp().
     */
    override fun invoke() {
        applyThirdTimestamp();
    }

    /**
     * Accesses the presenter and focuses the specific item.
     */
    private fun applyThirdTimestamp() {
        // This cast throws unless the activity's presenter is a MediaListView at invoke time;
        // itemId passes through unchanged.
        val v = activity.presenter as MediaListView
        // Focus the target item
        v.onMessageDeleteClick(itemId)
    }
}
