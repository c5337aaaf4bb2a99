package app.chat.list

import app.base.BaseGatewayScope
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.SortingOrder

/**
 * The contacts list of the core, sorted by name, shown a page at a time
 */
class ContactListRepositoryImpl : BaseGatewayScope(), ContactListRepository {

    override fun getContactList(): List<Long> = getMoreContactList(0)

    /** The contacts loaded so far ([count]) and the next page after them */
    override fun getMoreContactList(count: Int): List<Long> =
        gateway.contactsManager.getContactsListSortedSync(SortingOrder.Ascending).take(count + PAGE_SIZE)

    override fun getContactListFiltered(credential: String): List<Long> =
        gateway.contactsManager.getContactsListFilteredSortedSync(credential, SortingOrder.Ascending)

    override fun getNewMemberList(chatId: Long): List<Long> {
        val members = gateway.chatsManager.getChatMembersListSync(chatId)
        val inChat = if (members.result == APIResult.Ok) members.value.toSet() else emptySet()
        return gateway.contactsManager.getContactsListSortedSync(SortingOrder.Ascending).filter { it !in inChat }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
