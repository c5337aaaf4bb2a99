package app.chat

import android.graphics.Bitmap
import app.chat.model.ProfilePhoto
import app.chat.signals.SignalChatAvatarChanged
import app.chat.signals.SignalChatNameAndAvatarChanged
import app.chat.signals.SignalChatNameChanged
import app.core.contact.CoreRequestResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Names, avatars and members of chats
 */
interface ChatProfileRepository {

    fun setSelectedChatId(chatId: Long)

    fun getSelectedChatId(): Long

    fun setContactId(contactId: Long)

    fun getContactId(): Long

    fun updateChatName(chatId: Long, groupChatName: String)

    /**
     * Renames chat [chatId] and removes its avatar
     */
    fun updateChatNameOnly(chatId: Long, groupChatName: String)

    fun getChatName(chatId: Long): String

    fun getChatNameResult(chatId: Long): CoreRequestResult<String>

    fun onChatNameUpdate(): Observable<Long>

    fun updateChatNameAndAvatar(chatId: Long, groupChatName: String, groupChatAvatarPath: String)

    fun onChatNameAndAvatarEdited(): Observable<SignalChatNameAndAvatarChanged>

    fun getChatBigPhoto(id: Long): Observable<Bitmap>

    fun onChatAvatarEdited(): Observable<SignalChatAvatarChanged>

    fun getChatSmallAvatar(chatId: Long): ProfilePhoto

    fun getChatEmptyPhoto(name: String): Single<Bitmap>

    fun onChatAvatarUpdate(): Observable<Long>

    fun updateChatAvatar(chatId: Long, groupChatAvatarPath: String)

    fun clearChatAvatar(chatId: Long)

    fun getChatMembers(chatId: Long): List<Long>

    fun onChatNameEdited(): Observable<SignalChatNameChanged>

    fun onChatBigAvatarEdited(): Observable<Long>
}
