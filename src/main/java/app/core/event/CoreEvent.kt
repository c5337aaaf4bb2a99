/*
 * Sealed root of the core events; its subclasses must be declared in this package and module, so a
 * when over them can be exhaustive.
 */
package app.core.event

sealed class CoreEvent {
}
