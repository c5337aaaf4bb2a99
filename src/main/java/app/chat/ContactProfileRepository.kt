package app.chat

import android.graphics.Bitmap
import app.chat.model.AvatarUploadResult
import app.chat.model.ProfilePhoto
import app.core.contact.ContactEdited
import app.core.contact.ContactPublish
import app.core.contact.ContactUpdate
import app.core.contact.CoreContact
import app.core.contact.CoreRequestResult
import app.core.contact.Credential2
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contacts' profiles: names, avatars, credentials and their changes
 */
interface ContactProfileRepository {

    fun setContactBlocked(contactId: Long, enabled: Boolean)

    fun getContactBigPhoto(id: Long): Single<Bitmap>

    fun getContactPhotoBitmap(contactId: Long): Bitmap

    fun updateContactName(contactId: Long, name: String, company: String): Boolean

    fun saveContactName(contactId: Long, name: String, company: String)

    fun requestContactUpdate2(contactId: Long)

    fun getContactInfo(contactId: Long): CoreContact

    fun clearContactAvatar(contactId: Long)

    fun getContactName(contactId: Long): CoreRequestResult<String>

    fun isMyCredentialPhone(): Boolean

    fun requestPublishMyContact()

    fun signalContactPublish(): Observable<ContactPublish>

    fun signalContactEdited(): Observable<ContactEdited>

    fun getContactEmptyPhoto(id: Long): Single<Bitmap>

    fun getContactEmptyPhoto(name: String): Single<Bitmap>

    fun resetContactAvatar(contactId: Long): AvatarUploadResult

    fun getContactSmallAvatar(contactId: Long): ProfilePhoto

    fun updateContactPhoto(contactId: Long, photoPath: String): AvatarUploadResult

    fun isMyContact(contactId: Long): Boolean

    fun getMyContact(): CoreContact

    fun getMyContactId(): Long

    fun isProfileComplete(): Boolean

    fun getContactCredential(contactId: Long): Credential2

    fun setContactPhoto(contactId: Long, photoPath: String)

    fun signalContactUpdate(): Observable<ContactUpdate>
}
