package app.chat.messages

typealias Navigations = NavigationDestination
