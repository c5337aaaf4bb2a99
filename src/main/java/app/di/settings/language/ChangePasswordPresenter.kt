/*
 * Runs a password-change screen whose behaviour depends on an integer mode read from the launching
 * intent. Text-field callbacks store the current, new and confirmation passwords in fields and
 * push rule and match indicators to the view. onContinueClicked then picks a flow from the mode: a
 * container password change (repeat or restore), a check of the current container password
 * followed by a reset to AUTO and a cleared PIN (confirm), or a login password change through the
 * interactor (new). onIntentReceived has to run before the field callbacks, because until then
 * mode is 0, which is REPEAT_PASSWORD. initialize shows the stored online status and then follows
 * the interactor's core-state stream.
 */
package app.di.settings.language

import android.content.Intent
import android.text.TextUtils
import app.base.BasePresenter
import app.chat.model.OnlineStatus2
import app.util.PasswordValidator
import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChangePasswordPresenter :
    BasePresenter<ChangePasswordView, PasswordInteractor>(),
    ChangePasswordActions {

    /**
     * Holds one of the companion mode constants; any other value makes every mode-switched
     * callback do nothing.
     */
    private var mode = 0
    /**
     * Last text seen from each field; continue flows compare newPassword with confirmPassword, so
     * both must arrive through the change callbacks first.
     */
    private var newPassword = ""
    private var confirmPassword = ""
    private var currentPassword = ""

    override fun initialize() {
        showDefaultOnlineStatus()
        setOnlineStatusConnect()
        setPasswordFeatureRequirement()
        showPasswordProtection()
    }

    override fun onNewPasswordChanged(newPassword: String) {
        when (mode) {
            // In CONFIRM_PASSWORD mode the new-password field serves as the confirmation input, so
            // its text skips the rule checks and is never stored as newPassword.
            CONFIRM_PASSWORD -> setConfirmPassword(newPassword)
            REPEAT_PASSWORD, RESTORE_PASSWORD, NEW_PASSWORD -> {
                storeNewPassword(newPassword)
            }
        }
    }

    override fun onConfirmPasswordChanged(confirmPassword: String) {
        when (mode) {
            REPEAT_PASSWORD, RESTORE_PASSWORD, NEW_PASSWORD -> setConfirmPassword(confirmPassword)
        }
    }

    override fun onIntentReceived(intent: Intent) {
        // A missing extra falls back to DEFAULT_PASSWORD, i.e. RESTORE_PASSWORD.
        mode = intent.getIntExtra(CHANGE_PASSWORD, DEFAULT_PASSWORD)
        initializeModeAction(mode)
    }

    override fun onContinueClicked() {
        when (mode) {
            REPEAT_PASSWORD, RESTORE_PASSWORD -> changePassword()
            CONFIRM_PASSWORD -> checkCurrentPasswordAndReset()
            NEW_PASSWORD -> validateAndUpdatePassword()
        }
    }

    override fun onCurrentPasswordChanged(currentPassword: String) {
        when (mode) {
            CONFIRM_PASSWORD -> {
                // In this mode a non-empty current password alone turns the match indicator on.
                view.showPasswordMatch(!TextUtils.isEmpty(currentPassword))
                this.currentPassword = currentPassword
            }
            RESTORE_PASSWORD, NEW_PASSWORD -> {
                this.currentPassword = currentPassword
            }
        }
    }


    override fun onPasswordVisibilityChanged(visible: Boolean) {
        view.setPasswordVisible(visible)
    }

    override fun onPasswordSwitchChanged(checked: Boolean) {
        // Enabled only when both hold; e.g. checked true with isPasswordProtected false gives
        // false.
        view.setPasswordFieldEnabled(checked and interactor.isPasswordProtected())
    }

    fun setOnlineStatusConnect() {
        // State is read on the single scheduler and shown on the main thread; stream errors are
        // only logged.
        interactor.observeCoreState()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> onOnlineStatusChanged(state.status) }, Timber::e)
            .autoDispose()
    }

    fun showDefaultOnlineStatus() {
        onOnlineStatusChanged(interactor.serviceState)
    }

    fun setPasswordFeatureRequirement() {
        view.setFeatureEnabled(interactor.isPasswordFeatureEnabled())
    }

    /**
     * The old password is checked first and the result goes to showCurrentPasswordMatch; a false
     * result is filtered out, so the Maybe completes empty without trying the change. Only a valid
     * password reaches interactor.changePassword, whose Boolean picks success plus navigation or
     * the error message. Nothing runs until the caller subscribes.
     */
    fun changeContainerPassword(oldPassword: String, newPassword: String): Maybe<Boolean> {
        return interactor.isContainerPasswordValid(oldPassword)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(view::showCurrentPasswordMatch)
            .filter { isValid -> isValid }
            .observeOn(Schedulers.single())
            .flatMap { interactor.changePassword(oldPassword, newPassword).toMaybe() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (it) {
                    view.showSuccessChanged()
                    view.navigateToPasscodeScreen()
                } else {
                    view.showErrorChangedMessage()
                }
            }
    }

    fun changePassword() {
        // An empty current password is replaced by AUTO, so the check runs against that value, and
        // the field keeps AUTO afterwards.
        if (TextUtils.isEmpty(currentPassword)) {
            currentPassword = AUTO
        }
        if (newPassword == confirmPassword) {
            changeContainerPassword(currentPassword, newPassword).subscribe({}, Timber::e)
        } else {
            // A mismatch makes no call and only disables the confirm button.
            view.setConfirmButtonEnabled(false)
        }
    }

    fun changeProfilePassword() {
        // Each known ChangeLoginPasswordResult maps to its own view message; any other value shows
        // the unknown-error message, and a failed Single is only logged.
        interactor.changeProfilePassword(currentPassword, newPassword)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    ChangeLoginPasswordResult.Ok -> {
                        view.showSuccessChanged()
                        view.navigateToPasscodeScreen()
                    }
                    ChangeLoginPasswordResult.WrongOldPassword -> {
                        view.showCurrentPasswordMatch(false)
                    }
                    ChangeLoginPasswordResult.NetworkError -> {
                        view.showNetworkErrorMessage()
                    }
                    ChangeLoginPasswordResult.PasswordsAreTheSame -> {
                        view.showPasswordsAreTheSameMessage()
                    }
                    else -> {
                        view.showUnknownErrorChangedMessage()
                    }
                }
            }, Timber::e)
            .autoDispose()
    }

    fun validateAndUpdatePassword() {
        if (newPassword == confirmPassword) {
            changeProfilePassword()
        } else {
            view.setConfirmButtonEnabled(false)
        }
    }

    fun storeNewPassword(newPassword: String) {
        val validator = PasswordValidator
        // Rule indicators are refreshed on every edit of the new-password field.
        view.showMinLengthRule(validator.isLengthValid(newPassword))
        view.showDigitsRule(validator.hasUppercase(newPassword))
        view.showUpperCaseRule(validator.hasLowercase(newPassword))
        view.showSpecialCharRule(validator.hasSpecialChar(newPassword))
        view.showLatinRule(validator.isAlwaysValid(newPassword))

        // An invalid password forces the match indicator off, even if it equals the confirmation.
        if(!validator.isPasswordValid(newPassword)) {
            view.showPasswordMatch(false)
        }
        view.showPasswordStrengthOk(validator.isPasswordValid(newPassword))

        // The text is stored whether or not it passes the rules; the continue flows compare it
        // only with the confirmation.
        this.newPassword = newPassword
    }

    fun setConfirmPassword(confirmPassword: String) {
        // Match and button both need a non-empty confirmation equal to the stored new password;
        // e.g. new "abc" with confirm "abc" gives true, while confirm "" gives false even when new
        // is also empty.
        view.showPasswordMatch(!TextUtils.isEmpty(confirmPassword) && newPassword == confirmPassword)
        view.setConfirmButtonEnabled(!TextUtils.isEmpty(confirmPassword) && newPassword == confirmPassword)
        this.confirmPassword = confirmPassword
    }

    fun checkCurrentPasswordAndReset() {
        // Moves the container password from the typed current password to AUTO; only if that
        // change emits does the PIN get cleared with an empty string. The Completable turned into
        // a Maybe emits no value, so the subscriber only sees completion or an error.
        changeContainerPassword(currentPassword, AUTO)
            .flatMap { interactor.setPinCode("").toMaybe<Boolean>() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, Timber::e)
            .autoDispose()
    }

    fun onOnlineStatusChanged(onlineStatus: OnlineStatus2?) {
        // Null statuses are ignored and keep whatever the view already shows.
        onlineStatus?.let(view::showOnlineStatus)
    }

    fun showPasswordProtection() {
        view.setPasswordProtected(interactor.isPasswordProtected())
    }

    /**
     * Only picks which screen variant the view shows; an unknown mode shows nothing.
     */
    fun initializeModeAction(actions: Int) {
        when (actions) {
            REPEAT_PASSWORD -> view.showCurrentPasswordField()
            RESTORE_PASSWORD -> view.showRepeatPasswordScreen()
            CONFIRM_PASSWORD -> view.showPinCodeScreen()
            NEW_PASSWORD -> view.showNewPasswordScreen()
        }
    }

    companion object {
        // Screen modes passed in the change_password intent extra
        const val REPEAT_PASSWORD = 0
        const val RESTORE_PASSWORD = 1
        const val CONFIRM_PASSWORD = 2
        const val NEW_PASSWORD = 3
        private const val DEFAULT_PASSWORD = RESTORE_PASSWORD
        private const val CHANGE_PASSWORD = "change_password"

        // Default container password
        private const val AUTO = "auto"
    }
}
