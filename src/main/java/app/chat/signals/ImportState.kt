package app.chat.signals

/**
 * State of an import
 */
enum class ImportState {
    /**
     * Connecting to remote cloud server or device
     */
    ConnectingToServer,

    /**
     * Ready to start import
     *
     * progressMax should be set
     */
    ReadyToStart,

    /**
     * UpdateProgress should be set
     */
    ImportingContacts,

    ImportingMessages,

    /**
     * ImportingFinished is the successful end, and UnknownError below is the failing one.
     */
    ImportingFinished,

    UnknownError
}
