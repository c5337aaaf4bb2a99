/*
 * Contract for chat search and sharing: holds a search text and a share state that items are
 * selected into, turns links into request objects, and exposes the chat name and file URIs of the
 * current state.
 */
package app.chat.search

import android.net.Uri
import app.audio.share.ChatShareState
import app.chat.model.RequestProcessUrl

interface ChatSearchGateway {

    fun setSearchText(searchText: String)

    fun getSearchText(): String

    fun resetSearch()

    fun parseLink(link: String): RequestProcessUrl

    fun selectItem(id: Long)

    fun deselectItem(id: Long)

    fun getChatName(): String

    fun setState(state: ChatShareState)

    fun getState(): ChatShareState

    fun getUri(): Uri

    fun getImageUris(): List<String>
}
