/*
 * Presenter whose resend-code callback does only one thing: it asks its view to show resend as
 * enabled.
 */
package app.confirm.account.contract

import app.base.Interactor
import app.base.BasePresenter

class ConfirmAccountPresenterImpl: BasePresenter<ConfirmAccountView, Interactor>(), ConfirmAccountPresenter {

  override fun onResendCodeClicked() {
    view.showResendCodeEnabled()
  }

}
