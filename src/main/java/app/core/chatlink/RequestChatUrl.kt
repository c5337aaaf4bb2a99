/*
 * Pairs a ChatLinkResult outcome with a chat URL string, and equality compares both fields.
 */
package app.core.chatlink

data class RequestChatUrl(val result: ChatLinkResult, val chatUrl: String)
