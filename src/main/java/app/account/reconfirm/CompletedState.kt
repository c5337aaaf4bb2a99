/*
 * Stateless singleton ReconfirmState subclass with no members, for the completed case.
 */
package app.account.reconfirm

object CompletedState : ReconfirmState()
