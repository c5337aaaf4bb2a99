/*
 * Describes one chat member as shown in a list: identifier, optional avatar bitmap, name, optional
 * role, whether it is the current user, and a description.
 */
package app.chat.model

import android.graphics.Bitmap

data class Member(
    val id: Long,
    val image: Bitmap?,
    val name: String,
    val role: ChatMemberRole2?,
    val isYou: Boolean,
    val description: String
) {
    // image and description are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Member

        if (id != other.id) return false
        if (name != other.name) return false
        if (role != other.role) return false
        if (isYou != other.isYou) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal members always hash alike; a null
     * role adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + isYou.hashCode()
        return result
    }
}
