package app.chat.list

/**
 * Ids of the contacts shown in contact lists
 */
interface ContactListRepository {

    fun getContactList(): List<Long>

    /**
     * The next page of contacts after the [count] already loaded
     */
    fun getMoreContactList(count: Int): List<Long>

    fun getContactListFiltered(credential: String): List<Long>

    /**
     * Contacts that can be added to chat [chatId]
     */
    fun getNewMemberList(chatId: Long): List<Long>
}
