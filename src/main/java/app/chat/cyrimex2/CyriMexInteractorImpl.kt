/*
 * Implements the interactor on top of three injected repositories, which must be injected before
 * any method runs. Callback-based gateway requests are wrapped in RxJava Singles, and page HTML is
 * fetched with Jsoup inside a callable. The message id and chat id are not kept here: they are
 * read from and written to chatProfileRepository, so the presenter's setters and later reads share
 * that stored state.
 */
package app.chat.cyrimex2

import android.graphics.Bitmap
import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.adapter.MessengerGateway
import app.chat.model.ChatByUrlResult
import app.chat.model.GetChatResultError
import app.chat.model.GetChatResult
import app.comments.CommentsData
import app.core.contact.CoreRequestError
import app.core.contact.CoreRequestResultType
import cyrimex.model.CyriMexData
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.jsoup.Jsoup
import timber.log.Timber
import javax.inject.Inject

class CyriMexInteractorImpl : BaseInteractor(), CyriMexInteractor {

    @Inject
    lateinit var chatRepository: MessengerGateway
    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository
    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    override fun signalRequestGetOrCreateChatByUrl(url: String, referrerUrl: String): Single<Long> {
        // The gateway answers through a callback, so Single.create turns it into one emission; no
        // request is sent until subscription, and each subscription sends a new one.
        return Single.create { emitter: SingleEmitter<Long> ->
            chatRepository.requestChatByUrl(url, referrerUrl) { response ->
                when (response.result) {
                    // Both a newly obtained chat and one already joined count as success and yield
                    // the chat id.
                    GetChatResult.OK,
                    GetChatResult.ALREADY_MEMBER -> emitter.onSuccess(response.chatId)
                    // Failures become a GetChatResultError holding the result, which the presenter
                    // switches on to choose a message.
                    GetChatResult.INVALID_ID,
                    GetChatResult.INVALID_URL,
                    GetChatResult.NETWORK_ERROR,
                    GetChatResult.UNKNOWN_ERROR -> emitter.onError(GetChatResultError(response.result, "requestChatByUrl ${response.result}"))
                }
            }
        }
    }

    override fun getCommentsInfo(url: String): Single<CommentsData> {
        return Single.create { emitter: SingleEmitter<CommentsData> ->
            chatRepository.requestChatByUrlCommentsCount(url) { response ->
                when (response.result) {
                    ChatByUrlResult.OK -> {
                        val bitmaps: MutableList<Bitmap> = mutableListOf()
                        // Up to three avatars are taken in contactIds order; two ids give two
                        // bitmaps, none gives an empty list.
                        if (response.contactIds.size > 0) bitmaps.add(contactProfileRepository.getContactSmallAvatar(response.contactIds.first()).photo)
                        if (response.contactIds.size > 1) bitmaps.add(contactProfileRepository.getContactSmallAvatar(response.contactIds[1]).photo)
                        if (response.contactIds.size > 2) bitmaps.add(contactProfileRepository.getContactSmallAvatar(response.contactIds[2]).photo)
                        emitter.onSuccess(CommentsData(
                            countComments = response.count,
                            avaComments = bitmaps))
                    }
                    ChatByUrlResult.INVALID_URL,
                    ChatByUrlResult.NOT_EXIST,
                    ChatByUrlResult.NETWORK_ERROR,
                    ChatByUrlResult.UNKNOWN_ERROR -> Timber.d("requestChatByUrlCommentsCount: ${response.result}")
                }
            }
        }
    }

    override fun getCyriMexInfo(processUrl: String, urlOriginal: String): Single<CyriMexData> {
        // fromCallable runs the whole block, including the blocking download, on the subscriber's
        // scheduler, and any exception becomes an error of the Single.
        return Single.fromCallable {
            // The comments start with only the current user's small avatar, and messageId comes
            // from the stored contact id.
            val cyriMexData = CyriMexData(
                chatName = getResourceFromUrl(urlOriginal),
                url = urlOriginal,
                processUrl = processUrl,
                messageId = chatProfileRepository.getContactId(),
                comments = CommentsData(
                    avaComments = mutableListOf(contactProfileRepository.getContactSmallAvatar(contactProfileRepository.getMyContact().id).photo)
                )
            )
            // The page is fetched from processUrl; urlOriginal only feeds the name and url fields.
            val document = Jsoup.connect(cyriMexData.processUrl).get()
            val head = document.head()
            // The viewport tag and the asset stylesheet link are added to the head before
            // serialising, so the stored HTML carries them.
            head.append("<meta name='viewport' content='width=device-width, initial-scale=1'>")
            head.append("<link rel='stylesheet' type='text/css' href='file:///android_asset/raw/css_instant_view.css'>")
            cyriMexData.sourceData = document.html()
            cyriMexData
        }
    }

    private fun getResourceFromUrl(url: String): String {
        var result: String = url
        result = result.substringAfter("//")
        result = result.substringBefore("/")
        result = result.replace("www.", "")
        return result
    }

    override fun getReferrerFromMessageId(): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            val response = chatRepository.getMessageText(chatProfileRepository.getContactId())
            when (response.type) {
                CoreRequestResultType.Ok -> emitter.onSuccess(response.result!!)
                CoreRequestResultType.InvalidId,
                CoreRequestResultType.Unknown -> emitter.onError(CoreRequestError(response.type, "getReferrerFromMessage ${response.type}"))
            }
        }
    }

    /**
     * Message id and contact id are the same stored value, so setMessageId changes what
     * getCyriMexInfo and getReferrerFromMessageId use.
     */
    override fun getMessageId(): Long {
        return chatProfileRepository.getContactId()
    }

    override fun setMessageId(messageId: Long) {
        chatProfileRepository.setContactId(messageId)
    }

    override fun getChatId(): Long {
        return chatProfileRepository.getSelectedChatId()
    }

    override fun setChatId(chatId: Long) {
        chatProfileRepository.setSelectedChatId(chatId)
    }
}
