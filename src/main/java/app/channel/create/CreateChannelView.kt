package app.channel.create

import android.content.Intent
import app.base.Presenter
import app.chat.message.SimpleContactListItem

interface CreateChannelView : Presenter {
	fun showLoading()
	fun hideLoading()
	fun showSelectedContacts(contacts: LongArray)
	fun finishScreen()
	fun showEmptyState()
	fun showChannelNameError(message: String)
	fun startIntent(intent: Intent)
	fun showError(message: String)
	fun onContactRemoved(contactListItem: SimpleContactListItem, position: Int)
	fun showAvatarPicker()
	fun setUnencryptedChat(unencrypted: Boolean)
	fun showConfirmation()
	fun showAvatarPath(avatarPath: String)
}
