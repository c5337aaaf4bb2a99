/*
 * Rx consumer that shows each emitted string as the group name in the view.
 */
package app.chat.editprofile

import io.reactivex.functions.Consumer

class StringViewConsumer(
  private val view: EditGroupProfileView
) : Consumer<String> {
  override fun accept(name: String) {
    view.showGroupName(name)
  }
}
