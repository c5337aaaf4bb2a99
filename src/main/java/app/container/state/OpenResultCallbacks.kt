package app.container.state

/**
 * One lambda per open outcome; each open method passes this bundle to handleOpenResult, which
 * picks at most one.
 */
class OpenResultCallbacks(
    val Ok: () -> Unit,
    val OpeningInProgress: () -> Unit,
    val AlreadyOpened: () -> Unit,
    val WrongPass: () -> Unit,
    val UnknownError: () -> Unit,
    val OpenContainerResultUnknownError: () -> Unit
)
