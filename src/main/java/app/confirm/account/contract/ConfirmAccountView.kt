/*
 * Secure view contract that adds one call to show resend as enabled.
 */
package app.confirm.account.contract

import app.base.SecureView

interface ConfirmAccountView: SecureView {
  fun showResendCodeEnabled()
}
