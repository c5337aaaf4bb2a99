package app.core.contact

class CoreRequestError(val type: CoreResultType, error: String) : Exception(error)
