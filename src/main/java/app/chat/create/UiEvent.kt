/*
 * Common base type for the contact screen's UI events.
 */
package app.chat.create

abstract class UiEvent
