/*
 * Declares the user actions the edit-profile screen forwards to its presenter: save, back and
 * cancel, text edits, choosing a photo from the camera or gallery, photo removal, and the result
 * of the camera permission request.
 */
package app.contact.profile

import android.content.Intent

import app.base.Presenter

interface EditProfileScreenPresenter : Presenter {
	fun onSaveClick()

	fun onBackClick()

	fun onCameraClick()

	fun onNameChanged(name : String)

	fun onGalleryClick()

	fun onCancelClick()

	fun onCompanyChanged(company : String)

	fun onPhotoPicked(data : Intent)

	fun setContactId(contactId : Long)

	fun onPhotoCaptured(path : String)

	fun onRemovePhotoClick()

	fun onPhotoClick()

	fun onPermissionGranted()

	fun onPermissionDenied()
}
