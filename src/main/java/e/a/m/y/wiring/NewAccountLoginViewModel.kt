package e.a.m.y.wiring

import app.base.Interactor
import app.core.model.CheckLoginType
import app.chat.model.NameValidationResult
import io.reactivex.Single
import j.a.w2.r

interface NewAccountLoginViewModel : Interactor {
  fun setLogin(login: String)
  fun observeLogin(): r<String>
  fun checkLogin(login: String): Single<CheckLoginType>
  suspend fun checkLoginSuspend(login: String): NameValidationResult
}
