/*
 * Manages one edit session for a contact's profile. The setters stage the name, company and photo
 * path in editProfileRepository under the id given to setId. getContact and getContactPhoto record
 * the original values that later change checks compare against. updateContact writes only the
 * changed parts through contactProfileRepository and then requests a publish. Most operations are
 * wrapped in Rx Single or Completable, so the repository work runs only when subscribed.
 */
package app.contact.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.EditProfileRepository
import app.chat.files.FileRepository
import app.chat.model.ProfilePhoto
import app.core.contact.ContactEdited
import app.core.contact.ContactStatus
import app.core.contact.CoreContact

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.Callable
import javax.inject.Inject

class EditProfilePresenter : BaseInteractor(), EditProfileView {
	@Inject
	lateinit var editProfileRepository : EditProfileRepository
	@Inject
	lateinit var contactProfileRepository: ContactProfileRepository

	@Inject
	lateinit var fileController: FileRepository

	/**
	 * Decodes the file at the given path into a bitmap only when the Single built from this task
	 * is subscribed, so decoding runs on that subscription's scheduler.
	 */
	class PhotoDecodeTask(private val uri : String) : Callable<ProfilePhoto> {

		override fun call(): ProfilePhoto {
			return ProfilePhoto(BitmapFactory.decodeFile(uri))
		}
	}

	/**
	 * Compares the staged strings with the originals recorded by getContact; true means the name
	 * or the company was edited.
	 */
	override fun isStringsChanged(): Single<Boolean> {
		return Single.fromCallable {
			editProfileRepository.getOriginalStrings() != editProfileRepository.getChangedStrings()
		}
	}

	/**
	 * The other methods read this id back through getId, so it is set before they are used.
	 */
	override fun setId(contactId: Long) {
		editProfileRepository.setId(contactId)
	}

	override fun getContactPhoto(): Single<ProfilePhoto> {

		return getContactPhotoFromRepository()
			.doOnSuccess {
				editProfileRepository.setOriginalPhotoState(it.isEmpty)
			}
	}

	override fun isContactStringsChanges(): Observable<ContactEdited> {
		return contactProfileRepository.signalContactEdited()
	}

	/**
	 * The name is written only if edited. A new photo is written only if it changed and is not
	 * empty, and an empty photo clears the avatar instead. The publish request runs in
	 * doOnComplete, so it happens only after all writes finish without error.
	 */
	override fun updateContact() : Completable {
		return Completable.fromCallable {
			if (editProfileRepository.isStringsChanged()) {
				contactProfileRepository.updateContactName(editProfileRepository.getId(), editProfileRepository.getString(0), editProfileRepository.getString(1))
			}
			if (editProfileRepository.isPhotoChanged() && !editProfileRepository.isPhotoEmpty()) {
				contactProfileRepository.updateContactPhoto(editProfileRepository.getId(), editProfileRepository.getPhotoUri())
			}
			if (editProfileRepository.isPhotoEmpty()) {
				contactProfileRepository.clearContactAvatar(editProfileRepository.getId())
			}
		}.doOnComplete { requestPublishMyContact() }
	}


	/**
	 * Index 1 of the staged strings holds the company and index 0 the profile name, matching the
	 * argument order passed to updateContactName.
	 */
	override fun setCompanyName(name: String) : Completable {
		return Completable.fromCallable {
			editProfileRepository.setString(1, name)
		}
	}

	override fun	setProfileName(name : String) : Completable {
		return Completable.fromCallable {
			editProfileRepository.setString(0, name)
		}
	}

	override fun getProfileName(): String {
		return editProfileRepository.getString(0)
	}


	override fun setPhotoPath(uri : String) {
		editProfileRepository.setPhotoUri(uri)
	}

	/**
	 * Prefers a locally picked or captured photo: a non-empty staged path is decoded from disk.
	 * Otherwise the contact's stored small avatar is loaded and its emptiness is recorded as the
	 * original photo state.
	 */
	override fun getPhoto(): Single<ProfilePhoto> {
		val filePath = editProfileRepository.getPhotoUri()
		if (filePath != "") {
			return Single.fromCallable(PhotoDecodeTask(filePath))
		}
		return getContactPhotoFromRepository()
	}

	/**
	 * Maps each publish signal to the ContactStatus of the same enum name; valueOf throws when no
	 * constant matches, and that error ends the stream.
	 */
	override fun getContactPhotoLoader(): Observable<ContactStatus> {
		return contactProfileRepository.signalContactPublish().map { ContactStatus.valueOf(it.name) }
	}

	override fun	getFilePath(uri:String) : Single<String> {
		return Single.fromCallable{ fileController.getPathFromUri(uri) }
	}

	override fun createTempPhotoFile(): Single<Uri> {
		return Single.fromCallable {
			fileController.createTempFileUri(".png")
		}
	}

	/**
	 * Loads the placeholder picture for this contact and clears the staged photo only after it
	 * arrives successfully.
	 */
	override fun getContactEmptyPhoto(): Single<Bitmap> {
		return contactProfileRepository.getContactEmptyPhoto(editProfileRepository.getId())
			.doOnSuccess{ editProfileRepository.clearPhoto() }
	}

	/**
	 * Stores the loaded contact as the original strings that isStringsChanged and updateContact
	 * compare against.
	 */
	override fun getContact(): Single<CoreContact> {
		return Single.fromCallable {
			contactProfileRepository.getContactInfo(editProfileRepository.getId())
		}.doOnSuccess{
			editProfileRepository.setOriginalStrings(it)
		}
	}

	override fun loadContactPhoto(name : String) : Single<Bitmap> {
		return contactProfileRepository.getContactEmptyPhoto(name)
	}

	private fun	requestPublishMyContact() {
		val id = editProfileRepository.getId()
		if (contactProfileRepository.isMyContact(id)) {
			contactProfileRepository.requestPublishMyContact()
		} else {
			contactProfileRepository.requestPublishMyContact()
		}
	}

	/**
	 * Records whether the fetched avatar is empty as the original photo state; getContactPhoto
	 * sets the same value again on the same result.
	 */
	private fun getContactPhotoFromRepository() : Single<ProfilePhoto>
	{
		return Single.fromCallable {
			contactProfileRepository.getContactSmallAvatar(editProfileRepository.getId())
		}
			.doOnSuccess {
				editProfileRepository.setOriginalPhotoState(it.isEmpty)
			}
	}

	/**
	 * True when isMyContact reports that the contact being edited is the user's own.
	 */
	override fun isPublicContact(): Boolean {
		return contactProfileRepository.isMyContact(editProfileRepository.getId())
	}

}
