/*
 * Runs the account data import screen. It starts the import when the interactor reports it is
 * ready, mirrors each import state and progress count onto the view and, once the import finishes,
 * may ask for contacts permission and upload the device address book. initViews subscribes to the
 * three signal streams and reads the current state; onPermissionGranted leads to importContacts,
 * which checks connectivity, reads local contacts, builds a string from them and sends it.
 * Subscriptions are tied to the presenter through autoDispose, and the sync flag stays on only
 * while contacts are being read and sent.
 */
package app.accountimport.presenter

import com.taldanex.BuildConfig
import app.base.BasePresenter
import app.chat.signals.ImportState
import app.util.subscribeCompletable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ImportDataPresenter2 : BasePresenter<ImportDataView, ImportDataGateway>(), ImportDataPresenter {

    var disposable: Disposable? = null

    /**
     * The retry runs on the io scheduler, and its completion is not reported to the view.
     */
    override fun retryImportData() {
        interactor.retryImportData()
            .subscribeOn(Schedulers.io())
            .subscribeCompletable()
            .autoDispose()
    }

    /**
     * The signal streams are subscribed before the current state is read, so state changes caused
     * by the startImport call in doOnNext are already being observed.
     */
    fun initViews() {
        view.updateProgress()
        connectSignalConnections()
        interactor.getCurrentState()
            .doOnNext {
                // This runs before observeOn, so startImport is called on the io thread rather
                // than the main thread.
                if (it.state == ImportState.ReadyToStart) interactor.startImport()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ importData ->
                when (importData.state) {
                    ImportState.ConnectingToServer -> view.showConnectingToServer(true)
                    ImportState.ReadyToStart -> view.showConnectingToServer(false)
                    ImportState.ImportingContacts -> view.showContactsSubtitle()
                    ImportState.ImportingMessages -> view.showMessagesSubtitle()
                    ImportState.ImportingFinished -> {
                        // A finished state found on entry asks for permission only when sync is
                        // off and the flavor is not seraphima, while the live signal handler below
                        // ignores the sync flag and navigates to main for seraphima.
                        if (!interactor.isSyncEnabled() && BuildConfig.FLAVOR_app != "seraphima") {
                            view.requestContactsPermission()
                        }
                    }
                    ImportState.UnknownError -> view.showUnknownError(true)
                }
            }, { error ->
                Timber.e(error)
            }).autoDispose()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        disposable?.dispose()
    }

    override fun startImport() {
        initViews()
    }

    /**
     * Disposing first stops any later state or progress update from reaching the view after
     * navigation, and then the sync flag is cleared.
     */
    override fun cancelImport() {
        disposeAll()
        view.navigateToMain()
        interactor.setSyncEnabled(false)
    }

    override fun skipImport() {
        view.navigateToMain()
    }

    override fun onPermissionGranted() {
        importContacts()
    }

    /**
     * Both count streams feed the same progress bar, so whichever stream emitted last sets the
     * shown value and maximum.
     */
    fun connectSignalConnections() {
        interactor.signalCurrentContactsCountChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ importData ->
                view.updateProgress(importData.updateProgress, importData.progressMax)
            }, { error ->
                Timber.e(error)
            }).autoDispose()

        interactor.signalCurrentMessagesCountChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ importData ->
                view.updateProgress(importData.updateProgress, importData.progressMax)
            }, { error ->
                Timber.e(error)
            }).autoDispose()

        interactor.signalCurrentState()
            .flatMap { importData ->
                if (importData.state == ImportState.ImportingFinished) {
                    // Only the finished state is held back, by 1000 ms, so the final progress
                    // stays visible for a second before the permission prompt or navigation.
                    // Because flatMap merges inner streams, an item emitted during that second can
                    // reach the view before the delayed finished item.
                    Observable.just(importData).delay(1000, TimeUnit.MILLISECONDS)
                } else
                    Observable.just(importData)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ importData ->
                when (importData.state) {
                    ImportState.ConnectingToServer -> {
                        view.showConnectingToServer(true)
                    }
                    ImportState.ImportingContacts -> {
                        view.showContactsSubtitle()
                        view.updateProgress(progress = importData.updateProgress)
                    }
                    ImportState.ImportingMessages -> {
                        view.showMessagesSubtitle()
                        view.updateProgress(progress = importData.updateProgress)
                    }
                    ImportState.ImportingFinished -> {
                        if (BuildConfig.FLAVOR_app != "seraphima") {
                            view.requestContactsPermission()
                        } else {
                            view.navigateToMain()
                        }
                    }
                    ImportState.UnknownError -> {
                        view.showUnknownError(true)
                    }
                    else -> {
                        Timber.e(IllegalArgumentException("Wrong ImportAccountDataState"))
                    }
                }
            }, { error ->
                Timber.e(error)
            }).autoDispose()
    }

    /**
     * Offline accounts go straight to the main screen. Otherwise the flag is turned on, contacts
     * are read on io, progress is shown on main, and a non-empty result is sent.
     */
    fun importContacts() {
        interactor.isAccountOnline()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isOnline ->
                if (!isOnline) view.navigateToMain()
            }
            .filter { isOnline -> isOnline }
            .doOnNext {
                view.showProgressDialog(true)
                interactor.setSyncEnabled(true)
            }
            .observeOn(Schedulers.io())
            .flatMap { interactor.signalLocalContacts() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { progressOrResult ->
                view.setDialogProgress(progressOrResult.progressResult.progressPercent)
                view.setDialogText(progressOrResult.progressResult.progress.toString())
                // An empty list means no contacts were found, so the flow turns sync off and
                // leaves. A null result is only a progress tick, and the next filter drops both
                // cases.
                if (progressOrResult.result?.isEmpty() == true) {
                    interactor.setSyncEnabled(false)
                    view.showProgressDialog(false)
                    view.navigateToMain()
                }
            }
            .observeOn(Schedulers.io())
            .filter { progressOrResult -> progressOrResult.result != null && progressOrResult.result?.isNotEmpty() == true }
            .map { progressOrResult ->
                (progressOrResult.result?.size ?: 0) to interactor.buildContactsString(progressOrResult.result ?: mutableListOf())
            }
            .flatMap { pair -> interactor.sendImportContactsFromAddressBook(pair.first, pair.second) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                interactor.setSyncEnabled(false)
                // A false result from the send turns the dialog off and asks the user to confirm
                // cancelling, rather than leaving the screen.
                if (!result) {
                    view.showProgressDialog(false)
                    view.showCancelConfirmation()
                } else {
                    view.showProgressDialog(false)
                    view.navigateToMain()
                }
            }, { error ->
                Timber.e(error)
                // An error is handled like a failed send, so the user sees the same cancel
                // confirmation.
                interactor.setSyncEnabled(false)
                view.showProgressDialog(false)
                view.showCancelConfirmation()
            }).autoDispose()
    }
}
