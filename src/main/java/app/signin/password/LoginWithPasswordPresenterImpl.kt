/*
 * Handles the password step with coroutines, each launched job passed to addJob. setLogin saves
 * the login as a draft in the background. login authenticates the typed password against that
 * draft and maps each UserSignInResult to one view reaction. updateNextButton enables or disables
 * the button by blankness.
 */
package app.signin.password

import app.account.reconfirm.UserSignInResult
import app.base.BasePresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginWithPasswordPresenterImpl : BasePresenter<LoginWithPasswordView, PasswordInteractor>(),
    LoginWithPasswordPresenter {

    override fun setLogin(login: String) {
        addJob(launch(Dispatchers.Default) {
            interactor.saveLogin(login)
        })
    }

    override fun login(login: String, password: String) {
        // If an exception escapes, progress is hidden and the error is logged. On the normal path,
        // progress is hidden after the when.
        val handler = CoroutineExceptionHandler { _, exception ->
            view.hideProgress()
            Timber.e(exception)
        }
        addJob(launch(handler) {
            view.showProgress()
            // Authentication runs on Dispatchers.Default. The login argument is not passed here,
            // because the interactor reads the saved draft instead.
            val result = withContext(Dispatchers.Default) {
                interactor.authenticate(password)
            }

            when (result) {
                UserSignInResult.Ok -> {
                    view.navigateToNext()
                }

                UserSignInResult.WrongLogin,
                UserSignInResult.CertNotFound,
                UserSignInResult.UnknownError,
                -> {
                    Timber.e("Error create account by login: $result")
                    view.showError()
                }

                UserSignInResult.NetworkError -> {
                    Timber.e("Error create account by login: $result")
                    view.openHelp()
                }

                UserSignInResult.WrongPassword -> {
                    view.hideKeyboard()
                }
            }
            view.hideProgress()
        })
    }

    override fun updateNextButton(password: String) {
        // Whitespace-only text counts as blank and disables the button.
        if (password.isBlank()) {
            view.disableNextButton()
        } else {
            view.enableNextButton()
        }
    }
}
