/*
 * Presenter contract that adds a single callback for a resend-code tap.
 */
package app.confirm.account.contract

import app.base.Presenter

interface ConfirmAccountPresenter: Presenter {
  fun onResendCodeClicked()
}
