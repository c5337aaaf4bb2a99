/*
 * Pending case of VerificationResult, constructed with an Int delay.
 */
package app.account.reconfirm

class VerificationPending(delay: Int) : VerificationResult()
