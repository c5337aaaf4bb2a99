/*
 * Verification outcome that, unlike its siblings, exposes its delay as a property.
 */
package app.account.reconfirm

class VerificationWithDelay(val delay: Int) : VerificationResult()
