/*
 * Presents a call list to a view and keeps it current: requestCallList stores the chosen
 * CallSelectType and loads calls for it, and the three count streams started in connectSignals
 * reload the list with that same stored type whenever they emit. Loaded lists go through
 * setWelroVelList, which sets the view's refreshing flag and the shown calls. Work runs on the io
 * or single schedulers and is observed on the Android main thread before the view is touched.
 * Every Rx subscription goes to trackDisposable and every coroutine job to addJob.
 */
package app.welrovel.presenter

import app.base.BasePresenter
import app.chat.message.WelroVelItem
import app.chat.model.CallRecordEntity
import app.chat.model.ChatType
import app.util.subscribeCompletable
import com.taldanex.apigen.enums.CallSelectType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WelroVelPresenter : BasePresenter<MainScreenView, CallsInteractor>(), CallsListView,
    CallAdapterListener {

    /**
     * Read by requestCallList, connectSignals and showEmptyState; it starts at All, so
     * change-driven reloads fetch every call until a view mode is chosen.
     */
    private var currentCallsType = CallSelectType.All

    /**
     * Deletion runs only inside the callback given to showRetryDialog, so nothing is removed
     * unless the view invokes it; the method returns true in every case.
     */
    override fun onCallLongPressed(welroVelItem: WelroVelItem, position: Int): Boolean {
        view.showRetryDialog {
            val subscribe = interactor.deleteCall(welroVelItem)
                .observeOn(Schedulers.io())
                .subscribeCompletable()

            trackDisposable(subscribe)
        }
        return true
    }

    /**
     * Maps view mode indices to filters, e.g. 1 loads Missed; any other value matches no branch,
     * so neither the stored type nor the list changes.
     */
    override fun setViewMode(viewMode: Int) {
        when (viewMode) {
            0 -> requestCallList(CallSelectType.All)
            1 -> requestCallList(CallSelectType.Missed)
            2 -> requestCallList(CallSelectType.Incoming)
            3 -> requestCallList(CallSelectType.Outgoing)
        }
    }

    /**
     * The position argument is passed on unchanged as the chat id.
     */
    override fun showCallDetails(position: Long) = makeCall(chatId = position)

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    /**
     * Starts the change listeners, then the account subscription fetch, then the sync check: true
     * hides loading, false navigates back.
     */
    override fun showProgress() {
        connectSignals()
        getAccountSubscription()

        val subscribe = interactor.isSyncEnabled()
                      .subscribeOn(Schedulers.single())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe({ isSyncEnabled ->
                            if(isSyncEnabled) {
                                view.hideLoading()
                            } else {
                                view.navigateBack()
                            }
                      }, Timber::e)

        trackDisposable(subscribe)
    }

    override fun hideProgress() = view.clearSelection()

    /**
     * Searches all call types with Long.MAX_VALUE as the limit argument; the empty view is shown
     * on both success and error, and the spinner is shown when the search fails or returns
     * nothing, hidden otherwise.
     */
    override fun showError(credential: String) {
        val subscribe = interactor.searchCalls(credential, CallSelectType.All, Long.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doOnError { view.showEmptyView(); view.showSpinner() }
                .doOnSuccess { view.showEmptyView() }
                .subscribe({ list ->
                     view.showCalls(list)
                     if (list.isEmpty()) {
                         view.showSpinner()
                     } else {
                         view.hideSpinner()
                     }
                 }, Timber::e)

        trackDisposable(subscribe)
    }

    /**
     * Picks the click path from the chat type loaded for the call's chatId; types other than
     * Single and Group only produce a message on the view.
     */
    override fun onCallActionSelected(callItem: CallRecordEntity, position: Int) {
        val subscribe = interactor.loadCallSummary(callItem.chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatType ->
                when (chatType) {
                    ChatType.Single -> handleSingleChatClick(callItem)
                    ChatType.Group -> handleGroupChatClick(callItem)
                    else -> view.showMessage("Wrong call type: $chatType")
                }
            }, Timber::e)

        trackDisposable(subscribe)
    }

    /**
     * andThen subscribes to getCalls only after clearCalls completes, so the reload, filtered by
     * currentCallsType, reflects the cleared state.
     */
    override fun showEmptyState() {
        val subscribe  = interactor.clearCalls()
                    .andThen(interactor.getCalls(currentCallsType, Long.MAX_VALUE))
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showLoading() }
                    .doOnError { view.showEmptyView() }
                    .subscribe({ list ->
                        setWelroVelList(list)
                        view.showEmptyView()
                    }, Timber::e)

        trackDisposable(subscribe)
    }

    /**
     * Each listener follows one pattern: every emission triggers a fresh getCalls for
     * currentCallsType, and because flatMapSingle lets reloads overlap, results may reach
     * setWelroVelList in a different order than the emissions.
     */
    private fun connectSignals() {
        signalAccountSubscriptionChanged()

        val countChangeListener = interactor.observeCallCount()
            .flatMapSingle { interactor.getCalls(currentCallsType, Long.MAX_VALUE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this@WelroVelPresenter::setWelroVelList, Timber::e)
        trackDisposable(countChangeListener)

        val messageChangeListener = interactor.observeTotalCount()
            .flatMapSingle { interactor.getCalls(currentCallsType, Long.MAX_VALUE) }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this@WelroVelPresenter::setWelroVelList, Timber::e)

        trackDisposable(messageChangeListener)

        val missedChangeListener = interactor.observeMissedCount()
                                   .flatMapSingle { interactor.getCalls(currentCallsType, Long.MAX_VALUE) }
                                   .subscribeOn(Schedulers.single())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(this@WelroVelPresenter::setWelroVelList, Timber::e)

        trackDisposable(missedChangeListener)

    }

    /**
     * The type is stored before the request starts, so later change-driven reloads follow the new
     * filter even if this load fails.
     */
    private fun requestCallList(callsState: CallSelectType) {
        currentCallsType = callsState
        val subscribe = interactor.getCalls(callsState, Long.MAX_VALUE)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doOnError { view.showEmptyView() }
            .doOnSuccess { view.showEmptyView() }
            .subscribe(this@WelroVelPresenter::setWelroVelList, Timber::e)
        trackDisposable(subscribe)
    }

    /**
     * The refreshing flag is true exactly when the list is empty, e.g. an empty list gives
     * setRefreshing(true).
     */
    private fun setWelroVelList(list: List<WelroVelItem>) {
        view.setRefreshing(list.isEmpty())
        view.showCalls(list)
    }

    /**
     * The permission result is handed to GroupChatClickHandler, built with this presenter and the
     * clicked call.
     */
    private fun handleGroupChatClick(callItem: CallRecordEntity) {
        val subscribe = interactor.hasPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupChatClickHandler(this, callItem), Timber::e)

        trackDisposable(subscribe)
    }

    /**
     * Same flow as the group path, but the result goes to SingleChatClickHandler.
     */
    private fun handleSingleChatClick(callItem: CallRecordEntity) {
        val subscribe = interactor.hasPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleChatClickHandler(this, callItem), Timber::e)

        trackDisposable(subscribe)
    }

    /**
     * When the interactor is not searching, settings are shown and chatId is unused; otherwise the
     * call with that id is deleted.
     */
    private fun makeCall(chatId: Long) {
        if(!interactor.isSearching) {
            view.showSettings()
        } else {
            val subscribe = interactor.deleteCallById(chatId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()

            trackDisposable(subscribe)
        }
    }

    private fun signalAccountSubscriptionChanged() {
        // The flow from observeCalls is collected until this job ends, each value going to
        // AccountSubscriptionCollector; failures go to exceptionHandler.
        addJob(launch(exceptionHandler) {
            interactor.observeCalls().collect(AccountSubscriptionCollector(this@WelroVelPresenter))
        })
    }

    fun getAccountSubscription() {
        addJob(launch(exceptionHandler) {
            // Fetch in the background, then apply the result on the main thread
            val accountSubscription = withContext(Dispatchers.IO, AccountSubscriptionFetcher(this@WelroVelPresenter))
            // Runs on Main only after the IO step has returned, passing the fetched value along.
            withContext(Dispatchers.Main, SubscribeAccountCoroutine(this@WelroVelPresenter, accountSubscription))
        })
    }

}
