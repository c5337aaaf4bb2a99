package app.chat.messages

typealias NavigationImportData = NavigationSettings
