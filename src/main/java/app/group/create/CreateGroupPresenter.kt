/*
 * Backs group-chat creation by keeping the group's name, avatar path, unencrypted flag and
 * selected contacts in the GroupChatApi repository. Most reads and writes are wrapped in a lazy Rx
 * Single or Completable, so that work runs only when subscribed. Contacts enter through
 * loadContacts, which looks up each id's name and small avatar before storing them. The two
 * request methods then read that stored state to create the chat with or without an avatar. The
 * three lateinit repositories must be assigned before any member that uses them is called.
 */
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
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

class CreateGroupPresenter : BaseInteractor(), CreateGroupPresenterContract {
    lateinit var createGroupRepository: GroupChatApi
    lateinit var contactProfileRepository: ContactProfileRepository
    lateinit var fileController: FileRepository
    /**
     * Stores the path right away, unlike setGroupName, so requestCreateGroupChatWithAvatar later
     * sends it as the avatar.
     */
    override fun setSelectedFilePath(path: String) {
        createGroupRepository.avatarPath = path
    }

    override val groupTitle: String?
        get() = gateway.resourceProvider.getString(R.string.group)
    override val groupAvatarPath: String
        get() = createGroupRepository.avatarPath
    override val groupName: String
        get() = createGroupRepository.groupName

    override fun setGroupName(groupName: String): Completable {
        // The assignment waits for subscription; if nobody subscribes, the name stays unchanged.
        return Completable.fromAction { createGroupRepository.groupName = groupName }
    }

    override fun getFilePath(uri: String): Single<String> {
        return Single.fromCallable { fileController.getPathFromUri(uri) }
    }

    override fun deleteContact(contactListItem: SimpleContactListItem): Completable {
        return Completable.fromAction { createGroupRepository.removeContact(contactListItem) }
    }

    override fun requestCreateGroupChatWithAvatar(): Completable {
        return Completable.fromAction {
            val membersIds = createGroupRepository.getSelectedContacts()
                    .map { it.id } as ArrayList<Long>
            val groupChatApi = createGroupRepository
            val groupName = groupChatApi.groupName
            val avatarPath = createGroupRepository.avatarPath
            // setUnencryptedChat writes its checkbox state to isSelectionMode, so that flag is
            // what gets sent as the unencrypted option.
            val isUnencryptedChat = createGroupRepository.isSelectionMode
            createGroupRepository.createGroupChatWithAvatar(membersIds, groupName, avatarPath, isUnencryptedChat)
        }
    }

    override fun requestCreateGroupChat(): Completable {
        return Completable.fromAction {
            val membersIds = createGroupRepository.getSelectedContacts()
                    .map { it.id } as ArrayList<Long>
            createGroupRepository.createGroupChatWithoutAvatar(
                    membersIds,
                    createGroupRepository.groupName,
                    createGroupRepository.isSelectionMode)
        }
    }

    override fun getSelectedContacts(): Single<List<SimpleContactListItem>> {
        return Single.fromCallable { createGroupRepository.getSelectedContacts() }
    }

    override fun setUnencryptedChat(checked: Boolean) {
        createGroupRepository.isSelectionMode = checked
    }

    /**
     * Copies the primitive array into a boxed list; an empty array gives an empty result and adds
     * no contacts.
     */
    override fun loadContacts(contactIds: LongArray): Single<List<SimpleContactListItem>> {
        val list: MutableList<Long> = ArrayList()
        for (id in contactIds) {
            list.add(id)
        }
        return createContactList(list)
    }

    /**
     * Reads the current status from the service info manager on each access instead of caching it.
     */
    override val isAccountOffline: Boolean
        get() = gateway.serviceInfoManager.accountOnlineStatus === OnlineStatus.Offline

    override fun observeSelectedContacts(): Observable<SignalNewChat> {
        return createGroupRepository.observeCreateGroupResult()
    }

    /**
     * Builds contact items for the given ids and stores them as the selected contacts.
     */
    private fun createContactList(contactsListIds: List<Long>): Single<List<SimpleContactListItem>> {
        // The callable only re-emits the ids, so the per-id lookups below run at subscription
        // time, on whichever scheduler subscribes. For ids [5, 9], it builds two items, each with
        // its looked-up name and thumbnail, and stores both.
        return Single.fromCallable(ContactIdsCallable(contactsListIds))
                .map { listIds: List<Long> ->
                    val contactListItems = ArrayList<SimpleContactListItem>()
                    for (longValue in listIds) {
                        val contactListItem = SimpleContactListItem()
                        contactListItem.id = longValue
                        contactListItem.displayName = contactProfileRepository.getContactInfo(longValue).name
                        contactListItem.thumbnail = contactProfileRepository.getContactSmallAvatar(longValue).photo
                        contactListItems.add(contactListItem)
                    }
                    // Stores the built items so that getSelectedContacts and both create requests
                    // include them.
                    createGroupRepository.addContacts(contactListItems)
                    contactListItems
                }
    }

    override fun getCropFileInfo(): Single<TempFileInfo> {
        return Single.fromCallable { fileController.getUriPhotoFromCamera() }
    }

    override fun createTempFile(): Single<Uri> {
        // Creates the temporary file URI lazily, with a .png suffix, when subscribed.
        return Single.fromCallable { fileController.createTempFileUri(".png") }
    }

    private class ContactIdsCallable internal constructor(private val ids: List<Long>) : Callable<List<Long>> {
        override fun call(): List<Long> {
            return ids
        }
    }
}
