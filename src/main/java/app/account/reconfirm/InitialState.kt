/*
 * Stateless singleton ReconfirmState subclass with no members, for the initial case.
 */
package app.account.reconfirm

object InitialState : ReconfirmState()
