/*
 * Contact row holding the local id, the raw and normalized number, and the display name.
 */
package app.core.contact

data class ContactForCore(
    val localId: Long,
    val number: String,
    val normalizedNumber: String,
    val displayName: String,
)
