/*
 * Contract between the channel chat screen and its presenter, extending ChatDataSource. Besides
 * its abstract operations, it supplies default methods that give existing operations a second
 * name, so callers can use either; for example, leaveChannel just returns leaveChat(). Default
 * bodies reach only members of this interface or of ChatDataSource, so an implementation has to
 * provide only the abstract methods.
 */
package app.chat.channel

import app.chat.model.ChatMemberRole
import app.chat.model.MessageDeliveryStatus2 as MessageDeliveryStatus
import app.chat.presenter.ChatDataSource
import app.chat.result.LeaveChatResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.OnlineStatus2

interface ChannelChatPresenterApi: ChatDataSource {

    fun getMyRole(): ChatMemberRole

    fun setMyRole(chatMemberRole: ChatMemberRole)

    fun kickFromChat(): Completable

    fun getMessageDeliveryStatusAndRole(messageId: Long): Single<Pair<MessageDeliveryStatus, ChatMemberRole>>

    fun onDeleteAndLeaveChannel(): Completable

    fun signalChatRoleChanged(): Observable<ChatMemberRole>

    fun leaveChat(): Completable

    fun isChannelChatFeatureEnabled(): Boolean

    fun onLeaveChannel(): Observable<LeaveChatResult>

    fun observeMyRole(): Single<ChatMemberRole>

    fun onChatClosed(): Completable

    // the channel presenter's names for what the interactor answers
    fun getRole(): Single<ChatMemberRole> = Single.fromCallable { getMyRoleInChat().also { setMyRole(it) } }

    /**
     * Reads the cached role through getMyRole; getRole instead reads getMyRoleInChat when
     * subscribed and stores it with setMyRole.
     */
    fun getChatMemberRoleFromCache(): ChatMemberRole = getMyRole()

    fun setChatMemberRole(role: ChatMemberRole) = setMyRole(role)

    /**
     * Returns config, which comes from ChatDataSource, typed here as ChatMemberRole.
     */
    fun getMyRoleInChat(): ChatMemberRole = config

    /**
     * Only Admin gets true; any other role hides clear history.
     */
    fun isShowClearHistory(): Boolean = getMyRole() == ChatMemberRole.Admin

    fun leaveChannel(): Completable = leaveChat()

    fun getChatName(): Single<String> = name

    /**
     * blockingGet waits on the calling thread until observeIsMuted yields its value.
     */
    fun getChatMuted(): Boolean = observeIsMuted().blockingGet()

    fun chatDeletedOnOtherDevice(): Observable<ChatDeletedOnOtherDevice> = observeChatDeleted()

    fun signalChatClosedAndDeleted(): Observable<Long>

    fun joinChat(): Single<Boolean>

    fun getChatMembersCount(): Int

    fun observeMembersCount(): Observable<Int>

    fun addMembersResult(): Observable<Long>

    fun updateMembersResult(): Observable<Long>

    fun removeMembersResult(): Observable<Long>

    fun getAccountOnlineStatus(): OnlineStatus2

    fun deleteChannel(): Completable
}
