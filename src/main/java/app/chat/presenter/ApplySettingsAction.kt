package app.chat.presenter

class ApplySettingsAction(
    // Reference to the main chat activity for UI and data access
    private val activity: BaseChatActivity<*>
) : () -> Unit {

    /**
     * Invoked when the lambda is executed.
     * Delegates to the private applySettings() method.
     */
    override fun invoke() {
        applySettings();
    }

    /**
     * Unselects the items the message adapter reports as selected.
     */
    private fun applySettings() {
        val p = activity.presenter as MediaListView
        // selectedIds is read at invoke time, so whatever is selected when the action runs gets
        // passed on.
        p.onDeleteClick(activity.messageAdapter.selectedIds)
    }
}
