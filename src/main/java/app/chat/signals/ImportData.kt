/*
 * Reports an import's state; both progress counts default to -1 when unset.
 */
package app.chat.signals

data class ImportData(

    /**
     * Import state
     */
    val state: ImportState,

    val updateProgress: Int = -1,
    val progressMax: Int = -1,

    )
