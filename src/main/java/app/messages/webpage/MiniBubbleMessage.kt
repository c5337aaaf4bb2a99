/*
 * Invite-style message that keeps a reference to its source message and also copies that message's
 * base fields. It adds a join URL, a title, a description, an avatar and an edited flag. equals
 * and hashCode extend the base versions with these five fields.
 */
package app.messages.webpage

import android.graphics.Bitmap

class MiniBubbleMessage(
    val baseMessage: Message2,
    val joinUrl: String = "",
    var title: String = "",
    val description: String = "",
    var avatar: Bitmap? = null,
    val isEdited: Boolean = false
) : Message2(baseMessage) {

    /**
     * super.equals first checks identity and the base fields; only then must other also be a
     * MiniBubbleMessage whose five extra fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false

        if (other !is MiniBubbleMessage) return false

        if (joinUrl != other.joinUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (avatar != other.avatar) return false
        if (isEdited != other.isEdited) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + joinUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + isEdited.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    /**
     * Message2 has no toString override, so baseMessage prints as its class name followed by its
     * hashCode in hex.
     */
    override fun toString(): String {
        return "MiniBubbleMessage(baseMessage=$baseMessage, joinUrl=$joinUrl, title=$title, description=$description, " +
                "avatar=$avatar, isEdited=$isEdited)"
    }
}
