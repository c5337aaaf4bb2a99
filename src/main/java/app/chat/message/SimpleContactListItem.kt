/*
 * Holds one contact row for a selectable list: id, display name, optional company, avatar, checked
 * flag and a section letter. Although it is a data class, its equals, hashCode and toString are
 * written out, replacing the generated ones while still covering all six fields.
 */
package app.chat.message

import android.graphics.Bitmap

data class SimpleContactListItem(
    var id: Long = 0,
    var displayName: String = "",
    var company: String? = null,
    var thumbnail: Bitmap? = null,
    var checked: Boolean = false,
    var letterSection: String = ""
) {
    /* A function that checks if two SimpleContactListItem objects are equal. */
    override fun equals(other: Any?): Boolean {
        other as SimpleContactListItem
        return id == other.id &&
                displayName == other.displayName &&
                company == other.company &&
                checked == other.checked &&
                letterSection == other.letterSection &&
                thumbnail == other.thumbnail
    }

    /* A function that generates the hash code of a SimpleContactListItem object. */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        // company may be null; Kotlin's nullable hashCode then yields 0 for it.
        result = 31 * result + company.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + letterSection.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints checked under the label isChecked rather than the property name.
        return "SimpleContactListItem(id=$id, " +
                "displayName=$displayName, " +
                "company=$company, " +
                "thumbnail=$thumbnail, " +
                "isChecked=$checked, " +
                "letterSection=$letterSection)"
    }
}
