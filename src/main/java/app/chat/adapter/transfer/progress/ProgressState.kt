package app.chat.adapter.transfer.progress

/**
 * Progress of a long operation: the percent done, the items done and the items in all
 */
data class ProgressState(
    val progressPercent: Int,
    val progress: Int,
    val countProgress: Int
)
