/*
 * Holds the flags that set a chat's behaviour: calls, who may write or be shown, member limit,
 * encryption and open joining.
 */
package app.chat.model

data class ChatTypeProperties2(
    val callsDisabled: Boolean,
    val onlyAdminCanWrite: Boolean,
    val dontShowNotAdmins: Boolean,
    val dontSendServiceMessageToNotAdmins: Boolean,
    val forceMaxUsersTo500: Boolean,
    val encrypted: Boolean,
    val freeToJoin: Boolean
) {
    /**
     * The printed label is "ChatTypeProperties" without the 2; all seven flags appear in
     * declaration order.
     */
    override fun toString(): String {
        return "ChatTypeProperties(callsDisabled=$callsDisabled, onlyAdminCanWrite=$onlyAdminCanWrite, " +
                "dontShowNotAdmins=$dontShowNotAdmins, " +
                "dontSendServiceMessageToNotAdmins=$dontSendServiceMessageToNotAdmins, " +
                "forceMaxUsersTo500=$forceMaxUsersTo500, encrypted=$encrypted, freeToJoin=$freeToJoin)"
    }
}
