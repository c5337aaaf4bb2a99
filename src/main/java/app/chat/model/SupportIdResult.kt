package app.chat.model

typealias SupportIdResult = IdValidationResult
