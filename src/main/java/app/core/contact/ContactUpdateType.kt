package app.core.contact

typealias ContactUpdateType = ContactUpdateResult
