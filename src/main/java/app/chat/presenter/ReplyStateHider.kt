/*
 * Hides the view's reply panel when invoked as a no-argument function.
 */
package app.chat.presenter

class ReplyStateHider(
  private val view: MediaEditorView
) : () -> Unit {
  override operator fun invoke() {
    // Calling the object and calling callHideReplyState have the same effect.
    callHideReplyState()
  }

  fun callHideReplyState() {
    view.hideReplyPanel()
  }
}
