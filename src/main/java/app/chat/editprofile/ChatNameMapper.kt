/*
 * Rx function that maps a chat id to the API's deferred name lookup for that chat.
 */
package app.chat.editprofile

import io.reactivex.Single
import io.reactivex.functions.Function

class ChatNameMapper(
  private val api: EditGroupProfileApi
) : Function<Long, Single<String>> {
  override fun apply(chatId: Long): Single<String> {
    return api.getChatName(chatId)
  }
}
