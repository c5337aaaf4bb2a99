/*
 * Parameterless NavigationDestination singleton, matched by identity since it has no fields.
 */
package app.chat.messages

object NavigationDialog : NavigationDestination()
