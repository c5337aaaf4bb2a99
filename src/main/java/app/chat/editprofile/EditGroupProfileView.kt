/*
 * Display operations the presenter drives on the edit-group-profile screen: loading and progress
 * states, discard, retry and save-error dialogs, name and photo editing entry points, showing the
 * current photo or name, and toggling the save button.
 */
package app.chat.editprofile

import android.graphics.Bitmap
import android.net.Uri
import app.base.SecureView

interface EditGroupProfileView : SecureView {
  fun showLoading()
  fun hideLoading()

  fun showCamera()

  fun showRetry()

  fun showKeyboard()

  fun showCancel()

  fun showClose()

  fun showRemovePhoto()

  fun showPhotoPicker()

  fun showEditName()

  fun showEditPhoto()

  fun showPhotoPreview(uri: Uri)

  fun showPhotoFromUri(file: Uri)

  fun showProgress()

  fun showDiscardDialog()

  fun showSaveError()

  fun showDone()

  fun setSaveEnabled(enabled: Boolean)

  fun showPhoto(profile: Bitmap)

  fun showGroupName(name: String)
}
