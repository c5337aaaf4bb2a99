package app.core.contact

typealias CoreRequestResultType = CoreResultType
