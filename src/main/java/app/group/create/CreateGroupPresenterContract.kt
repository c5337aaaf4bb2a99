package app.group.create

import android.net.Uri
import app.base.Interactor
import app.chat.editprofile.TempFileInfo
import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import g.a.b_2
import g.a.q
import g.a.w

interface CreateGroupPresenterContract : Interactor {
    fun getSelectedContacts(): w<List<SimpleContactListItem>>
    val groupTitle: String?
    val groupAvatarPath: String?
    val groupName: String?
    fun setGroupName(groupName: String): b_2
    fun setSelectedFilePath(path: String)
    fun requestCreateGroupChat(): b_2
    fun requestCreateGroupChatWithAvatar(): b_2
    fun setUnencryptedChat(checked: Boolean)
    fun loadContacts(contactIds: LongArray): w<List<SimpleContactListItem>>
    fun deleteContact(contactListItem: SimpleContactListItem): b_2
    fun getCropFileInfo(): w<TempFileInfo>
    fun createTempFile(): w<Uri?>
    fun getFilePath(uri: String): w<String>
    val isAccountOffline: Boolean
    fun observeSelectedContacts(): q<SignalNewChat?>
}
