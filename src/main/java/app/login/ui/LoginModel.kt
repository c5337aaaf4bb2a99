/*
 * Declares the login interactor's asynchronous operations: signing in, reading the account state
 * together with the user's own contact id, and creating a container.
 */
package app.login.ui

import app.account.reconfirm.ReconfirmState
import app.base.Interactor
import app.chat.signals.AccountState
import app.container.state.ContainerState
import io.reactivex.Single

interface LoginModel : Interactor {
    fun signIn(login: String, password: String): Single<ReconfirmState>

    fun getAccountInfo2(): Single<Pair<AccountState, Long>>

    fun createContainer2(): Single<ContainerState>
}
