package app.chat.model

typealias AccountSubscription2 = AccountSubscription
