/*
 * Drives the settings view. onStart checks whether the language can be changed and starts
 * collecting the blocked-contacts count. onViewResumed refreshes the passcode summary and text
 * size and asks for a fresh blocked list. Rx work runs on a single background scheduler and
 * delivers on the main thread; coroutine jobs go through addJob and disposables through
 * trackDisposable.
 */
package app.extra.di

import app.base.BasePresenter
import app.chat.messages.TextSize
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsPresenter : BasePresenter<SettingsView, SettingsInteractorApi>(), SettingsPresenterApi {

    override fun onBlockContactClicked() {
        view.showBlockingContactDialog()
    }

    override fun onSignalClicked() {
        navigator.openBlockedContacts()
    }

    override fun onLanguageClicked() {
        view.showLanguageScreen()
    }

    /**
     * Separate error consumers give the language and passcode subscriptions each an onError
     * handler that logs the failure.
     */
    private object LanguageErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) = Timber.e(e)
    }

    private object PasscodeErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) = Timber.e(e)
    }

    override fun onStart() {
        trackDisposable(interactor.canChangeLanguage()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showLanguageChange, LanguageErrorLogger)
        )

        signalBlockingContact()
    }

    override fun onStop() {
        navigator.openLanguageSettings()
    }

    fun requestBlockingContact() {
        // The count resulting from this request reaches the view through the collection started in
        // signalBlockingContact, not through this job.
        addJob(launch(Dispatchers.IO) {
            interactor.blockContact()
        })
    }

    fun showPasscodeInfo() {
        trackDisposable(interactor.getPasscodeInfo()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showPasscodeInfo, PasscodeErrorLogger)
        )
    }

    fun showSetTextSize() {
        addJob(launch(exceptionHandler) {
            // Reads the preference off the main thread, then continues in the launching
            // coroutine's context to update the view.
            val textSize = withContext(Dispatchers.IO) {
                interactor.getTextSize()
            }

            updateTextSizeView(textSize)
        })
    }

    fun updateTextSizeView(textSize: TextSize) {
        when (textSize) {
            TextSize.SMALL_TEXT -> view.showSmallText()
            TextSize.MEDIUM_TEXT -> view.showMediumText()
            TextSize.LARGE_TEXT -> view.showLargeText()
        }
    }

    fun signalBlockingContact() {
        addJob(launch(exceptionHandler){
            interactor.flowBlockedContactsListResult()
                .collect {
                    // The count is shown as text, so two blocked contacts display 2.
                    view.showBlockedContactsCount(it.toString())
                }
        })
    }

    override fun onViewResumed() {
        showPasscodeInfo()
        showSetTextSize()
        requestBlockingContact()
    }
}
