/*
 * Callable with no arguments that tells the view to hide its reply panel.
 */
package app.chat.presenter

class HideReplyStateAction2(private val view: MediaEditorView) : () -> Unit {

    override fun invoke() {
        view.hideReplyPanel()
    }
}
