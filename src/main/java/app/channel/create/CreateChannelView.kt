/*
 * Operations a create-channel presenter takes from its screen: lifecycle and result callbacks such
 * as initialization, crop results and contact removal, plus loading, avatar and confirmation
 * commands.
 */
package app.channel.create

import android.content.Intent
import app.base.Presenter
import app.chat.message.SimpleContactListItem

interface CreateChannelView : Presenter {
	fun showLoading()
	fun hideLoading()
	fun showSelectedContacts(contacts: LongArray?)
	fun onGetFullPhotoResult()
	fun showEmptyState()
	fun onCropResult(uri: String)
	fun startIntent(intent: Intent)
	fun onViewInitialized(channelName: String)
	fun onContactRemoved(contactListItem: SimpleContactListItem, position: Int)
	fun showAvatarPicker()
	fun setUnencryptedChat(unencrypted: Boolean)
	fun showConfirmation()
	fun showAvatarPath(avatarPath: String)
}
