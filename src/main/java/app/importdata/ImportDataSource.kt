/*
 * Contract for an account data import: start or retry it, read its current state, and observe
 * state changes and progress as ImportData streams.
 */
package app.importdata

import app.chat.signals.ImportData
import app.chat.signals.ImportState
import io.reactivex.Observable

interface ImportDataSource {
    fun getCurrentState(): ImportState
    fun startImport()
    fun retryImport()
    fun signalCurrentState(): Observable<ImportData>
    
    fun signalCurrentContactsCountChanged(): Observable<ImportData>
    fun signalCurrentMessagesCountChanged(): Observable<ImportData>
}
