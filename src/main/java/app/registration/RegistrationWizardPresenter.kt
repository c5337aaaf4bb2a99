/*
 * Handles the start messaging click by fetching the entry screen type on a background scheduler.
 * It then routes to the matching registration or login screen on the main thread, and errors are
 * only logged.
 */
package app.registration

import app.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RegistrationWizardPresenter : BasePresenter<RegistrationNavigationView, EnterScreenProvider>(), StartMessagingPresenter {
    override fun onStartMessagingClicked() {
        val disposable = interactor.getEnterScreenType()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ enterType ->
                when (enterType) {
                    null -> Timber.e("Error enter screen type null")
                    EnterScreenType.REG_BOT -> view.navigateToCydaBex()
                    EnterScreenType.REGISTRATION_WIZARD_ALL_TYPE -> view.navigateToRegistrationWizard()
                    EnterScreenType.REGISTRATION_WIZARD_BY_PHONE -> view.navigateToRegistrationWizardByPhone()
                    EnterScreenType.LOGIN -> view.navigateToLoginScreen()
                }
            }, ErrorLogger)
        // Handed to trackDisposable so that the presenter owns this subscription.
        trackDisposable(disposable)
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error)
        }
    }
}
