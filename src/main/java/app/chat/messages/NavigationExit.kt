/*
 * Data-free NavigationDestination object, one shared instance for all callers.
 */
package app.chat.messages

object NavigationExit : NavigationDestination()
