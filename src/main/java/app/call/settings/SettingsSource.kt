/*
 * Answers permission checks by name and supplies optional primary text.
 */
package app.call.settings

interface SettingsSource {
    fun isAllowed(permissionName: String): Boolean
    fun getPrimaryText(): String?
}
