package app.account.reconfirm

/**
 * No payload, so equality checks against SuccessState reduce to reference identity.
 */
object SuccessState : ReconfirmState()
