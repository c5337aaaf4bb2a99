/*
 * Adapts the account-import manager to ImportDataSource: it maps the manager's state enum to
 * ImportState, forwards start and retry, and turns three manager signals into ImportData progress
 * events. Each signal moves to the IO scheduler before mapping. The mapping then makes synchronous
 * count calls to the manager, so those reads also run on IO. The manager's counts are narrowed
 * with toInt().
 */
package app.importdata

import app.base.BaseGatewayScope
import app.chat.signals.ImportData
import app.chat.signals.ImportState
import com.taldanex.apigen.enums.ImportAccountDataState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ImportDataPresenter : BaseGatewayScope(), ImportDataSource {

    /**
     * Exhaustive one-to-one mapping with no else, so a new manager state won't compile until it is
     * listed here.
     */
    private fun mapState(state: ImportAccountDataState): ImportState {
        return when (state) {
            ImportAccountDataState.ConnectingToServer -> ImportState.ConnectingToServer
            ImportAccountDataState.ReadyToStart -> ImportState.ReadyToStart
            ImportAccountDataState.ImportingContacts -> ImportState.ImportingContacts
            ImportAccountDataState.ImportingMessages -> ImportState.ImportingMessages
            ImportAccountDataState.ImportingFinished -> ImportState.ImportingFinished
            ImportAccountDataState.UnknownError -> ImportState.UnknownError
        }
    }

    private fun getCurrentContactsCount(): Int {
        val count = gateway.importAccountDataManager2.getCurrentContactsCount().toInt()
        return count
    }

    private fun getCurrentMessagesCount(): Int {
        val count = gateway.importAccountDataManager2.getCurrentMessagesCount().toInt()
        return count
    }

    private fun getTotalContactsCount(): Int {
        val count = gateway.importAccountDataManager2.getTotalContactsCount().toInt()
        return count
    }

    private fun getTotalMessagesCount(): Int {
        val count = gateway.importAccountDataManager2.getTotalMessagesCount().toInt()
        return count
    }

    /**
     * Each count event becomes an ImportingContacts progress item whose maximum is the manager's
     * total at that moment; count 40 with a total of 120 gives progress 40 of 120.
     */
    override fun signalCurrentContactsCountChanged(): Observable<ImportData> {
        return gateway.importAccountDataManager2
                .rx_currentContactsCountChanged()
                .observeOn(Schedulers.io())
                .map { o ->
                    ImportData(
                            state = ImportState.ImportingContacts,
                            updateProgress = o.count.toInt(),
                            progressMax = getTotalContactsCount()
                    )
                }
    }


    override fun signalCurrentState(): Observable<ImportData> {
        return gateway.importAccountDataManager2
                .rx_stateChanged()
                .observeOn(Schedulers.io())
                .map { o ->
                    val mappedState = mapState(o.currentState)
                    // Connecting, ready, error and finished states carry only the state; the two
                    // importing states also attach the current count but no maximum, which only
                    // the count signals supply.
                    return@map when (mapState(o.currentState)) {
                        ImportState.ConnectingToServer,
                        ImportState.ReadyToStart,
                        ImportState.UnknownError,
                        ImportState.ImportingFinished -> ImportData(state = mappedState)

                        ImportState.ImportingContacts -> {
                            ImportData(
                                    state = mappedState,
                                    updateProgress = getCurrentContactsCount()
                            )
                        }
                        ImportState.ImportingMessages -> {
                            ImportData(
                                    state = mappedState,
                                    updateProgress = getCurrentMessagesCount()
                            )
                        }
                    }
                }
    }

    /**
     * Same as the contacts signal, but for messages, with the messages total as the maximum.
     */
    override fun signalCurrentMessagesCountChanged(): Observable<ImportData> {
        return gateway.importAccountDataManager2
                .rx_currentMessagesCountChanged()
                .observeOn(Schedulers.io())
                .map { o ->
                    ImportData(
                            state = ImportState.ImportingMessages,
                            updateProgress = o.count.toInt(),
                            progressMax = getTotalMessagesCount()
                    )
                }
    }

    override fun retryImport() {
        gateway.importAccountDataManager2
                .retry()
    }

    /**
     * Reads the manager's current state synchronously and maps it.
     */
    override fun getCurrentState(): ImportState {
        val currentState = gateway.importAccountDataManager2.currentState
        return mapState(currentState)
    }

    override fun startImport() {
        gateway.importAccountDataManager2.start()
    }
}
