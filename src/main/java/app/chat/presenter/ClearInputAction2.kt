/*
 * Invoked as a no-argument callback, it clears the view's input.
 */
package app.chat.presenter

class ClearInputAction2(
    private val view: MediaEditorView
) : () -> Unit {

    override fun invoke() {
        view.clearInput()
    }

}
