/*
 * Single shared NavigationDestination instance that carries no data.
 */
package app.chat.messages

object NavigationCamera : NavigationDestination()
