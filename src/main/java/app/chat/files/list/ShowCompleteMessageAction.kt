/*
 * A callback that takes no arguments; each call to invoke calls onDeleteClick on the given
 * actions.
 */
package app.chat.files.list

class ShowCompleteMessageAction(private val actions: FileListActions) : () -> Unit {
    override fun invoke() {
        actions.onDeleteClick()
    }
}
