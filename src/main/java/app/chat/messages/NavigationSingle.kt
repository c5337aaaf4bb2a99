/*
 * Data class destination keyed by chatId, so values with equal ids compare equal.
 */
package app.chat.messages

data class NavigationSingle(val chatId: Long) : NavigationDestination()
