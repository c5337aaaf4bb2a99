package app.chat.channel

import com.taldanex.apigen.enums.ChatMemberRole
import com.taldanex.apigen.enums.MessageDeliveryStatus
import app.chat.presenter.ChatDataSource
import app.chat.result.LeaveChatResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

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
}
