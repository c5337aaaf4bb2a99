/*
 * Core event that carries no data; as an object it has a single instance.
 */
package app.core.event

object StoppedEvent: CoreEvent()
