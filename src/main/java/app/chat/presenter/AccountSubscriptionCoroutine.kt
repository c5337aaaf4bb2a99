package app.chat.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountSubscriptionCoroutine(private val presenter: ChatPresenter<*, *>) : suspend (CoroutineScope) -> Unit {

    // Loads the current account, then hands its value to the interactor on the main thread
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends on the caller's dispatcher. If it throws, setFlag is never called.
        val account = presenter.interactor.awaitCurrent()
        // Only the flag update moves to the main thread; the account load stays off it.
        withContext(Dispatchers.Main) {
            presenter.interactor.setFlag(account.isActive)
        }
    }

}
