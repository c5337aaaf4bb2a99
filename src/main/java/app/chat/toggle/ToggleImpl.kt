package app.chat.toggle

/**
 * A feature toggle backed by a mutable flag, disabled until enabled is set.
 */
class ToggleImpl : Toggle {

    var enabled: Boolean = false

    override fun isEnabled(): Boolean {
        return enabled
    }

}
