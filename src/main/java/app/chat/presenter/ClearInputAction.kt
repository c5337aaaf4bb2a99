/*
 * Clears the view's input field when invoked as a no-argument function.
 */
package app.chat.presenter

class ClearInputAction(
  private val view: MediaEditorView
) : () -> Unit {
  override operator fun invoke() {
    // Calling the object and calling callClearInput have the same effect.
    callClearInput()
  }

  fun callClearInput() {
    view.clearInput()
  }
}
