/*
 * Sealed root for action results, so a when over its subtypes can be exhaustive.
 */
package app.chat.model

sealed class ActionResultBase {
}
