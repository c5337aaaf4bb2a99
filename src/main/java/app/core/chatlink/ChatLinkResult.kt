/*
 * Three outcomes of a chat link request: success, bad identifier, or network failure.
 */
package app.core.chatlink

enum class ChatLinkResult {
    OK,
    INVALID_ID,
    NETWORK_ERROR
}
