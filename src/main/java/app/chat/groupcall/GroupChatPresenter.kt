package app.chat.groupcall

import app.chat.model.ChatMemberRole2
import app.chat.presenter.ChatInteractor
import app.chat.result.LeaveChatResult
import app.di.factory.sync.Sized
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GroupChatPresenter : ChatInteractor(), GroupChatInteractor {

    override fun onDeleteChat(): Completable {
        return chatRepository.deleteChatHistory(getIdChat())
    }

    override fun onKickFromChat(): Completable =
        chatRepository
            .observeDeletedChatIds()
            .takeUntil {
                it == getIdChat()
            }
            .flatMapCompletable {
                Completable.complete()
            }

    @Inject
    lateinit var groupChatFeatureToggle: Sized

    override fun isGroupChatEnabled(): Boolean {
        return groupChatFeatureToggle.isEnabled()
    }

    override fun onDeleteAndCloseGroup(): Completable =
        chatRepository
            .observeCallsUpdates()
            .takeUntil { deleteAndCloseGroupResult ->
                deleteAndCloseGroupResult.chatId == getIdChat()
            }
            .flatMapCompletable {
                Completable.complete()
            }

    override fun onLeaveGroup(): Observable<LeaveChatResult> =
        chatRepository
            .observeNetworkStates()
            .takeUntil { leaveGroupResult ->
                leaveGroupResult.chatId == getIdChat()
            }

    override fun onCloseGroup(): Completable =
        chatRepository
            .observeChatClosed()
            .takeUntil { closeGroupResult ->
                closeGroupResult.chatId == getIdChat()
            }
            .flatMapCompletable {
                Completable.complete()
            }

    override fun observeChatUpdates(): Single<ChatMemberRole2> {
        return chatRepository.getCurrentProfile()
    }

}
