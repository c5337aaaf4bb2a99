package app.core.ui.input

/** Told when the user pastes into a MessageInputEditText, before the text changes. */
interface OnPasteListener {
    fun onPaste()
}
