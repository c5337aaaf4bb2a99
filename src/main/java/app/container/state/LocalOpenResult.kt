package app.container.state

/**
 * Six open outcomes, named like the OpenResultCallbacks lambdas one for one.
 */
enum class LocalOpenResult {
    Ok,
    OpeningInProgress,
    AlreadyOpened,
    WrongPass,
    UnknownError,
    OpenContainerResultUnknownError
}
