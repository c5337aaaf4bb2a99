/*
 * UI event carrying a single selected list position.
 */
package app.chat.create

class SelectedPosition internal constructor(val value: Int) : UiEvent()
