/*
 * Collects account subscription updates and passes each value's isActive flag to the presenter's
 * interactor through setSelectAll.
 */
package app.di.feed.recycler

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.flow.FlowCollector

class ChatEventCollector(private val presenter: ShareChatListPresenter) : FlowCollector<AccountSubscription2> {
  override suspend fun emit(value: AccountSubscription2) {
    presenter.interactor.setSelectAll(value.isActive)
  }
}
