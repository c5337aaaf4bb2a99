package app.di.blockedcontacts

import android.graphics.Bitmap

data class BlockedContact(
    val id: Long,
    val name: String,
    val image: Bitmap
) {
    // The image is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        other as BlockedContact
        return id == other.id && name == other.name
    }

    /**
     * Hashes the same two fields that equals compares, so equal contacts share a hash.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + name.hashCode()
}
