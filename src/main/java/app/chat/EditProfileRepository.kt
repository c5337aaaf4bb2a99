package app.chat

import app.core.contact.CoreContact
import javax.inject.Inject

/**
 * State of a profile being edited: the id of the contact or chat, its original and changed strings
 * (0 - name, 1 - company) and the photo chosen for it
 */
class EditProfileRepository @Inject constructor() {

    private var id: Long = -1L

    private val originalStrings = mutableMapOf<Int, String>()

    private val changedStrings = mutableMapOf<Int, String>()

    private var photoUri: String = ""

    private var photoEmpty: Boolean = true

    private var photoChanged: Boolean = false

    private var originalPhotoEmpty: Boolean = true

    fun setId(id: Long) {
        this.id = id
        originalStrings.clear()
        changedStrings.clear()
        photoUri = ""
        photoEmpty = true
        photoChanged = false
        originalPhotoEmpty = true
    }

    fun getId(): Long = id

    fun getString(index: Int): String = changedStrings[index] ?: ""

    fun setString(index: Int, value: String) {
        changedStrings[index] = value
    }

    fun setOriginalString(index: Int, value: String) {
        originalStrings[index] = value
        changedStrings[index] = value
    }

    fun setOriginalStrings(contact: CoreContact) {
        setOriginalString(0, contact.name)
        setOriginalString(1, contact.company)
    }

    fun getOriginalStrings(): Map<Int, String> = originalStrings.toMap()

    fun getChangedStrings(): Map<Int, String> = changedStrings.toMap()

    fun isStringsChanged(): Boolean = originalStrings != changedStrings

    fun setOriginalPhotoState(isEmpty: Boolean) {
        originalPhotoEmpty = isEmpty
        if (!photoChanged) photoEmpty = isEmpty
    }

    fun setPhotoUri(uri: String) {
        photoUri = uri
        photoEmpty = false
        photoChanged = true
    }

    fun getPhotoUri(): String = photoUri

    /** No photo: a change only if the profile had one (a picked one dropped again leaves the original empty) */
    fun clearPhoto() {
        photoUri = ""
        photoEmpty = true
        photoChanged = !originalPhotoEmpty
    }

    fun isPhotoChanged(): Boolean = photoChanged

    fun isPhotoEmpty(): Boolean = photoEmpty
}
