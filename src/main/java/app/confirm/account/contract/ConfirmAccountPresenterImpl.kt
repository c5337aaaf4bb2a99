package app.confirm.account.contract

import app.base.BasePresenter

class ConfirmAccountPresenterImpl: BasePresenter<ConfirmAccountView, Any>(), ConfirmAccountPresenter {

  override fun onResendCodeClicked() {
    view.showResendCodeEnabled()
  }

}
