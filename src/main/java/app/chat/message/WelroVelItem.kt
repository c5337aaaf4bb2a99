/*
 * Pairs a name and a thumbnail bitmap with a CallRecordEntity2, treating two items as equal when
 * all three fields match.
 */
package app.chat.message

import android.graphics.Bitmap
import app.chat.model.CallRecordEntity2

class WelroVelItem(
    var name: String,
    var thumbnail: Bitmap,
    var callRecordEntity: CallRecordEntity2
) {
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, compares unequal instead of failing.
        if (other !is WelroVelItem) return false
        return name == other.name &&
                callRecordEntity == other.callRecordEntity &&
                thumbnail == other.thumbnail
    }

    /* A function that generates the hash code of a WelroVelItem object. */
    override fun hashCode(): Int {
        // Hashes the same three fields equals compares, so equal items hash alike.
        var result = name.hashCode()
        result = 31 * result + callRecordEntity.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun toString(): String {
        return "WelroVelItem(name=$name, thumbnail=$thumbnail, callRecordEntity=$callRecordEntity)"
    }
}
