/*
 * Screen contract that a group-creation view implements so its presenter can drive several things:
 * loading, empty and contact states, the avatar flow from camera or gallery through cropping, and
 * name validation errors.
 */
package app.group.create

import android.graphics.Bitmap
import android.net.Uri
import app.base.SecureView
import app.chat.message.SimpleContactListItem

interface CreateGroupAvatarView : SecureView {
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showSelectedContacts(items: List<SimpleContactListItem>)
    fun showTitle(titleText: String?)
    fun dismissDialog()
    fun showCamera()
    fun showGallery()
    fun showCropScreen()
    fun showAvatarUri(uri: Uri?)
    fun showCroppedAvatar(resultUri: Uri?)
    fun hideAvatarPicker()
    fun showPermissionRationale()
    fun showAvatarBitmap(bitmap: Bitmap?)
    fun showContactDetails(id: Long)
    fun showNameError(errorMessage: String?)
}
