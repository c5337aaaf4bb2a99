package app.di.factory.audio

/**
 * SimpleSelector keeps the position in memory, starting at -1, and ignores emails
 */
class SimpleSelector : Selector {
    /**
     * -1 matches no zero-based index, so no position counts as chosen until one is set.
     */
    override var position = -1
    override fun checkEmail(email: String) = Unit
}
