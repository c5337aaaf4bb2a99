package app.group.create

import android.net.Uri
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.editprofile.TempFileInfo
import app.chat.files.FileRepository
import app.chat.group.GroupChatApi
import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import com.taldanex.R
import com.taldanex.apigen.enums.OnlineStatus
import g.a.b_2
import g.a.q
import g.a.w
import java.util.concurrent.Callable

class CreateGroupPresenter : BaseInteractor(), CreateGroupPresenterContract {
    lateinit var createGroupRepository: GroupChatApi
    lateinit var contactProfileRepository: ContactProfileRepository
    lateinit var fileController: FileRepository
    override fun setSelectedFilePath(path: String) {
        createGroupRepository.setAvatarPath(path)
    }

    override val groupTitle: String?
        get() = gateway.getContext().getString(R.string.group)
    override val groupAvatarPath: String?
        get() = createGroupRepository.getGroupAvatarPath()
    override val groupName: String?
        get() = createGroupRepository.getGroupName()

    override fun setGroupName(groupName: String): b_2 {
        return b_2.n { createGroupRepository.setGroupName(groupName) }
    }

    override fun getFilePath(uri: String): w<String> {
        return w.r { fileController.getFilePath(uri) }
    }

    override fun deleteContact(contactListItem: SimpleContactListItem): b_2 {
        return b_2.n { createGroupRepository.deleteSelectedContact(contactListItem) }
    }

    override fun requestCreateGroupChatWithAvatar(): b_2 {
        return b_2.n {
            val membersIds = createGroupRepository.getSelectedContacts()
                    .map { it.id } as ArrayList<Long>
            val groupChatApi = createGroupRepository
            val groupName = groupChatApi.getGroupName()
            val avatarPath = createGroupRepository.getGroupAvatarPath()
            val isUnencryptedChat = createGroupRepository.getIsUnencryptedChat()
            createGroupRepository.createGroupChatWithAvatar(membersIds, groupName, avatarPath, isUnencryptedChat)
        }
    }

    override fun requestCreateGroupChat(): b_2 {
        return b_2.n {
            val membersIds = createGroupRepository.getSelectedContacts()
                    .map { it.id } as ArrayList<Long>
            createGroupRepository.createGroupChat(
                    membersIds,
                    createGroupRepository.getGroupName(),
                    createGroupRepository.getIsUnencryptedChat())
        }
    }

    override fun getSelectedContacts(): w<List<SimpleContactListItem>> {
        return w.r { createGroupRepository.getSelectedContacts() }
    }

    override fun setUnencryptedChat(checked: Boolean) {
        createGroupRepository.setSelectionMode(checked)
    }

    override fun loadContacts(contactIds: LongArray): w<List<SimpleContactListItem>> {
        val list: MutableList<Long> = ArrayList()
        for (id in contactIds) {
            list.add(id)
        }
        return createContactList(list)
    }

    override val isAccountOffline: Boolean
        get() = gateway.getAccount().accountOnlineStatus === OnlineStatus.Offline

    override fun observeSelectedContacts(): q<SignalNewChat?> {
        return createGroupRepository.observeCreateGroupResult()
    }

    /**
     * Builds contact items for the given ids and stores them as the selected contacts.
     */
    private fun createContactList(contactsListIds: List<Long>): w<List<SimpleContactListItem>> {
        return w.r(ContactIdsCallable(contactsListIds))
                .u { listIds: List<Long> ->
                    val contactListItems = ArrayList<SimpleContactListItem>()
                    for (longValue in listIds) {
                        val contactListItem = SimpleContactListItem()
                        contactListItem.id = longValue
                        contactListItem.displayName = contactProfileRepository.getContact(longValue).name
                        contactListItem.thumbnail = contactProfileRepository.getContactPhoto(longValue).photo
                        contactListItems.add(contactListItem)
                    }
                    createGroupRepository.setSelectedContacts(contactListItems)
                    contactListItems
                }
    }

    override fun getCropFileInfo(): w<TempFileInfo> {
        return w.r { fileController.getTempFileInfo() }
    }

    override fun createTempFile(): w<Uri?> {
        return w.r { fileController.createTempFile(".png") }
    }

    private class ContactIdsCallable internal constructor(private val ids: List<Long>) : Callable<List<Long>> {
        override fun call(): List<Long> {
            return ids
        }
    }
}
