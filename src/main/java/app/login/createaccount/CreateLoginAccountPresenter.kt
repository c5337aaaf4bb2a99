/*
 * Turns password-field events from the view into coroutine jobs and reports password-rule results
 * back to the view. The init block starts two long-lived jobs that consume loginChannel and
 * pairChannel. Each callback launches a one-shot job that is passed to addJob and receives this
 * presenter, through which it can reach the view and interactor. checkNewPassword runs its
 * interactor checks one after another on Dispatchers.IO and updates the view between them.
 */
package app.login.createaccount

import app.base.BasePresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CreateLoginAccountPresenter :
        BasePresenter<CreateAccountView, CreateAccountViewModelContract>(),
        CreateAccountCallbacks {

    /**
     * These shared flows have no replay or buffer, so a value emitted while no collector is
     * subscribed is dropped.
     */
    internal val loginChannel = MutableSharedFlow<String>()
    /**
     * Carries the new password and its confirmation as one pair, so both values arrive together.
     */
    internal val pairChannel = MutableSharedFlow<Pair<String, String>>()

    init {
        // Each flow is consumed by its own long-running job
        launch(exceptionHandler) {
            NewPasswordFlowJob(loginChannel, this@CreateLoginAccountPresenter)(this)
        }

        launch(exceptionHandler) {
            ConfirmPasswordFlowJob(pairChannel, this@CreateLoginAccountPresenter)(this)
        }
    }

    override fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (hasFocus)
            view.showPasswordRules()
        else
            view.hidePasswordRules()
    }

    override fun createAccount(newPassword: String, confirmPassword: String) {
        // This local handler shadows the presenter-wide one, so a failed account creation also
        // closes the info dialog before the error is logged.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            view.hideInfoDialog()
            Timber.e(exception)
        }

        addJob(launch(exceptionHandler) {
            CreateAccountLoginJob(this@CreateLoginAccountPresenter, newPassword, confirmPassword)(this)
        })
    }

    override fun confirmPassword(newPassword: String, confirmPassword: String) {
        addJob(launch(exceptionHandler) {
            ConfirmPasswordChangedJob(this@CreateLoginAccountPresenter, newPassword, confirmPassword)(this)
        })
    }

    override fun updatePassword(password: String) {
        addJob(launch(exceptionHandler) {
            NewPasswordChangedJob(this@CreateLoginAccountPresenter, password)(this)
        })
    }


    // Updates every password rule indicator and the buttons in the view
    suspend fun checkNewPassword(newPassword: String) {
        // Each withContext call suspends until its check returns, so the checks run in order and
        // each view call follows its own result.
        val hasUpperCase = withContext(Dispatchers.IO) {
            interactor.hasLowerCase(newPassword)
        }
        if (hasUpperCase) {
            view.markFirstRuleValid()
        } else {
            view.markFirstRuleInvalid()
        }

        val hasMinLength = withContext(Dispatchers.IO) {
            interactor.hasMinLength(newPassword)
        }
        if (hasMinLength) {
            view.markFourthRuleValid()
        } else {
            view.markFourthRuleInvalid()
        }

        val hasSpecialCharacter = withContext(Dispatchers.IO) {
            interactor.hasSpecialCharacter(newPassword)
        }
        if (hasSpecialCharacter) {
            view.markSecondRuleValid()
        } else {
            view.markSecondRuleInvalid()
        }

        val hasDigit = withContext(Dispatchers.IO) {
            interactor.hasDigit(newPassword)
        }
        if (hasDigit) {
            view.markThirdRuleValid()
        } else {
            view.markThirdRuleInvalid()
        }

        // For example, "abc" disables both Next and Submit, while "Abc" enables only Submit and
        // leaves Next unchanged.
        val hasNotUpperCase = withContext(Dispatchers.IO) {
            !interactor.hasUpperCase(newPassword)
        }
        if (hasNotUpperCase) {
            view.disableNextButton()
            view.disableSubmitButton()
        } else {
            view.enableSubmitButton()
        }

        val hasNotUpperCase2 = withContext(Dispatchers.IO) {
            !interactor.hasUpperCase(newPassword)
        }
        if (hasNotUpperCase2) {
            view.disableNextButton()
        }
    }
}
