/*
 * Keeps search text and the current share state in memory and works the ChatSearchGateway contract
 * against them. Item selection, the chat name lookup and the URI getters all act on whichever
 * state was last set, so setState must come before them. resetSearch clears the text and restores
 * ReadyShareState. parseLink is separate from that state and only turns a link string into a
 * RequestProcessUrl.
 */
package app.chat.search

import android.net.Uri
import app.audio.share.ChatShareState
import app.audio.share.ReadyShareState
import app.audio.share.ShareFile
import app.audio.share.ShareMultiFile
import app.base.BaseGatewayScope
import app.chat.model.ChatInviteSource
import app.chat.model.RequestProcessUrl
import app.chat.model.UrlType
import app.component.injection.AppComponents
import com.taldanex.apigen.enums.APIResult

class ChatSearchStore : BaseGatewayScope(), ChatSearchGateway {

    lateinit var chatRepository: AppComponents
    private var searchText = ""
    /**
     * Starts as ReadyShareState and goes back to it on resetSearch; selectItem and deselectItem
     * change whichever state is current.
     */
    private var selectedState: ChatShareState = ReadyShareState

    override fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    override fun getSearchText(): String = searchText

    override fun resetSearch() {
        searchText = ""
        selectedState = ReadyShareState
    }

    override fun parseLink(link: String): RequestProcessUrl {
        val uri = Uri.parse(link)
        val host = uri.host
        val scheme = uri.scheme
        // Query parameters without a value are skipped
        val params = uri.queryParameterNames.mapNotNull {
            uri.getQueryParameter(it)?.let { param ->
                it to param
            }
        }.associateTo(HashMap()) { it.first to it.second }

        return RequestProcessUrl(
            type = if (scheme == "taldanex") UrlType.INTERNAL_URL else UrlType.ORIGINAL_URL,
            internalType = if (host == "invite") ChatInviteSource.INVITE else ChatInviteSource.UNKNOWN,
            processUrl = link,
            originalUrl = link,
            requestJoinChat = null,
            host = host,
            scheme = scheme,
            parameters = params
        )
    }

    override fun selectItem(id: Long) {
        selectedState.select(id)
    }

    override fun deselectItem(id: Long) {
        selectedState.deselect(id)
    }

    /**
     * Looks up the name of the current state's chat synchronously; any result other than Ok gives
     * an empty string.
     */
    override fun getChatName(): String {
        val chatNameSync = gateway.chatsManager.getChatNameSync(selectedState.chatId)
        return if (chatNameSync.result == APIResult.Ok) {
            chatNameSync.value
        } else {
            ""
        }
    }

    override fun setState(state: ChatShareState) {
        selectedState = state
    }

    override fun getState(): ChatShareState = selectedState

    /**
     * Only valid while the current state is a ShareFile; any other state makes the cast throw
     * ClassCastException.
     */
    override fun getUri(): Uri = (selectedState as ShareFile).uri

    /**
     * Only valid while the state is a ShareMultiFile, and each URI becomes its string form in the
     * same order.
     */
    override fun getImageUris(): List<String> = (selectedState as ShareMultiFile).uris.map { it.toString() }.toList()
}
