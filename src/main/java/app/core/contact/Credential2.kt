package app.core.contact

typealias Credential2 = Credential
