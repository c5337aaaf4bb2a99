package app.chat.model

typealias CoreOperationDelegate = ResultCallbacks
