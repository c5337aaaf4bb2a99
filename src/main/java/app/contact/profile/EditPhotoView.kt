package app.contact.profile

import android.graphics.Bitmap
import android.net.Uri
import app.base.SecureView

interface EditPhotoView : SecureView {
    fun showPhotoPlaceholder()
    fun showChoosePhotoDialog()
    fun showName(name: String)
    fun hideNameError()
    fun showCamera()
    fun openPhotoCrop(uriPhotoFromCamera: Uri)
    fun showSaving()
    fun pickFromGallery()
    fun showCompanyError(company: String)
    fun clearPhoto()
    fun dismissProgress()
    fun setPhotoEnabled(enabled: Boolean)
    fun showRemovePhoto()
    fun showPhoto(photo: Bitmap)
    fun showProgress()
    fun showCroppedPhoto(uri: Uri)
}
