package app.chat.presenter

import app.audio.events.SelectionChange
import app.messages.webpage.Message2
import io.reactivex.functions.Consumer

class SelectionApplier(
  private val finalMessages: MutableList<Message2>,
  private val presenter: ChatPresenter
) : Consumer<Pair<Any?, Boolean>> {
  override fun accept(pair: Pair<Any?, Boolean>) {
    val isFrowend = pair.second
    finalMessages.reverse()
    presenter.view.setActionVisibility()
    presenter.forwardPressed = true
    presenter.interactor.registerListener(
      SelectionChange(
        finalMessages.toList(),
        isFrowend
      )
    )
    presenter.navigator.applySelection(
      finalMessages.toList(),
      isFrowend
    )
  }
}
