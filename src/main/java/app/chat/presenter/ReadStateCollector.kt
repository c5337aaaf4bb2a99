/*
 * For each AccountSubscription2 the flow emits, passes its isActive value to the chat interactor's
 * setFlag.
 */
package app.chat.presenter

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.flow.FlowCollector

class ReadStateCollector(private val presenter: ChatPresenter<*, *>) : FlowCollector<AccountSubscription2> {
    override suspend fun emit(value: AccountSubscription2) {
        (presenter.interactor as ChatInteractor).setFlag(value.isActive)
    }
}
