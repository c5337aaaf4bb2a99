package app.chat.toggle

/**
 * App feature toggle
 */
interface Toggle {
    /**
     * True when the feature is on; ToggleImpl starts as false.
     */
    fun isEnabled(): Boolean
}
