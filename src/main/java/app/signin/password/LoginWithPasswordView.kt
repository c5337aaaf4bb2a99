/*
 * Lists the callbacks the password presenter uses to drive the screen: button state, progress,
 * navigation and result dialogs.
 */
package app.signin.password

import app.base.FragmentView

interface LoginWithPasswordView : FragmentView {
    fun enableNextButton()
    fun disableNextButton()
    fun navigateToNext()
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun openHelp()
    fun hideKeyboard()
}
