/*
 * ChatLinkChecker that reports the chat as neither ready nor closed on every call.
 */
package app.core.chatlink

internal class ChatLinkStub : ChatLinkChecker {
    override fun isChatReady(): Boolean = false
    override fun isChatClosed(): Boolean = false
}
