/*
 * Commands the presenter sends to the login screen: button state, field text, loading dialog,
 * alerts and navigation back.
 */
package e.a.m.y.wiring

import app.base.FragmentView

interface NewAccountLoginView : FragmentView {
  fun showTermsPage()
  fun showSupport()
  fun openSupportPage()
  fun setLogin(login: String)
  fun disableNextButton()
  fun enableNextButton()
  fun showDialog()
  fun dismissDialog()
  fun showHelp()
  fun goBack()
}
