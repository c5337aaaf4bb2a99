package app.core.model.chat.message

typealias QuoteMessage = app.messages.webpage.QuotedMessage
