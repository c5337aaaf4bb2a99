/*
 * Sealed root type for chat events, so a when over its subtypes can be exhaustive.
 */
package app.chat.model

sealed class ChatEventBase {
}
