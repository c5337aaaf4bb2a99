/*
 * Drives the biometric and PIN settings screen. View events arrive through the BiometricPresenter
 * callbacks and become navigation, view updates or interactor calls. Repository work is subscribed
 * on background schedulers and observed on the Android main thread where the view is touched, and
 * every subscription is passed to autoDispose. Turning biometrics on goes through
 * biometricFeature.encrypt first, and only its success result is stored with the flag set; cancel
 * or failure leaves the screen showing biometrics off. onViewResumed reloads five screen states
 * each time the screen resumes.
 */
package app.biometric

import app.base.BasePresenter
import app.biometric2.BiometricCipher
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class BiometricPresenterImpl : BasePresenter<BiometricView, BiometricInteractor>(), BiometricPresenter {

    @Inject
    lateinit var biometricFeature: BiometricCipher

    override fun onBiometricSetupRequested() {
        navigator.openPinCodeSettings()
    }

    override fun onBiometricToggled(enabled: Boolean) {
        if (enabled) {
            navigator.openPinCodeSettings()
        } else {
            view.showPinCodeSetup()
        }
    }

    override fun onPinModeChanged(enabled: Boolean) {
        if (enabled) {
            view.showBiometricSetup()
        } else {
            view.hideBiometricSetup()
        }
    }

    override fun onChangePinClicked() {
        view.openChangePinScreen()
    }

    override fun onPasswordChangeClicked() {
        view.showPasswordChange()
    }

    override fun onDisablePinCode() {
        // An empty PIN is what the interactor treats as removal, which also disables biometrics
        // and clears the stored key.
        val pinDisableSubscription = interactor.setPinCode("")
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result is inverted: if setPinCode emits true, the PIN is shown as not
                    // installed and the biometric toggle is hidden.
                    view.showIsPinInstalled(!it)
                    view.showBiometricAuthToggle(!it)
                }, Timber::e)

        pinDisableSubscription.autoDispose()
    }

    override fun onPinEnabled() {
        view.showIsPinInstalled(true)
    }

    override fun onBiometricAuthChanged(enabled: Boolean) {
        if (enabled) {
            showBiometricDialog()
        } else {
            // The disable write is queued on the single-thread scheduler, and the view is updated
            // at once without waiting for it to finish.
            val completable = interactor.setBiometricAuth(false).subscribeOn(Schedulers.single())
            completable.subscribeCompletable().autoDispose()
            view.showIsBiometricAuthorization(false)
        }
    }

    fun showBiometricDialog() {
        // On success the SettingValue is saved immediately, and then the flag is set to true in
        // the background. On cancel only the view changes and nothing is written. On failure the
        // toggle is reset and the flag is also written as false.
        biometricFeature.encrypt(
            onSuccess = {
                interactor.enableBiometric(it)
                val enableCompletable = interactor.setBiometricAuth(true).subscribeOn(Schedulers.single())
                enableCompletable.subscribeCompletable().autoDispose()
            },
            onCancel = {
                view.showIsBiometricAuthorization(false)
            },
            onFail = {
                view.resetBiometricToggle()
                view.showIsBiometricAuthorization(false)
                val disableCompletable = interactor.setBiometricAuth(false).subscribeOn(Schedulers.single())
                disableCompletable.subscribeCompletable().autoDispose()
            }
        )
    }

    override fun onViewResumed() {
        interactor.isContainerWithPassword()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showContainerWithPassword, Timber::e)
            .autoDispose()

        interactor.isPinInstalled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showIsPinInstalled, Timber::e)
            .autoDispose()

        interactor.isLoginAuthorization()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showIsLoginAuthorization, Timber::e)
            .autoDispose()

        interactor.isBiometricAuthSet()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showIsBiometricAuthorization, Timber::e)
            .autoDispose()

        interactor.isBiometricAuthoizationFeatureAvailable()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showBiometricAuthToggle, Timber::e)
            .autoDispose()
    }
}
