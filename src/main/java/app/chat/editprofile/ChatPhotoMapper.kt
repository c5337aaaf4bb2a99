/*
 * Rx function that maps a chat id to the API's Single for that chat's profile photo, unchanged.
 */
package app.chat.editprofile

import app.chat.model.ProfilePhoto
import io.reactivex.Single
import io.reactivex.functions.Function

class ChatPhotoMapper(
  private val api: EditGroupProfileApi
) : Function<Long, Single<ProfilePhoto>> {
  override fun apply(chatId: Long): Single<ProfilePhoto> {
    return api.getChatPhoto(chatId)
  }
}
