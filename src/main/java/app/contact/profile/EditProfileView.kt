/*
 * Defines the interactor contract that EditProfilePresenter implements. It covers choosing the
 * contact id, staging the name, company and photo path, and reading the originals and change
 * checks. It also covers saving and the streams that report edits and publishing. Rx return types
 * mark calls whose work runs when subscribed.
 */
package app.contact.profile

import android.graphics.Bitmap
import android.net.Uri

import app.base.Interactor
import app.chat.model.ProfilePhoto
import app.core.contact.ContactEdited
import app.core.contact.ContactStatus
import app.core.contact.CoreContact

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface EditProfileView : Interactor {
	fun setId(contactId : Long)
	fun getContactPhoto() : Single<ProfilePhoto>
	fun isContactStringsChanges() : Observable<ContactEdited>
	fun updateContact() : Completable
	fun isStringsChanged() : Single<Boolean>
	fun setProfileName(name : String) : Completable
	fun setCompanyName(name : String) : Completable
	fun setPhotoPath(uri : String)
	/**
	 * Returns the staged photo when a path is set, and otherwise the contact's stored avatar.
	 */
	fun getPhoto() : Single<ProfilePhoto>

	fun getProfileName(): String
	fun getContactPhotoLoader(): Observable<ContactStatus>
	fun getFilePath(uri: String): Single<String>
	fun createTempPhotoFile(): Single<Uri>

	fun getContactEmptyPhoto(): Single<Bitmap>
	fun getContact(): Single<CoreContact>
	fun loadContactPhoto(name : String) : Single<Bitmap>
	fun isPublicContact(): Boolean
}
