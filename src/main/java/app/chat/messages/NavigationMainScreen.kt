package app.chat.messages

typealias NavigationMainScreen = NavigationCamera
