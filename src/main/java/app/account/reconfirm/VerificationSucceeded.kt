/*
 * Success case of VerificationResult, constructed with an Int delay.
 */
package app.account.reconfirm

class VerificationSucceeded(delay: Int) : VerificationResult()
