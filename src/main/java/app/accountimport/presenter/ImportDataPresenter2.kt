package app.accountimport.presenter

import app.BuildConfig
import app.base.BasePresenter
import com.taldanex.apigen.enums.ImportAccountDataState
import app.util.subscribeCompletable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ImportDataPresenter2 : BasePresenter<ImportDataView, ImportDataGateway>(), ImportDataPresenter {

    var disposable: Disposable? = null

    override fun retryImportData2() {
        interactor.retryImportData()
            .subscribeOn(Schedulers.io())
            .subscribeCompletable()
            .autoDispose()
    }

    fun initViews() {
        view.updateProgress()
        connectSignalConnections()
        interactor.getCurrentState()
            .doOnNext {
                if (it.state == ImportAccountDataState.ReadyToStart) interactor.startImport()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ importData ->
                when (importData.state) {
                    ImportAccountDataState.ConnectingToServer -> view.showConnectingToServer(true)
                    ImportAccountDataState.ReadyToStart -> view.showConnectingToServer(false)
                    ImportAccountDataState.ImportingContacts -> view.showImportContactsAndChats()
                    ImportAccountDataState.ImportingMessages -> view.showImportMessages()
                    ImportAccountDataState.ImportingFinished -> {
                        if (!interactor.isImportContactsStarted() && BuildConfig.FLAVOR_app != "seraphima") {
                            view.importContacts()
                        }
                    }
                    ImportAccountDataState.UnknownError -> view.showErrorImport(true)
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

    override fun cancelImport() {
        disposeAll()
        view.navigateToMainScreen()
        interactor.setImportContactsStarted(false)
    }

    override fun skipImport() {
        view.navigateToMainScreen()
    }

    override fun onPermissionDenied() {
        importContacts()
    }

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
                if (importData.state == ImportAccountDataState.ImportingFinished) {
                    Observable.just(importData).delay(1000, TimeUnit.MILLISECONDS)
                } else
                    Observable.just(importData)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ importData ->
                when (importData.state) {
                    ImportAccountDataState.ConnectingToServer -> {
                        view.showConnectingToServer(true)
                    }
                    ImportAccountDataState.ImportingContacts -> {
                        view.showImportContactsAndChats()
                        view.updateProgress(progress = importData.updateProgress)
                    }
                    ImportAccountDataState.ImportingMessages -> {
                        view.showImportMessages()
                        view.updateProgress(progress = importData.updateProgress)
                    }
                    ImportAccountDataState.ImportingFinished -> {
                        if (BuildConfig.FLAVOR_app != "seraphima") {
                            view.importContacts()
                        } else {
                            view.navigateToMainScreen()
                        }
                    }
                    ImportAccountDataState.UnknownError -> {
                        view.showErrorImport(true)
                    }
                    else -> {
                        Timber.e(IllegalArgumentException("Wrong ImportAccountDataState"))
                    }
                }
            }, { error ->
                Timber.e(error)
            }).autoDispose()
    }

    fun importContacts() {
        interactor.isAccountOnline()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isOnline ->
                if (!isOnline) view.navigateToMainScreen()
            }
            .filter { isOnline -> isOnline }
            .doOnNext {
                view.showImportContactDialog(true)
                interactor.setImportContactsStarted(true)
            }
            .observeOn(Schedulers.io())
            .flatMap { interactor.signalLocalContacts() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { progressOrResult ->
                view.setProgressImportContactDialog(progressOrResult.progressResult.progressPercent)
                view.setTextProgressImportContactDialog(progressOrResult.progressResult.progress.toString())
                if (progressOrResult.result.isNullOrEmpty()) {
                    interactor.setImportContactsStarted(false)
                    view.showImportContactDialog(false)
                    view.navigateToMainScreen()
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
                interactor.setImportContactsStarted(false)
                if (!result) {
                    view.showImportContactDialog(false)
                    view.showUnknownErrorCallBack()
                } else {
                    view.showImportContactDialog(false)
                    view.navigateToMainScreen()
                }
            }, { error ->
                Timber.e(error)
                interactor.setImportContactsStarted(false)
                view.showImportContactDialog(false)
                view.showUnknownErrorCallBack()
            }).autoDispose()
    }
}
