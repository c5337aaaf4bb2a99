/*
 * Tells whether a one-to-one call is incoming or outgoing.
 */
package app.signal.call

enum class CallSingleType {
    Incoming,
    Outgoing,
}
