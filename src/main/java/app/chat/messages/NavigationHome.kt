/*
 * NavigationDestination singleton with no payload, so it is compared by its single instance.
 */
package app.chat.messages

object NavigationHome : NavigationDestination()
