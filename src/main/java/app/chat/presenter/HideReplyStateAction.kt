/*
 * Invoked as a no-argument callback, it hides the view's reply panel.
 */
package app.chat.presenter

class HideReplyStateAction(
    private val view: MediaEditorView
) : () -> Unit {

    override fun invoke() {
        view.hideReplyPanel()
    }

}
