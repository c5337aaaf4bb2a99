/*
 * Destination carrying a chatId; as a data class, equal ids make equal values.
 */
package app.chat.messages

data class NavigationChannel(val chatId: Long) : NavigationDestination()
