/*
 * Sealed root of the destinations, so a when over them can be checked exhaustively.
 */
package app.chat.messages

sealed class NavigationDestination
