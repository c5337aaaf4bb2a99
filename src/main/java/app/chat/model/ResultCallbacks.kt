package app.chat.model

/**
 * This class contains callbacks for specified result states
 */
class ResultCallbacks(
    /**
     * Called when result is Ok.
     */
    val Ok: () -> Unit,
    /**
     * Called when the request failed.
     */
    val Fail: () -> Unit,
    /**
     * Called when the request was repeated too often.
     */
    val TooOften: () -> Unit,
    /**
     * Called when the request is already expired.
     */
    val Expired: () -> Unit,
)
