/*
 * Pairs a code-resend status with the interval before another resend.
 */
package app.account.reconfirm

data class ResendCodeResult(
    val type: ResendCodeStatus,
    val resendCodeInterval: Int
)
