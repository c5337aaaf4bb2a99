/*
 * Hosts the login screen: it inflates the layout, passes each change of the login and password
 * fields and each start-button press to the presenter, and carries out the presenter's callbacks
 * on screen. Navigation and dialogs go through the hosting SingleActivity, so each such callback
 * casts requireActivity() and throws ClassCastException under any other host. On view creation the
 * presenter is told first and the form is wired second. Callbacks that touch views use
 * requireView(), so they only work between onViewCreated and the destruction of the view.
 */
package app.login.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.about.asset.AssetUrls
import app.base.BaseFragment
import app.prefs.AppSettings
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.hideKeyboard
import app.util.onClick
import app.util.onTextChange
import app.util.setClickableSpan
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.TextInputEditTextOnlyText

class LoginFragment : BaseFragment<LoginPresenter>(), LoginView {
    /**
     * Must be assigned before openPrivacyPolicy runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: AppSettings

    private fun checkSession() {
        presenter.onViewAttached()
    }

    private fun setupLoginForm() {
        val startButton = requireView().findViewById<Button>(ResourceIds.buttonStartLoginFragment)
        startButton.onClick {
            presenter.onStartLoginClicked()
        }

        // LinkMovementMethod is what routes taps to the ClickableSpan set below; without it the
        // link text is shown but tapping does nothing.
        val hintTextView = requireView().findViewById<TextView>(ResourceIds.textPrivacyLoginFragment).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        val link = requireContext().getString(R.string.sa_auth_hint_privacy_link)
        // The link text is put into the hint template first, so the span can then be found by that
        // same text inside the finished string.
        val text = String.format(requireContext().getString(R.string.sa_auth_hint_privacy), link)
        hintTextView.text = SpannableString(text).apply {
            setClickableSpan(link) { openPrivacyPolicy() }
        }

        requireView().findViewById<EditText>(ResourceIds.editLoginFragment).apply {
            onTextChange { text ->
                presenter.onLoginChanged(text)
            }
        }
        requireView().findViewById<EditText>(ResourceIds.editPasswordLoginFragment).apply {
            onTextChange { text ->
                presenter.onPasswordChanged(text)
            }
        }
        // Same id as the login field wired above, looked up here as TextInputEditTextOnlyText, so
        // focus is dropped only after both listeners are attached.
        requireView().findViewById<TextInputEditTextOnlyText>(ResourceIds.editLoginFragment).clearFocus()
    }

    override fun setStartButtonEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(ResourceIds.buttonStartLoginFragment).isEnabled = enabled
    }

    override fun openPasswordRecovery() {
        AlertDialogs.showLoginFailedError(requireContext())
    }

    override fun showLoading() {
        (requireActivity() as SingleActivity).clearBackStack()
    }

    override fun hideLoading() {
        (requireActivity() as SingleActivity).injectDependencies()
    }

    override fun setLoadingState(enabled: Boolean) {
        requireView().findViewById<TextInputEditTextOnlyText>(ResourceIds.editLoginFragment).requestFocus()
        (requireActivity() as SingleActivity).swipeEnabled = enabled
    }

    override fun openRegistration() {
        AlertDialogs.showNetworkError(requireContext())
    }

    override fun openSupport() {
        AlertDialogs.showTechSupportChatAlert(requireContext()) {}
    }

    override fun onLoginSuccess() {
        requireActivity().hideKeyboard()
        (requireActivity() as SingleActivity).showImportDataFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupLoginForm, so whatever the presenter does on attach happens before the
        // fields and the button have listeners.
        checkSession()
        setupLoginForm()
    }

    private fun openPrivacyPolicy() {
        requireActivity().hideKeyboard()
        val activity = requireActivity() as SingleActivity
        val args = Bundle().apply {
            // With base URL B and language code en, this gives B + "en/privacy_policy.html"; no
            // separator is added between the base and the language code.
            val url = AssetUrls.getBaseUrl() + preferences.language.language + "/privacy_policy.html"
            putString("url_key", url)
        }
        activity.showWebViewFragment(args)
    }

    override fun openContactDetails(contactId: Long) {
        // The keyboard is hidden before navigating; the target screen receives the id under the
        // key contact_id.
        requireActivity().hideKeyboard()
        val args = Bundle().apply {
            putLong("contact_id", contactId)
        }
        (requireActivity() as SingleActivity).showUserProfileFragment(args)
    }
}
