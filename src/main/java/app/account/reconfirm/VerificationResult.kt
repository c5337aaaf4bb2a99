/*
 * Sealed root extended by every verification outcome class, so a when over it can be exhaustive.
 */
package app.account.reconfirm

sealed class VerificationResult
