package app.chat.signals

/**
 * Another call is already in progress
 */
object ActiveCall : SignalBase()
