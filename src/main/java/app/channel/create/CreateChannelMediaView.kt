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
	fun requestStoragePermission()
	fun showFilePath(filePath: String)
	fun showGallery()
	fun showCamera()
	fun dismissDialog()
	fun showCropError()
	fun showContacts(contacts: List<SimpleContactListItem>)
	fun showAvatarBitmap(avatarBitmap: Bitmap)
	fun showLoadingIndicator()
	fun hideAvatar()
	fun showAvatarUrl(channelAvatarUrl: String)
	fun openCropScreen(it: Uri)
}
