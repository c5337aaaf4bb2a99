/*
 * Implements the group-profile edit API on top of an edit-profile repository that holds the chat
 * id, the edited name in string slot 0, the chosen photo URI and the original values loaded for
 * comparison. Loading methods fetch the saved name and small avatar from the chat profile
 * repository and record them as originals, and setters update the edited values. updateChat then
 * weighs edited against original state and issues at most one name, avatar or combined update.
 * Most reads are wrapped in Single.fromCallable, so no repository work happens until the caller
 * subscribes.
 */
package app.chat.editprofile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.chat.EditProfileRepository
import app.chat.adapter.MessengerGateway
import app.chat.files.FileRepository
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.OnlineStatus2
import app.chat.model.ProfilePhoto
import app.chat.signals.SignalChatAvatarChanged
import app.chat.signals.SignalChatNameAndAvatarChanged
import app.chat.signals.SignalChatNameChanged
import app.prefs.AppSettings
import app.util.collapseWhitespace
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class EditGroupProfileInteractor : BaseInteractor(), EditGroupProfileApi {

  /**
   * All five dependencies are lateinit and must be assigned before any method runs; reading one
   * that is still unassigned throws UninitializedPropertyAccessException.
   */
  lateinit var preferences: AppSettings
  lateinit var fileController: FileRepository
  lateinit var chatRepository: MessengerGateway
  lateinit var chatProfileRepository: ChatProfileRepository
  lateinit var editProfileRepository: EditProfileRepository

  /**
   * Passes the repository's name-edit signals through with no filtering by chat id, unlike the
   * deletion stream below.
   */
  override fun observeChatSettings(): Observable<SignalChatNameChanged> {
    return chatProfileRepository.onChatNameEdited()
  }

  override fun observeChatPhotos(): Observable<SignalChatNameAndAvatarChanged> {
    return chatProfileRepository.onChatNameAndAvatarEdited()
  }

  override fun setPhotoUri(uri: String) {
    editProfileRepository.setPhotoUri(uri)
  }

  /**
   * The callable runs only on subscription, so each subscription calls createTempFileUri with the
   * .jpg suffix again.
   */
  override fun createTempPhotoFile(): Single<Uri> {
    return Single.fromCallable {
      fileController.createTempFileUri(".jpg")
    }
  }

  override fun getFilePath(uri: String): Single<String> {
    return Single.fromCallable {
      fileController.getPathFromUri(uri)
    }
  }

  override fun setChatId(id: Long) {
    editProfileRepository.setId(id)
  }

  // String id 0 holds the group name in the edit profile repository.
  fun renameChat() {
    chatProfileRepository.updateChatName(
      editProfileRepository.getId(),
      editProfileRepository.getString(0).collapseWhitespace())
  }

  /**
   * Sends the stored photo URI as the new avatar for the stored chat id; the name is not touched.
   */
  fun setChatPhoto() {
    chatProfileRepository.updateChatAvatar(
      editProfileRepository.getId(),
      editProfileRepository.getPhotoUri())
  }

  fun renameChatAndSetPhoto() {
    chatProfileRepository.updateChatNameAndAvatar(
      editProfileRepository.getId(),
      editProfileRepository.getString(0).collapseWhitespace(),
      editProfileRepository.getPhotoUri())
  }

  /**
   * Clears the avatar of the stored chat; updateChat calls it when the name is unchanged and the
   * photo was changed to empty.
   */
  fun removeChatPhoto() {
    chatProfileRepository.clearChatAvatar(editProfileRepository.getId())
  }

  /**
   * Sends only the collapsed name through updateChatNameOnly, with no avatar argument; updateChat
   * calls it when the name changed and the photo was changed to empty.
   */
  fun setChatPhotoAndName() {
    chatProfileRepository.updateChatNameOnly(
      editProfileRepository.getId(),
      editProfileRepository.getString(0).collapseWhitespace())
  }

  /**
   * Reads the chat's small avatar on subscription and, only on success, records photo.isEmpty as
   * the original photo state in the edit repository.
   */
  fun loadChatPhoto(chatId: Long): Single<ProfilePhoto> {
    return Single.fromCallable { chatProfileRepository.getChatSmallAvatar(chatId) }
      .doOnSuccess { photo -> editProfileRepository.setOriginalPhotoState(photo.isEmpty) }
  }

  /**
   * Besides returning the saved name, stores it as the original value of string slot 0, the
   * baseline that string-change checks compare against; this repeats on every subscription.
   */
  override fun getChatName(chatId: Long): Single<String> {
    return Single.fromCallable {
      val chatName = chatProfileRepository.getChatName(chatId)
      editProfileRepository.setOriginalString(0, chatName)
      chatName
    }
  }

  /**
   * Compares the whole original and changed string collections by equality, so true means they
   * differ in any slot, not only the name.
   */
  override fun isStringsChanged(): Single<Boolean> {
    return Single.fromCallable {
      editProfileRepository.getOriginalStrings() != editProfileRepository.getChangedStrings()
    }
  }

  override fun getChatId(): Single<Long> {
    return Single.fromCallable { editProfileRepository.getId() }
  }

  override fun getUriPhotoFromCamera(): Single<TempFileInfo> {
    return Single.fromCallable { fileController.getUriPhotoFromCamera() }
  }

  override fun getChatPhoto(chatId: Long): Single<ProfilePhoto> = loadChatPhoto(chatId)

  /**
   * Any account status other than OnlineStatus2.Online counts as offline.
   */
  override fun isOffline(): Single<Boolean> {
    return Single.fromCallable { !(serviceInfoRepository.getAccountOnlineStatus() == OnlineStatus2.Online) }
  }

  override fun observeChatPhotoUpdates(): Observable<SignalChatAvatarChanged> {
    return chatProfileRepository.onChatAvatarEdited()
  }

  /**
   * Returns the edited name exactly as stored, without the whitespace collapsing applied when
   * saving.
   */
  override fun getGroupName(): String {
    return editProfileRepository.getString(0)
  }

  /**
   * The chat id is read from the repository for each event, so a later setChatId changes which
   * deletions pass; every matching event also sets preferences.chatId to -1 before downstream
   * observers receive it.
   */
  override fun observeChatDeletedOnOtherDevice(): Observable<ChatDeletedOnOtherDevice> {
    return chatRepository.observeChatEvents()
      .filter { chatDeletedOnOtherDevice -> chatDeletedOnOtherDevice.chatId == editProfileRepository.getId() }
      .doOnNext { preferences.chatId = -1 }
  }

  /**
   * Builds the placeholder bitmap from the current edited name and clears the stored photo only
   * after the bitmap is produced; a failed Single leaves the photo state as it was.
   */
  override fun getEmptyPhoto(): Single<Bitmap> {
    return chatProfileRepository.getChatEmptyPhoto(editProfileRepository.getString(0))
      .doOnSuccess { editProfileRepository.clearPhoto() }
  }

  /**
   * Prefers the locally chosen photo: a non-empty stored URI is decoded from that file path on
   * subscription, otherwise the saved avatar is loaded through loadChatPhoto, which also records
   * the original photo state.
   */
  override fun getPhoto(): Single<ProfilePhoto> {
    val uri = editProfileRepository.getPhotoUri()
    var photo: Single<ProfilePhoto>

    photo = if (uri != "") {
      Single.fromCallable {
        ProfilePhoto(BitmapFactory.decodeFile(uri))
      }
    } else {
      loadChatPhoto(editProfileRepository.getId())
    }

    return photo
  }

  /**
   * Completable.fromCallable defers the write, so the name is stored only when the returned
   * Completable is subscribed.
   */
  override fun setGroupName(name: String): Completable {
    return Completable.fromCallable {
      editProfileRepository.setString(0, name)
    }
  }

  /**
   * Picks one save call from three repository flags, re-read in each branch; the branches never
   * overlap, so their order doesn't change the outcome. For example, name edited and photo removed
   * gives setChatPhotoAndName, name kept and a new photo chosen gives setChatPhoto, and nothing
   * changed falls to else, which only logs an error.
   */
  override fun updateChat() {
    when {
      editProfileRepository.isStringsChanged() &&
        editProfileRepository.isPhotoChanged() &&
        editProfileRepository.isPhotoEmpty() -> {
        setChatPhotoAndName()
      }

      editProfileRepository.isStringsChanged() &&
        editProfileRepository.isPhotoChanged() &&
        !editProfileRepository.isPhotoEmpty() -> {
        renameChatAndSetPhoto()
      }

      !editProfileRepository.isStringsChanged() &&
        editProfileRepository.isPhotoChanged() &&
        !editProfileRepository.isPhotoEmpty() -> {
        setChatPhoto()
      }

      !editProfileRepository.isStringsChanged() &&
        editProfileRepository.isPhotoChanged() &&
        editProfileRepository.isPhotoEmpty() -> {
        removeChatPhoto()
      }

      editProfileRepository.isStringsChanged() &&
        !editProfileRepository.isPhotoChanged() -> {
        renameChat()
      }

      else -> Timber.e(Throwable("EditGroupProfileInteractor_updateChat: unknown state"))
    }
  }
}
