/*
 * NavigationDestination with no parameters, exposed as a single shared object.
 */
package app.chat.messages

object NavigationSearch : NavigationDestination()
