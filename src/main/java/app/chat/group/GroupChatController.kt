/*
 * Holds a group being assembled and turns it into create requests on the chats manager reached
 * through the gateway scope. groupMembers is the shown list and contactsList is the selection;
 * toggling, clearing and replacing members keep each member's checked flag in step with that
 * selection, while adding and removing contacts touch only the selection. The create methods clean
 * up the name, may read the avatar file into compressed and thumbnail bytes, and pass a fixed
 * ChatTypeProperties set; results come separately through observeCreateGroupResult.
 */
package app.chat.group

import app.base.BaseGatewayScope
import app.chat.message.GroupCreateResult
import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import app.chat.model.ChatType2
import app.util.compressFileBytes
import app.util.thumbnailFileBytes
import com.taldanex.apigen.enums.NewChatResult
import com.taldanex.apigen.structs.ChatTypeProperties
import com.taldanex.apigen.utils.ValidationUtils
import io.reactivex.Observable

class GroupChatController: GroupChatApi, BaseGatewayScope() {

    override var isSelectionMode: Boolean = false

    override var groupName: String = ""

    override var avatarPath: String = ""

    /**
     * When a checked flag changes, the item is replaced by a copy, so an item read earlier keeps
     * its old flag.
     */
    val groupMembers: MutableList<SimpleContactListItem> by lazy { mutableListOf() }

    override var chatType: ChatType2 = ChatType2.InvalidId

    /**
     * May hold items that are not in groupMembers, and duplicates, because addContacts checks
     * neither.
     */
    val contactsList: MutableList<SimpleContactListItem> by lazy { mutableListOf() }

    /**
     * Shallow snapshot: changing the returned list leaves groupMembers alone, but the items are
     * the same objects.
     */
    override fun getGroupMembersCopy(): List<SimpleContactListItem> =
        mutableListOf<SimpleContactListItem>().apply { addAll(groupMembers) }

    /**
     * Removes the first equal item from the selection only; members and their checked flags stay
     * as they are.
     */
    override fun removeContact(contactListItem: SimpleContactListItem) {
        contactsList.remove(contactListItem)
    }

    /**
     * Passes true for the second, fourth, fifth and ninth flags, the same set as
     * createGroupChatWithOptionalAvatar, while restoreData fills the first, third, sixth and
     * seventh.
     */
    override fun createGroupChat(members: ArrayList<Long>, chatName: String, restoreData: Boolean) =
            gateway.chatsManager.requestCreateGroupChatV3Sync(members, ValidationUtils.cleanupDisplayName(chatName),
                    ChatTypeProperties(
                            restoreData,
                            true,
                            restoreData,
                            true,
                            true,
                            restoreData,
                            restoreData,
                            false,
                            true,
                            false,
                            false
                    )
            )


    /**
     * Reads the avatar file twice, compressed and as a thumbnail; every flag not tied to
     * restoreData is false here.
     */
    override fun createGroupChatWithAvatar(members: ArrayList<Long>, chatName: String, groupAvaPath: String, restoreData: Boolean): Long {
        val compressedAvatar = compressFileBytes(groupAvaPath)
        val thumbnailAvatar = thumbnailFileBytes(groupAvaPath)
        return gateway.chatsManager.requestCreateGroupChatWithAvatarV3Sync(members, ValidationUtils.cleanupDisplayName(chatName), compressedAvatar, thumbnailAvatar,
                ChatTypeProperties(
                        restoreData,
                        false,
                        restoreData,
                        false,
                        false,
                        restoreData,
                        restoreData,
                        false,
                        false,
                        false,
                        false
                ))
    }

    override fun createGroupChatWithoutAvatar(members: ArrayList<Long>, chatName: String, restoreData: Boolean) =
            gateway.chatsManager.requestCreateGroupChatV3Sync(members, ValidationUtils.cleanupDisplayName(chatName),
                    ChatTypeProperties(
                            restoreData,
                            false,
                            restoreData,
                            false,
                            false,
                            restoreData,
                            restoreData,
                            false,
                            false,
                            false,
                            false))

    override fun createGroupChatWithOptionalAvatar(members: ArrayList<Long>, chatName: String, groupAvaPath: String, restoreData: Boolean): Long {
        // A null or blank path makes both byte arrays null, and no file is read.
        val compressedAvatar =
                if (!groupAvaPath.isNullOrBlank()) compressFileBytes(groupAvaPath) else null
        val thumbnailAvatar =
                if (!groupAvaPath.isNullOrBlank()) thumbnailFileBytes(groupAvaPath) else null
        return gateway.chatsManager.requestCreateGroupChatWithAvatarV3Sync(members, ValidationUtils.cleanupDisplayName(chatName), compressedAvatar, thumbnailAvatar,
                ChatTypeProperties(
                        restoreData,
                        true,
                        restoreData,
                        true,
                        true,
                        restoreData,
                        restoreData,
                        false,
                        true,
                        false,
                        false
                ))
    }

    override fun observeCreateGroupResult(): Observable<SignalNewChat> {
        return gateway.chatsManager.rx_createGroupChatV3Result()
            .map { result_createGroupChatV2 ->
                when (result_createGroupChatV2.result) {
                    // Each listed core result maps to the GroupCreateResult of the same name and
                    // keeps chatId; any other value becomes UnknownError.
                    NewChatResult.Ok -> SignalNewChat(GroupCreateResult.Ok, result_createGroupChatV2.chatId)
                    NewChatResult.AvatarOversize -> SignalNewChat(GroupCreateResult.AvatarOversize, result_createGroupChatV2.chatId)
                    NewChatResult.NetworkError -> SignalNewChat(GroupCreateResult.NetworkError, result_createGroupChatV2.chatId)
                    NewChatResult.UnacceptableGroupName -> SignalNewChat(GroupCreateResult.UnacceptableGroupName, result_createGroupChatV2.chatId)
                    NewChatResult.UnknownError -> SignalNewChat(GroupCreateResult.UnknownError, result_createGroupChatV2.chatId)
                    else -> SignalNewChat(GroupCreateResult.UnknownError, result_createGroupChatV2.chatId)
                }
            }
    }

    override fun toggleSelection(id: Long) {
        // indexOfFirst yields -1 when no member has the id, which makes the call a no-op; only the
        // first match is touched.
        groupMembers.indexOfFirst { it.id == id }.let { index ->
            if (index >= 0) {
                // Inside apply, groupMembers[index] is still the old item, because the assignment
                // happens afterwards, so the copy gets the inverted flag.
                groupMembers[index] =
                        groupMembers[index].copy().apply { checked = !groupMembers[index].checked }
                // The selection follows the new flag: a checked copy is appended, and an unchecked
                // one is removed by equality.
                if (groupMembers[index].checked)
                    contactsList.add(groupMembers[index])
                else
                    contactsList.remove(groupMembers[index])
            }
        }
    }

    // Flips the checked state of the member with the given id, leaving the selection list as is
    fun refreshContactSelection(id: Long) {
        groupMembers.indexOfFirst { it.id == id }.let { index ->
            if (index >= 0) {
                groupMembers[index] =
                        groupMembers[index].copy().apply { checked = !groupMembers[index].checked }
            }
        }
    }

    /**
     * Appends without a duplicate or membership check and leaves checked flags untouched.
     */
    override fun addContacts(contactListItems: ArrayList<SimpleContactListItem>) {
        contactsList.addAll(contactListItems)
    }

    override fun getSelectedContacts(): List<SimpleContactListItem> {
        return mutableListOf<SimpleContactListItem>().apply {
            addAll(contactsList)
        }
    }

    override fun clearSelection() {
        // Builds unchecked copies first, then swaps the list contents and empties the selection,
        // so afterwards nothing is checked or selected.
        groupMembers
            .map { item -> item.copy().apply { checked = false } }
            .toList()
            .also {
                groupMembers.clear()
                groupMembers.addAll(it)
                contactsList.clear()
            }
    }

    override fun setContacts(contacts: List<SimpleContactListItem>) {
        groupMembers.clear()
        groupMembers.addAll(contacts)
        // Reapplies the kept selection to the new members by flipping each selected id; for
        // example, an unchecked new item with id 7 comes out checked when 7 is selected. An id
        // that appears twice in the selection is flipped twice and ends unchanged.
        contactsList.map { it.id }
            .forEach { refreshContactSelection(it) }
    }
}
