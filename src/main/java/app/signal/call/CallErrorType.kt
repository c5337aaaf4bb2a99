/*
 * Lists the error outcomes a single call state event can carry.
 */
package app.signal.call

enum class CallErrorType {
    NoError,
    NetworkError,
    UnknownError
}
