/*
 * Declares the screen updates for chat creation: progress and refresh state, chat name and avatar,
 * whether the create button is enabled, search visibility, toolbar mode flags, the empty state,
 * added contacts, and errors given by string resource.
 */
package app.chat.create

import app.base.Presenter
import app.chat.message.SimpleContactListItem

interface CreateChatView: Presenter {

    fun showProgress(visible: Boolean)
    fun showChatAvatar(name: String, avatar: ByteArray?)
    fun setCreateButtonEnabled(enabled: Boolean)
    fun showContactAdded(item: SimpleContactListItem, position: Int)
    fun setEmptyVisible(setEmpty: Boolean)
    fun setRefreshing(setDefState: Boolean)
    fun setToolbarState(showProgress: Boolean, showStartChat: Boolean,isFinalStep: Boolean, createNewGroup: Boolean)
    fun showErrorResId(textRes: Int)
    fun setSearchVisible(shown: Boolean)

}
