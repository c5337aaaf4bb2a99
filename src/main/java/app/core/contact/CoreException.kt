/*
 * Throwable that carries a CoreResultType and passes its message through to Throwable.
 */
package app.core.contact

class CoreException(val type: CoreResultType, error: String) : Throwable(error)
