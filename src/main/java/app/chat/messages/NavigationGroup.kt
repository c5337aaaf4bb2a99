/*
 * NavigationDestination holding a chatId; equality and hashCode come from that id.
 */
package app.chat.messages

data class NavigationGroup(val chatId: Long) : NavigationDestination()
