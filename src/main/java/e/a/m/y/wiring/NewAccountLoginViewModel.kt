/*
 * Login state and checks: stores and observes the draft login and validates it either through an
 * RxJava Single or through a suspend call.
 */
package e.a.m.y.wiring

import app.base.Interactor
import app.chat.model.CheckLoginType
import app.chat.model.NameValidationResult
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow

interface NewAccountLoginViewModel : Interactor {
  fun setLogin(login: String)
  fun observeLogin(): StateFlow<String>
  fun checkLogin(login: String): Single<CheckLoginType>
  suspend fun checkLoginSuspend(login: String): NameValidationResult
}
