/*
 * Destination holding a userId; as a plain class, equality is by instance, not by id.
 */
package app.chat.messages

class NavigationUser(val userId: Long) : NavigationDestination()
