package app.core.domain.contact

typealias Field = app.core.contact.ContactEdited
