/*
 * A suspend function that ignores its scope and sets the interactor's sync flag from the active
 * flag of the subscription passed at construction.
 */
package app.welrovel.presenter

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.CoroutineScope

class SubscribeAccountCoroutine(
    private val presenter: WelroVelPresenter,
    private val subscribe: AccountSubscription2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.interactor.setSyncEnabled(subscribe.isActive)
    }
}
