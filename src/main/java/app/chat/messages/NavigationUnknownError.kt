package app.chat.messages

typealias NavigationUnknownError = NavigationExit
