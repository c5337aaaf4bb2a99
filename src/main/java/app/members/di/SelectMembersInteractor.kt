/*
 * Contract for the member-picking logic. In the shown implementation, the list, group size and add
 * request work on the chat opened by setChatId, so the presenter calls setChatId first. Every
 * method returns an Rx source except the synchronous group limit.
 */
package app.members.di

import app.base.Interactor
import app.chat.message.SimpleContactListItem
import app.chat.model.UpdateChatMembersResult
import io.reactivex.Completable
import io.reactivex.Single

interface SelectMembersInteractor : Interactor {

    fun getNewMembersList(): Single<MutableList<SimpleContactListItem>>

    fun getMoreNewMemberList(count: Int): Single<MutableList<SimpleContactListItem>>

    fun requestAddMembersToChat(selectedIds: MutableList<Long>): Single<UpdateChatMembersResult>

    fun getGroupSize(): Single<Int>

    fun setChatId(chatId: Long): Completable

    fun getMaxGroupSize(): Int
}
