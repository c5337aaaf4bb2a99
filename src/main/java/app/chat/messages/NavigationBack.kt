/*
 * Stateless singleton NavigationDestination; every use refers to the same instance.
 */
package app.chat.messages

object NavigationBack : NavigationDestination()
