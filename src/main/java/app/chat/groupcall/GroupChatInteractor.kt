package app.chat.groupcall

import app.chat.model.ChatMemberRole2
import app.chat.presenter.ChatDataSource
import app.chat.result.LeaveChatResult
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
}
