package app.account.reconfirm

/**
 * Sealed, so a when over these states needs no else branch.
 */
sealed class ReconfirmState
