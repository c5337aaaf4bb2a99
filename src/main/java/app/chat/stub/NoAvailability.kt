package app.chat.stub

/**
 * Availability that is never available
 */
class NoAvailability : Availability {

    /**
     * Always false, so any code gated on it stays off.
     */
    override fun isAvailable(): Boolean {
        return false
    }

}
