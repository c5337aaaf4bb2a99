package app.chat.model

typealias ProcessUrlType = UrlType
