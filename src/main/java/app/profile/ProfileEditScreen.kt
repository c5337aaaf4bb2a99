package app.profile

import android.graphics.Bitmap
import android.net.Uri
import app.base.FragmentView

interface ProfileEditScreen : FragmentView {
    /** Allows or forbids the screen to live without the core while another app (camera, gallery) is in front */
    fun setNavigationVisible(visible: Boolean)
    fun showPhoto(photo: Bitmap)
    fun enableButtonNext()
    fun disableButtonNext()
    fun showProgressBar()
    fun hideProgressBar()
    fun showUnknownError()
    fun showCameraChooser(uri: Uri)
    fun openGalleryPicker()
    fun openImageViewer(uri: String)
    fun showPhotoOptions(canRemove: Boolean)
    fun hideKeyboardAndFinish()
    fun showPermissionHelp()
}
