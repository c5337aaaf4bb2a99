/*
 * Declares what the group chat screen asks of its data layer, on top of ChatDataSource. Queries
 * come in two styles: Single wrappers that callers can subscribe to off the main thread, and plain
 * getters that answer at once. Observable members stream membership and call start or end events,
 * and Completable members finish when their operation or awaited event is done.
 */
package app.chat.groupcall

import app.chat.model.ChatMemberRole2
import app.chat.presenter.ChatDataSource
import app.chat.result.LeaveChatResult
import app.chat.model.ChatMemberRole
import app.chat.model.CoreChatTypeInfo
import com.taldanex.apigen.enums.OnlineStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface GroupChatInteractor : ChatDataSource {

    fun onDeleteChat(): Completable

    fun onKickFromChat(): Completable

    fun isGroupChatEnabled(): Boolean

    fun onDeleteAndCloseGroup(): Completable

    fun onLeaveGroup(): Observable<LeaveChatResult>

    fun onCloseGroup(): Completable

    fun observeChatUpdates(): Single<ChatMemberRole2>

    // what the group chat presenter asks besides
    fun isSubscribeActive(): Boolean

    fun makeGroupCall(): Completable

    fun hasAnotherCall(): Single<Boolean>

    fun isGroupCallActive(): Single<Boolean>

    /**
     * TimedFlag pairs whether a group call exists with its time; the isActive extension below
     * reads the flag.
     */
    fun getGroupCallState(): Single<TimedFlag>

    fun isGroupCallAvailable(): Single<Boolean>

    fun signalMembersCount(): Single<Int>

    /**
     * In GroupChatPresenter this only wraps getMyRoleInChat in a Single.
     */
    fun getRole(): Single<ChatMemberRole>

    fun joinChat(): Single<Boolean>

    fun getMyRoleInChat(): ChatMemberRole

    fun getChatName(): Single<String>

    fun signalChatInfo(): Single<CoreChatTypeInfo>

    fun getChatTypeInfo(): CoreChatTypeInfo

    /**
     * In GroupChatPresenter each of these emits this chat's id once per matching event.
     */
    fun addMembersResult(): Observable<Long>

    fun updateMembersResult(): Observable<Long>

    fun removeMembersResult(): Observable<Long>

    fun groupCallStartedResult(): Observable<Long>

    fun groupCallEndedResult(): Observable<Long>

    fun getAccountOnlineStatus(): OnlineStatus

    fun deleteGroupChat(): Completable
}

/** the group call's state under the name the presenter reads */
val TimedFlag.isActive: Boolean get() = flag
