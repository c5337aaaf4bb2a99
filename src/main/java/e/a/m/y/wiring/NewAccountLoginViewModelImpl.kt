/*
 * Implements the login model by passing every call to the account repository and adapting its
 * callback-based login check into an RxJava Single.
 */
package e.a.m.y.wiring

import app.base.BaseInteractor
import app.account.repository.AccountRepositoryApi
import app.chat.model.CheckLoginType
import app.chat.model.NameValidationResult
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow

class NewAccountLoginViewModelImpl : BaseInteractor(), NewAccountLoginViewModel {

  /**
   * Must be assigned before any method runs, or the access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var accountRepository: AccountRepositoryApi

  override fun setLogin(login: String) {
    accountRepository.setDraftText(login)
  }

  override fun observeLogin(): StateFlow<String> {
    return accountRepository.getStateFlow()
  }

  override suspend fun checkLoginSuspend(login: String): NameValidationResult {
    return accountRepository.validateUsername(login)
  }

  /**
   * Each subscription starts a new repository check, and the callback's result becomes the
   * Single's success value.
   */
  override fun checkLogin(login: String): Single<CheckLoginType> {
    return Single.create { emitter ->
      accountRepository.checkLogin3(login) { result ->
        emitter.onSuccess(result)
      }
    }
  }
}
