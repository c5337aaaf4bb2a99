/*
 * Serves each loader by reading the selected chat id from chatProfileRepository and querying
 * chatRepository inside Single.create. Each query returns a core result whose type is checked: Ok
 * emits the value, while InvalidId and Unknown emit an error. The channel name and the thumbnail
 * take two steps. First they map the selected chat to a channel id, then they read from
 * chatProfileRepository with that id. The comments-chat request is callback based and completes
 * when loadCommentsChat invokes its callback.
 */
package app.chat.cyrimex

import android.graphics.Bitmap
import app.chat.model.IVForCommentsChat
import app.core.contact.CoreRequestResultType
import app.chat.profile.details.BaseChannelScreen
import io.reactivex.Single

class ChatIVInteractorImpl : BaseChannelScreen(), ChatIVInteractor {

    // Resolves the channel this chat refers to, then loads that channel's name
    override fun signalChannelName(): Single<String> {

        // Nothing here runs until subscription. ChatIVPresenterImpl subscribes on the io
        // scheduler, which keeps these repository calls off the main thread.
        return Single.create { emitter ->

            val coreResultChannelId = chatRepository.getChatIdByContact(chatProfileRepository.getSelectedChatId())

            when (coreResultChannelId.type) {

                CoreRequestResultType.Ok -> {

                    // The !! relies on result being read only in the Ok branch. The name lookup
                    // uses the resolved channel id, not the selected chat id.
                    val coreResultChannelName = chatProfileRepository.getChatNameResult(coreResultChannelId.result!!)

                    when (coreResultChannelName.type) {
                        CoreRequestResultType.Ok -> emitter.onSuccess(coreResultChannelName.result)
                        CoreRequestResultType.InvalidId,
                        CoreRequestResultType.Unknown -> emitter.onError(Throwable("Error getReferrerFromChatId: ${coreResultChannelId.type}"))
                    }
                }

                CoreRequestResultType.InvalidId,
                CoreRequestResultType.Unknown -> emitter.onError(Throwable("Error getReferrerFromChatId: ${coreResultChannelId.type}"))
            }
        }
    }

    override fun getChatIVTitle(): Single<String> {

        return Single.create { emitter ->

            val coreResult = chatRepository.getChatTitleById(chatProfileRepository.getSelectedChatId())

            // For example, an InvalidId result becomes an Exception carrying that type in its
            // message, and no title is emitted.
            when (coreResult.type) {
                CoreRequestResultType.InvalidId,
                CoreRequestResultType.Unknown -> emitter.onError(Exception("getChatIVTitle error: ${coreResult.type}"))
                CoreRequestResultType.Ok -> emitter.onSuccess(coreResult.result!!)
            }
        }
    }

    override fun getChatIVOriginalUrl(): Single<String> {
        return Single.create { emitter ->

            val coreResult = chatRepository.getAvatarUrl(chatProfileRepository.getSelectedChatId())

            when (coreResult.type) {
                CoreRequestResultType.InvalidId,
                CoreRequestResultType.Unknown -> emitter.onError(Exception("getChatIVTitle error: ${coreResult.type}"))
                CoreRequestResultType.Ok -> emitter.onSuccess(coreResult.result!!)
            }
        }
    }

    override fun requestIVForCommentsChat(): Single<IVForCommentsChat> {

        // Emits whatever loadCommentsChat passes to its callback, including non-OK outcomes. Those
        // arrive as data in the result field and are sorted by the presenter rather than raised as
        // errors.
        return Single.create { emitter ->

            chatRepository.loadCommentsChat(chatProfileRepository.getSelectedChatId()) { ivForCommentsChat ->
                emitter.onSuccess(ivForCommentsChat)
            }
        }
    }

    override fun getChatThumbnail() : Single<Bitmap>{
        return Single.create { emitter ->
            val coreResultChannelId = chatRepository.getChatIdByContact(chatProfileRepository.getSelectedChatId())
            when (coreResultChannelId.type) {

                CoreRequestResultType.Ok -> {
                    // Uses the channel id resolved just above, the same first step as
                    // signalChannelName, and emits the photo of that channel's small avatar.
                    val bitmap = chatProfileRepository.getChatSmallAvatar(coreResultChannelId.result!!).photo
                    emitter.onSuccess(bitmap)

                }
                CoreRequestResultType.InvalidId,
                CoreRequestResultType.Unknown -> emitter.onError(Throwable("Error getReferrerFromChatId: ${coreResultChannelId.type}"))
            }
        }
    }
}
