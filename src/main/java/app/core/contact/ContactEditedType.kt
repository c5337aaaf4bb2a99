package app.core.contact

typealias ContactEditedType = ContactEditType
