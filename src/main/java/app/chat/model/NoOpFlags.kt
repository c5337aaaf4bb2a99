/*
 * Enablable whose isEnabled always returns false, so nothing is enabled.
 */
package app.chat.model

class NoOpFlags : Enablable {
    override fun isEnabled(): Boolean {
        return false
    }
}
