package app.chats.list

import app.chat.signals.AccountState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the chat list's "confirm your account again" button while the account needs it
 */
class AccountStateObserver(private val presenter: ChatListPresenter) : FlowCollector<AccountState> {
    override suspend fun emit(value: AccountState) {
        if (value == AccountState.NeedRepeatAuthorization) presenter.view.showRepeatAuthorization()
        else presenter.view.showAccountReady()
    }
}
