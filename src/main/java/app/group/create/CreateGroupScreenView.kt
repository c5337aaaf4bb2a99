/*
 * Callbacks the group-creation screen exposes: progress, avatar and file-path display, contact
 * picking, contact removal with its list position, the discard confirmation, messages, launching
 * intents and finishing.
 */
package app.group.create

import android.content.Intent
import app.base.Presenter
import app.chat.message.SimpleContactListItem

interface CreateGroupScreenView : Presenter {
    fun showProgress()
    fun onGetFullPhotoResult()
    fun showFilePath(path: String)
    fun onBackPressed()
    fun showDiscardDialog()
    fun showContactPicker()
    fun showContacts(ids: LongArray?)
    fun showMessage(msg: String)
    fun finishScreen()
    fun showAvatar(s: String)
    fun startIntent(intent: Intent)
    fun setUnencryptedChat(checked: Boolean)
    fun onContactRemoved(contactListItem: SimpleContactListItem, position: Int)
}
