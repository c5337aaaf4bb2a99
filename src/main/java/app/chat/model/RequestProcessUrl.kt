/*
 * Parsed link: its kind, invite source, processed and original text, optional host and scheme,
 * query parameters, and an attachable join result.
 */
package app.chat.model

data class RequestProcessUrl(val type: UrlType,
                             val internalType : ChatInviteSource = ChatInviteSource.UNKNOWN,
                             val processUrl : String,
                             val originalUrl : String,
                             var requestJoinChat : RequestJoinChat? = null,
                             val host : String? = null,
                             var scheme : String? = null,
                             var parameters : HashMap<String, String> = HashMap())
