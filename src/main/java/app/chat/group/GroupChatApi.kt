/*
 * Declares a group chat builder: a members list whose items carry a checked flag, a separate list
 * of selected contacts, the group's name, avatar path and chat type, and calls that create the
 * chat plus a stream of creation results.
 */
package app.chat.group

import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import app.chat.model.ChatType2
import io.reactivex.Observable

interface GroupChatApi {
    var isSelectionMode: Boolean
    var groupName: String
    var avatarPath: String
    var chatType: ChatType2
    fun getGroupMembersCopy(): List<SimpleContactListItem>
    fun removeContact(contactListItem: SimpleContactListItem)
    fun toggleSelection(id: Long)
    fun clearSelection()
    fun addContacts(contactListItems: ArrayList<SimpleContactListItem>)
    fun getSelectedContacts(): List<SimpleContactListItem>
    fun setContacts(contacts: List<SimpleContactListItem>)
    /**
     * Each create method takes member ids as Long values, a chat name and a restoreData flag, and
     * returns a Long.
     */
    fun createGroupChat(members: ArrayList<Long>, chatName: String, restoreData: Boolean): Long
    fun createGroupChatWithAvatar(members: ArrayList<Long>, chatName: String, groupAvaPath: String, restoreData: Boolean): Long
    fun createGroupChatWithoutAvatar(members: ArrayList<Long>, chatName: String, restoreData: Boolean): Long
    fun observeCreateGroupResult(): Observable<SignalNewChat>
    fun createGroupChatWithOptionalAvatar(members: ArrayList<Long>, chatName: String, groupAvaPath: String, restoreData: Boolean): Long
}
