package app.profile

import android.graphics.Bitmap
import android.net.Uri
import app.base.Interactor
import app.chat.messages.Navigations
import app.chat.model.NameValidationResult
import app.chat.model.ProfilePhoto
import app.core.contact.ContactPublish
import io.reactivex.Observable
import io.reactivex.Single

interface ProfileInteractor : Interactor {
    fun setContactId(contactId: Long)
    fun getContactPhoto(): Single<ProfilePhoto>
    fun onContactPublished(): Observable<ContactPublish>
    fun checkDisplayName(displayName: String): Single<NameValidationResult>
    fun isPhotoEmpty(): Boolean
    fun getContactEmptyPhotoByName(displayName: String): Single<Bitmap>
    fun updateContactAndNavigate(displayName: String): Single<Navigations>
    fun createTempPhotoFile(): Single<Uri>
    /** The photo just taken with the camera */
    fun getDisplayName(): String
    fun getContactEmptyPhoto(): Single<Bitmap>
    fun getSmallAvatar(uri: String): Single<Bitmap>
}
