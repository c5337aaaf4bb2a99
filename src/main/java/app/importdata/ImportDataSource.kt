package app.importdata

import app.chat.signals.ImportData
import app.chat.signals.ImportState
import g.a.q

interface ImportDataSource {
    fun getCurrentState(): ImportState
    fun startImport()
    fun retryImport()
    fun signalCurrentState(): q<ImportData>
    
    fun signalCurrentContactsCountChanged(): q<ImportData>
    fun signalCurrentMessagesCountChanged(): q<ImportData>
}
