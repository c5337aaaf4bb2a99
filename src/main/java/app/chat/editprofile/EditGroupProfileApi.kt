/*
 * Declares what the group-profile edit screen asks of its data layer: setting and reading the
 * edited chat id, name and chosen photo URI, loading the saved name and photo, streams of name,
 * avatar and deletion signals, and pushing the pending edits. EditGroupProfileInteractor
 * implements it over shared repository state, so values set through one method are what later
 * calls read back.
 */
package app.chat.editprofile

import android.graphics.Bitmap
import android.net.Uri
import app.base.Interactor
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ProfilePhoto
import app.chat.signals.SignalChatAvatarChanged
import app.chat.signals.SignalChatNameAndAvatarChanged
import app.chat.signals.SignalChatNameChanged
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface EditGroupProfileApi : Interactor {

  fun setChatId(id: Long)

  fun isOffline(): Single<Boolean>

  fun getGroupName(): String

  fun setGroupName(name: String): Completable

  fun observeChatSettings(): Observable<SignalChatNameChanged>

  fun observeChatPhotos(): Observable<SignalChatNameAndAvatarChanged>

  fun observeChatPhotoUpdates(): Observable<SignalChatAvatarChanged>

  fun observeChatDeletedOnOtherDevice(): Observable<ChatDeletedOnOtherDevice>

  fun isStringsChanged(): Single<Boolean>

  fun getChatId(): Single<Long>

  fun getEmptyPhoto(): Single<Bitmap>

  fun getUriPhotoFromCamera(): Single<TempFileInfo>

  fun getChatPhoto(chatId: Long): Single<ProfilePhoto>

  fun createTempPhotoFile(): Single<Uri>

  fun getChatName(chatId: Long): Single<String>

  fun getFilePath(uri: String): Single<String>

  fun getPhoto(): Single<ProfilePhoto>

  /**
   * Synchronous, unlike most members here; the implementation picks its save call from the
   * repository's change flags.
   */
  fun updateChat()

  fun setPhotoUri(uri: String)
}
