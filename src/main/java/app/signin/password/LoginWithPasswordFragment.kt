/*
 * Shows the password step of sign-in for a login passed in the fragment arguments under
 * "loginKey". On view creation, it hands that login to the presenter, sets up the toolbar and
 * inputs, and opens the keyboard on the password field. Password edits go to the presenter, which
 * enables or disables the next button. The next button starts authentication, and the presenter
 * calls back into this view for progress, navigation and result dialogs.
 */
package app.signin.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.chat.util.viewBinding
import app.dialog.loading.LoadingDialog
import app.ui.binding.PasswordBinding
import app.util.AlertDialogs
import app.util.setClickAction
import app.util.setTextChangeListener
import app.util.toggleKeyboard
import com.taldanex.R
import com.taldanex.features.single.SingleActivity

class LoginWithPasswordFragment : BaseFragment<LoginWithPasswordPresenter>(), LoginWithPasswordView {
    /**
     * The binding is built from requireView, so it must not be read before the view exists.
     */
    private val viewBinding: PasswordBinding by viewBinding { PasswordBinding.bind(requireView()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.login_with_password_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key gives an empty login rather than null.
        val login = arguments?.getString("loginKey", "").orEmpty()
        presenter.setLogin(login)
        setupToolbar()
        setupInputs()
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setupBackNavigation(true) { requireActivity().onBackPressed() }
        viewBinding.toolbar.setToolbarTitle(getString(R.string.signin_login_title))
    }

    private fun setupInputs() {
        viewBinding.buttonNext.setClickAction {
            // LoginWithPasswordPresenterImpl.login passes only the password onward. The login
            // actually authenticated is the draft stored earlier through setLogin.
            val login = arguments?.getString("loginKey", "").orEmpty()
            presenter.login(login, viewBinding.editPassword.text.toString())
        }
        // Every text change rechecks blankness, so the button always follows the current password.
        viewBinding.editPassword.setTextChangeListener { presenter.updateNextButton(it.toString()) }
        // Focus is requested before toggling the keyboard so that the keyboard targets the
        // password field.
        viewBinding.editPassword.requestFocus()
        requireActivity().toggleKeyboard()
    }

    override fun enableNextButton() {
        viewBinding.buttonNext.isEnabled = true
    }

    override fun disableNextButton() {
        viewBinding.buttonNext.isEnabled = false
    }

    /**
     * The host activity is cast to SingleActivity, and the cast throws if it is any other type.
     */
    override fun navigateToNext() {
        (requireActivity() as SingleActivity).showImportDataFragment()
    }

    override fun showProgress() = LoadingDialog.show(parentFragmentManager)

    override fun hideProgress() = LoadingDialog.hide()

    override fun showError() {
        AlertDialogs.showLoginFailedError(requireContext())
    }

    /**
     * This shows the no-connection dialog. The presenter calls it for
     * UserSignInResult.NetworkError.
     */
    override fun openHelp() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    /**
     * This shows the wrong-password dialog. The presenter calls it for
     * UserSignInResult.WrongPassword.
     */
    override fun hideKeyboard() = AlertDialogs.showWrongPasswordError(requireContext())
}
