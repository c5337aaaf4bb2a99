/*
 * Display operations the create-channel screen offers its presenter: keyboard, camera and crop
 * navigation, avatar and contact rendering, loading indicators and error messages.
 */
package app.channel.create

import android.graphics.Bitmap
import android.net.Uri
import app.base.SecureView
import app.chat.message.SimpleContactListItem

interface CreateChannelMediaView : SecureView {
	fun hideKeyboard()
	fun showCameraPicker()
	fun openChat(chatId: Long)
	fun showCropScreen(uri: Uri)
	fun showNetworkError()
	fun showFilePath(filePath: String)
	fun showUnknownError()
	fun showCamera()
	fun hideLoadingDialog()
	fun showCropError()
	fun showContacts(contacts: List<SimpleContactListItem>)
	/**
	 * Shows an already decoded image, while showAvatarUrl takes a URL string instead.
	 */
	fun showAvatarBitmap(avatarBitmap: Bitmap)
	fun showLoadingIndicator()
	fun hideAvatar()
	fun showAvatarUrl(channelAvatarUrl: String)
	fun openCropScreen(it: Uri)
}
