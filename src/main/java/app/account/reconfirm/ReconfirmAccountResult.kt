/*
 * Pairs a reconfirmation status with the interval before a code resend.
 */
package app.account.reconfirm

data class ReconfirmAccountResult(
    val type: ReconfirmAccountStatus,
    val resendCodeInterval: Int
)
