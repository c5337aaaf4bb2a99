/*
 * Screen where the user enters a login for a new account: it inflates its layout, sets up the
 * toolbar and the login field, and forwards each edit and the Next click to the presenter. The
 * presenter drives it back through the view methods, which toggle the Next button, set the field
 * text, show or hide a loading dialog, open alert dialogs, and switch the host activity back to
 * the create-login screen.
 */
package e.a.m.y.wiring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.LoginBinding
import app.chat.util.viewBinding
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.onClick
import app.util.onTextChanged
import app.util.toggleKeyboard
import com.taldanex.R
import com.taldanex.features.single.SingleActivity

class NewAccountLoginFragment : BaseFragment<NewAccountLoginPresenter>(), NewAccountLoginView {

  /**
   * The binding is built from requireView, which throws until onCreateView has returned a view, so
   * it cannot be used before the view exists.
   */
  internal val viewBinding by viewBinding { fragment -> LoginBinding.bind(fragment.requireView()) }

  override fun showTermsPage() {
    AlertDialogs.showLoginAlreadyExistsError(requireContext())
  }

  override fun showSupport() {
    AlertDialogs.showNoConnectionError(requireContext())
  }

  override fun openSupportPage() {
    AlertDialogs.showSignInValidationError(requireContext())
  }

  override fun setLogin(login: String) {
    viewBinding.editLogin.setText(login)
  }

  override fun disableNextButton() {
    viewBinding.buttonNext.isEnabled = false
  }

  override fun enableNextButton() {
    viewBinding.buttonNext.isEnabled = true
  }

  override fun showDialog() {
    LoadingDialog.show(parentFragmentManager)
  }

  override fun dismissDialog() {
    LoadingDialog.hide()
  }

  override fun showHelp() {
    AlertDialogs.showUnknownError(requireContext())
  }

  /**
   * Casts the host activity, so this fragment must be hosted by a SingleActivity or the call
   * throws ClassCastException.
   */
  override fun goBack() {
    (requireActivity() as SingleActivity).showCreateLoginAccountFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.new_account_login_fragment, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()
    setupLoginForm()
  }

  fun setupToolbar() {
    viewBinding.toolbar.setupBackNavigation(true) {
      requireActivity().onBackPressed()
    }
    viewBinding.toolbar.setToolbarTitle(getString(R.string.signin_login_new_account))
  }

  fun setupLoginForm() {
    viewBinding.buttonNext.onClick {
      // Reads the field's text at click time, so the submitted login is whatever is shown when
      // Next is pressed.
      presenter.onLoginSubmitted(viewBinding.editLogin.text.toString())
    }

    viewBinding.editLogin.onTextChanged { login ->
      presenter.onLoginChanged(login)
    }

    // Focus is set before the keyboard is toggled so that typing goes into the login field.
    viewBinding.editLogin.requestFocus()
    requireActivity().toggleKeyboard()
  }
}
