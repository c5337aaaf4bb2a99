/*
 * Serves chat names, avatars and member lists by wrapping synchronous and reactive calls on the
 * inherited gateway's chats manager, and keeps the selected chat id and a contact id as plain
 * mutable state. Raw API results are mapped to CoreRequestResult, keeping Ok and InvalidId and
 * turning anything else into Unknown, and the carried value is then cast to the expected type. Two
 * LRU caches keyed by chat id hold names and small avatars; update requests and incoming update
 * streams write or evict entries so later reads refetch. cacheFactory and systemGateway must be
 * assigned before the first cache access or placeholder drawing.
 */
package app.chat

import android.graphics.Bitmap
import android.util.LruCache
import app.base.BaseGatewayScope
import app.cache.CacheRegistry
import app.chat.model.ProfilePhoto
import app.chat.signals.ChatUpdateResult
import app.chat.signals.SignalChatAvatarChanged
import app.chat.signals.SignalChatNameAndAvatarChanged
import app.chat.signals.SignalChatNameChanged
import app.component.injection.AppComponents
import app.core.contact.CoreRequestResult
import app.core.contact.CoreRequestResultType
import app.util.BitmapUtils
import app.util.compressFileBytes
import app.util.thumbnailFileBytes
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.UpdateChatResult
import com.taldanex.apigen.utils.ValidationUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatRepositoryImpl : BaseGatewayScope(), ChatProfileRepository {

    /**
     * Supplies the resource provider used when drawing placeholder avatars; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var systemGateway: AppComponents
    lateinit var cacheFactory: CacheRegistry
    /**
     * Registered with cacheFactory on first access, so cacheFactory must already be set; holds up
     * to 30 names and evicts the least recently used.
     */
    private val chatNamesCache by lazy { cacheFactory.register(LruCache<Long, String>(30)) }
    /**
     * Holds up to 100 small avatars, generated placeholders included, until an update evicts them
     * or size pushes them out.
     */
    private val chatSmallAvatarCache by lazy { cacheFactory.register(LruCache<Long, ProfilePhoto>(100)) }
    /**
     * Both ids start at -1L until their setter is called and are stored without any checks.
     */
    private var selectedChatId: Long = -1L
    private var contactId: Long = -1L

    override fun setSelectedChatId(chatId: Long) {
        selectedChatId = chatId
    }

    override fun getSelectedChatId(): Long {
        return selectedChatId
    }

    override fun setContactId(contactId: Long) {
        this.contactId = contactId
    }

    override fun getContactId(): Long {
        return contactId
    }

    override fun updateChatName(chatId: Long, groupChatName: String) {
        // The cache keeps the name as passed, while the request carries the cleaned-up form.
        chatNamesCache.put(chatId, groupChatName)
        gateway.chatsManager.requestUpdateChatName(chatId, ValidationUtils.cleanupDisplayName(groupChatName))
    }

    override fun updateChatNameOnly(chatId: Long, groupChatName: String) {
        // Dropped because a cached placeholder avatar is drawn from the chat name and would keep
        // showing the old one.
        chatSmallAvatarCache.remove(chatId)
        chatNamesCache.put(chatId, groupChatName)

        val emptyAvatarv = ByteArray(0)
        val emptyAvatar = ByteArray(0)

        // Uses the combined name-and-avatar request with zero-length photo and thumbnail arrays.
        gateway.chatsManager.requestUpdateChatNameAndAvatarV2(
            chatId,
            ValidationUtils.cleanupDisplayName(groupChatName),
            emptyAvatarv,
            emptyAvatar
        )
    }

    override fun getChatName(chatId: Long): String {
        // Ok and InvalidId keep their type and any other result becomes Unknown; the value is
        // carried over in every case and then cast to String.
        val rez = gateway.chatsManager.getChatNameSync(chatId).let {
            when (it.result) {
                APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, it.value)
                APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, it.value)
                else -> CoreRequestResult(CoreRequestResultType.Unknown, it.value)
            }
        }
        return rez.result as String
    }

    /**
     * Returns the wrapped result, so callers can check the result type before using the value.
     */
    override fun getChatNameResult(chatId: Long): CoreRequestResult<String> =
        gateway.chatsManager.getChatNameSync(chatId).let {
            when (it.result) {
                APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, it.value)
                APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, it.value)
                null -> CoreRequestResult(CoreRequestResultType.Unknown, it.value)
            }
        }

    /**
     * Each name update evicts that chat's name and small avatar on an IO thread and passes the
     * chat id on, so a placeholder drawn from the old name is not reused.
     */
    override fun onChatNameUpdate(): Observable<Long> {
        return gateway.chatsManager.rx_updateChatName()
            .observeOn(Schedulers.io())
            .map {
                chatNamesCache.remove(it.chatId)
                chatSmallAvatarCache.remove(it.chatId)
                return@map it.chatId
            }
    }

    /**
     * Both file reads run before any cache change, so if a read throws, the caches stay as they
     * were and no request is sent.
     */
    override fun updateChatNameAndAvatar(chatId: Long, groupChatName: String, groupChatAvatarPath: String) {
        val chatPhotoThumbnail = thumbnailFileBytes(groupChatAvatarPath)
        val chatPhoto = compressFileBytes(groupChatAvatarPath)
        chatNamesCache.put(chatId, groupChatName)
        chatSmallAvatarCache.remove(chatId)
        gateway.chatsManager.requestUpdateChatNameAndAvatarV2(
            chatId, ValidationUtils.cleanupDisplayName(groupChatName),
            chatPhoto,
            chatPhotoThumbnail
        )
    }

    /**
     * Turns each result event into a SignalChatNameAndAvatarChanged on an IO thread; the caches
     * are not touched here.
     */
    override fun onChatNameAndAvatarEdited(): Observable<SignalChatNameAndAvatarChanged> =
        gateway.chatsManager.rx_updateChatNameAndAvatarV2Result().observeOn(Schedulers.io())
            .map {
                val chatId = it.chatId
                val chatResult = mapUpdateChatResult(it.result)
                SignalChatNameAndAvatarChanged(chatId, chatResult)
            }


    override fun getChatBigPhoto(id: Long): Observable<Bitmap> {
        // Fetch and decode run on subscription, on the subscribing thread; a throw inside reaches
        // onError, otherwise exactly one bitmap is emitted before completion.
        return Observable.create { emitter ->
            val coreResult = gateway.chatsManager.getChatBigAvatarV2(id).let {
                when (it.result) {
                    APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, it.value)
                    APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, it.value)
                    else -> CoreRequestResult(CoreRequestResultType.Unknown, it.value)
                }
            }
            // Bytes that do not decode fall back to a non-rounded placeholder, and nothing is
            // cached for the big photo.
            val avatarBitmap = BitmapUtils.getBitmapFromBytes(coreResult.result as ByteArray) ?: generateEmptyPhoto(id, false)
            emitter.onNext(avatarBitmap)
            emitter.onComplete()
        }
    }

    override fun onChatAvatarEdited(): Observable<SignalChatAvatarChanged> {
        // This stream has no observeOn, so the mapping runs on whichever thread the gateway emits
        // on.
        return gateway.chatsManager.rx_updateChatAvatarV2Result()
            .map {
                val chatId = it.chatId
                val chatResult = mapUpdateChatResult(it.result)
                SignalChatAvatarChanged(chatId, chatResult)
            }
    }

    override fun getChatSmallAvatar(chatId: Long): ProfilePhoto {
        // A cache hit returns early, including a previously generated placeholder.
        chatSmallAvatarCache[chatId]?.let { return it }
        val coreResult = gateway.chatsManager.getChatSmallAvatarV2Sync(chatId).let {
            when (it.result) {
                APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, it.value)
                APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, it.value)
                else -> CoreRequestResult(CoreRequestResultType.Unknown, it.value)
            }
        }
        val isEmpty: Boolean
        // isEmpty records whether decoding failed, letting callers tell a generated placeholder
        // from a real photo.
        val avatarBitmap: Bitmap? = BitmapUtils.getBitmapFromBytes(coreResult.result as ByteArray)
        if (avatarBitmap == null) {
            isEmpty = true
        }
        else
            isEmpty = false
        val resBitmap = avatarBitmap ?: generateEmptyPhoto(chatId, true)
        val result = ProfilePhoto(resBitmap, isEmpty)
        // Cached whether real or generated, so it stays until an update evicts it or the cache
        // exceeds 100 entries.
        chatSmallAvatarCache.put(chatId, result)
        return result
    }

    private fun generateEmptyPhoto(chatId: Long, rounded: Boolean): Bitmap {
        // Does a synchronous name lookup, so drawing blocks for as long as getChatNameSync does.
        val chatName = getChatName(chatId)
        return AvatarGenerator.generate(chatName, systemGateway.resourceProvider, chatName, rounded)
    }

    private fun generateEmptyPhoto(name: String, rounded: Boolean) =
        AvatarGenerator.generate(name, systemGateway.resourceProvider, name, rounded)

    /**
     * fromCallable defers drawing until subscription and reports a throw as an error.
     */
    override fun getChatEmptyPhoto(name: String): Single<Bitmap> =
        Single.fromCallable { generateEmptyPhoto(name, true) }


    /**
     * Evicts only the small avatar; the cached name is left in place.
     */
    override fun onChatAvatarUpdate(): Observable<Long> =
        gateway.chatsManager.rx_updateChatAvatar().observeOn(Schedulers.io())
            .map {
                chatSmallAvatarCache.remove(it.chatId)
                return@map it.chatId
            }


    override fun updateChatAvatar(chatId: Long, groupChatAvatarPath: String) {
        val chatPhotoThumbnail = thumbnailFileBytes(groupChatAvatarPath)
        val chatPhoto = compressFileBytes(groupChatAvatarPath)
        // Evicted before the request so the next read refetches instead of returning the old
        // image.
        chatSmallAvatarCache.remove(chatId)
        gateway.chatsManager.requestUpdateChatAvatarV2(chatId, chatPhoto, chatPhotoThumbnail)
    }


    override fun clearChatAvatar(chatId: Long) {
        chatSmallAvatarCache.remove(chatId)
        // Zero-length photo and thumbnail go through the same avatar request that sets a new
        // image.
        gateway.chatsManager.requestUpdateChatAvatarV2(chatId, ByteArray(0), ByteArray(0))
    }


    override fun getChatMembers(chatId: Long): List<Long> {
        // Chat id 0 short-circuits to a single 0L member without calling the gateway.
        if (chatId == 0L) return listOf(0L)
        val coreResult = gateway.chatsManager.getChatMembersListSync(chatId).let {
            when (it.result) {
                APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, it.value)
                APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, it.value)
                else -> CoreRequestResult(CoreRequestResultType.Unknown, it.value)
            }
        }
        // A non-list value also gives listOf(0L); from a list, nulls and non-Long elements are
        // dropped, so [3L, null, "a", 5L] yields [3L, 5L].
        val res =
            if (coreResult.result is List<*>) {
                val r = arrayListOf<Long>()
                (coreResult.result as List<*>).forEach {
                    it?.let {
                        if (it is Long) r.add(it)
                    }
                }
                r
            } else {
                listOf(0L)
            }
        return res
    }

    /**
     * Maps constants one to one by name; with no else branch, a new UpdateChatResult constant
     * stops this when from compiling until it is mapped.
     */
    fun mapUpdateChatResult(result: UpdateChatResult): ChatUpdateResult {
        return when (result) {
            UpdateChatResult.Ok -> ChatUpdateResult.Ok
            UpdateChatResult.InvalidId -> ChatUpdateResult.InvalidId
            UpdateChatResult.InsufficientPrivileges -> ChatUpdateResult.InsufficientPrivileges
            UpdateChatResult.UnknownError -> ChatUpdateResult.UnknownError
            UpdateChatResult.NetworkError -> ChatUpdateResult.NetworkError
            UpdateChatResult.Pending -> ChatUpdateResult.Pending
            UpdateChatResult.NotForSingleChat -> ChatUpdateResult.NotForSingleChat
            UpdateChatResult.UnacceptableGroupName -> ChatUpdateResult.UnacceptableGroupName
            UpdateChatResult.AvatarOversize -> ChatUpdateResult.AvatarOversize
        }
    }

    /**
     * Maps name-update results to SignalChatNameChanged on an IO thread without touching the
     * caches.
     */
    override fun onChatNameEdited(): Observable<SignalChatNameChanged> {
        return gateway.chatsManager.rx_updateChatNameResult()
            .observeOn(Schedulers.io())
            .map {
                val chatId = it.chatId
                val chatResult = mapUpdateChatResult(it.result)
                SignalChatNameChanged(chatId, chatResult)
            }
    }

    /**
     * Listens to the same rx_updateChatAvatar stream as onChatAvatarUpdate and likewise evicts
     * only the small avatar.
     */
    override fun onChatBigAvatarEdited(): Observable<Long> =
        gateway.chatsManager.rx_updateChatAvatar()
            .observeOn(Schedulers.io())
            .map {
                chatSmallAvatarCache.remove(it.chatId)
                return@map it.chatId
            }

}
