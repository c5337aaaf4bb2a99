/*
 * Failure case of VerificationResult, constructed with an Int delay.
 */
package app.account.reconfirm

class VerificationFailed(delay: Int) : VerificationResult()
