package app.chat.signals

/**
 * Trivial signal that does not signal anything.
 * Suitable as default signal state.
 */
object SignalNone : SignalBase()
