/*
 * Three core outcome codes, used by both CoreException and CoreRequestResult.
 */
package app.core.contact

enum class CoreResultType { Ok, InvalidId, Unknown }
