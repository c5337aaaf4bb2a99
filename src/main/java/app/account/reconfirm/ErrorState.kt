/*
 * Stateless singleton ReconfirmState subclass with no members, for the error case.
 */
package app.account.reconfirm

object ErrorState : ReconfirmState()
