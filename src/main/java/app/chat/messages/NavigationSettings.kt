/*
 * Singleton NavigationDestination carrying nothing; every reference is the same object.
 */
package app.chat.messages

object NavigationSettings : NavigationDestination()
