package app.chat.model

typealias CallRecordEntity = CallRecordEntity2
