package app.chat.signals

/**
 * Base type for flow-signals.
 *
 * It is data type, that signals happened event.
 * Event can be common (i.e. stateless) or related to some object.
 * Signal contains information, that event occurs either some actual
 * result data.
 */
sealed class SignalBase
