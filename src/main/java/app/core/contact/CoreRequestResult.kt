/*
 * Generic wrapper that pairs a CoreResultType outcome with a result of any type T.
 */
package app.core.contact

data class CoreRequestResult<T>(
    val type: CoreResultType,
    val result: T
)
