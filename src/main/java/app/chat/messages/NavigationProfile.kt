/*
 * Data-free destination object; only one instance of it ever exists.
 */
package app.chat.messages

object NavigationProfile : NavigationDestination()
