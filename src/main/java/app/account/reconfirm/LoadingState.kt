/*
 * Stateless singleton ReconfirmState subclass with no members, for the loading case.
 */
package app.account.reconfirm

object LoadingState : ReconfirmState()
