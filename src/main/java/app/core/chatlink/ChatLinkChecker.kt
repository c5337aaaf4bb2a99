/*
 * Contract with two separate boolean queries: whether the chat is ready and whether it is closed.
 */
package app.core.chatlink

interface ChatLinkChecker {
    fun isChatReady(): Boolean
    fun isChatClosed(): Boolean
}
