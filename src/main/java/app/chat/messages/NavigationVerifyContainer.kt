package app.chat.messages

typealias NavigationVerifyContainer = NavigationDialog
