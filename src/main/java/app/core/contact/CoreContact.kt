/*
 * Contact data in which only credential must be given, and unknown alone defaults to true.
 */
package app.core.contact

data class CoreContact(
    val id: Long = 0,
    val credential: Credential,
    val name: String = "",
    val displayName: String = "",
    val company: String = "",
    val me: Boolean = false,
    val unknown: Boolean = true,
    val blocked: Boolean = false
)
