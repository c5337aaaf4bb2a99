/*
 * Lists what the presenter can ask the edit-profile screen to do: show progress, fields, errors
 * and dialogs, enable or disable saving, and start the camera, the gallery, a permission request
 * or cropping.
 */
package app.contact.profile

import android.graphics.Bitmap
import android.net.Uri

import app.base.SecureView

interface EditProfileScreenView : SecureView {
	fun showProgress()

	fun hideProgress()

	fun showName(name : String)

	fun close()

	fun showPhotoMenu()

	fun openCamera(uri : Uri)

	fun openGallery()

	fun showSaveError()

	fun showCompany(company : String)

	fun showDiscardDialog()

	fun showError()

	fun setSaveEnabled(enabled : Boolean)

	fun requestCameraPermission()

	fun showPhoto(bitmap : Bitmap)

	fun showPhotoError()

	fun cropPhoto(uri : Uri)
}
