package app.container.state

/**
 * Bundles one lambda per creation outcome; handleCreationResult chooses which one runs.
 */
class CreateResultCallbacks(
    val Ok: () -> Unit,
    val IncorrectPassword: () -> Unit,
    val NotEnoughtSpace: () -> Unit,
    val AlreadyExist: () -> Unit,
    val UnknownError: () -> Unit
)
