/*
 * Pairs the outcome of creating a group with the id of the chat it produced, comparing and hashing
 * both fields as a value.
 */
package app.chat.message

class SignalNewChat(
    val result: GroupCreateResult,
    val chatId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignalNewChat) return false

        if (result != other.result) return false
        // Signals match only when result and chatId both agree.
        return chatId == other.chatId
    }

    /* A function that generates the hash code of a SignalNewChat object. */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + chatId.hashCode()
        return result1
    }

    override fun toString(): String {
        return "SignalNewChat(result=$result, chatId=$chatId)"
    }
}
