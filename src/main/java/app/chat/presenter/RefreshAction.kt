package app.chat.presenter

class RefreshAction(
    // Reference to the chat activity this action will modify
    private val activity: BaseChatActivity<*>
) : () -> Unit {

    /**
     * Called when this lambda is executed.
     * Delegates the spinner hiding logic to `refresh()`.
     */
    override fun invoke() {
        refresh()
    }

    /**
     * Hides the loading spinner in the chat view.
     * Interacts with the presenter, casting it to MediaListView.
     */
    private fun refresh() {
        // The presenter is looked up on each invoke, not stored, so it must implement
        // MediaListView then, or the cast throws.
        val v = activity.presenter as MediaListView
        // Hide the spinner or progress indicator
        v.hideSpinner()
    }
}
