/*
 * Destination with a chatId field; two instances with an equal chatId are equal.
 */
package app.chat.messages

data class NavigationPrivate(val chatId: Long) : NavigationDestination()
