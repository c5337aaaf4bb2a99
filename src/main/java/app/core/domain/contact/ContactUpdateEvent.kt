package app.core.domain.contact

typealias ContactUpdateEvent = app.core.contact.ContactUpdate
