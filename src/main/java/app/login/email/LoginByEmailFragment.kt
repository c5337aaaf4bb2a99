/*
 * Hosts the email confirmation-code screen. It inflates the layout and wires the code field, the
 * Next button and the resend text to the presenter. Before starting the countdown, it passes the
 * presenter the email and resend interval from the fragment arguments. The presenter then drives
 * the screen through the callback overrides, which update the resend text, hand navigation to
 * SingleActivity or show AlertDialogs alerts. Those bodies use requireActivity or requireContext,
 * so they must only run while the fragment is attached.
 */
package app.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.chat.util.viewBinding
import app.util.AlertDialogs
import app.util.hideKeyboard
import app.util.onClick
import app.util.onTextChanged
import app.util.toggleKeyboard
import com.taldanex.R
import com.taldanex.databinding.LoginByEmailFragmentBinding
import com.taldanex.features.single.SingleActivity

class LoginByEmailFragment : BaseFragment<LoginByEmailView>(), LoginByEmailCallbacks {
    /**
     * The factory binds to requireView(), so the binding can only be built once the view returned
     * by onCreateView exists.
     */
    private val viewBinding by viewBinding { fragment: Fragment ->
        LoginByEmailFragmentBinding.bind(fragment.requireView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.login_by_email_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPressCallback()
        setupViews()
    }

    fun setupViews() {
        viewBinding.buttonNext.onClick {
            presenter.submitCode(viewBinding.editEmailCodeConfirm.text.toString())
        }

        // The keyboard Next action reuses the button's click handler to submit the code; returning
        // true marks it handled, and any other action falls through.
        viewBinding.editEmailCodeConfirm.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewBinding.buttonNext.performClick()
                true
            } else {
                false
            }
        }

        // Next stays enabled only while the field holds non-whitespace text, so typing three
        // spaces disables it.
        viewBinding.editEmailCodeConfirm.onTextChanged { text ->
            viewBinding.buttonNext.isEnabled = !text.isBlank()
        }

        viewBinding.sendCodeText.setOnClickListener { presenter.resendCode() }

        // Without an arguments bundle the presenter gets an empty email and an interval of -1;
        // with a bundle that lacks resendCodeInterval, Bundle.getInt yields 0 instead.
        presenter.setEmail(arguments?.getString("emailKey") ?: "")
        presenter.setResendInterval(arguments?.getInt("resendCodeInterval") ?: -1)
        presenter.startCountdown()

        // Focus goes to the code field first so the keyboard toggled next applies to it.
        viewBinding.editEmailCodeConfirm.requestFocus()
        requireActivity().toggleKeyboard()
    }

    /**
     * The resource string is a format template that receives the remaining-time text.
     */
    override fun showResendTimer(time: String) {
        viewBinding
            .sendCodeText
            .text = getString(R.string.signin_email_send_again_timer).format(time)

    }

    fun setupBackPressCallback() {
        viewBinding
            .toolbar
            .setupBackNavigation(true) {
                requireActivity().onBackPressed()
            }
    }

    /**
     * Delegates to SingleActivity.injectDependencies; the cast throws ClassCastException if the
     * fragment is hosted by any other activity.
     */
    override fun navigateBack() {
        (requireActivity() as SingleActivity)
            .injectDependencies()
    }

    override fun enableResend() {
        viewBinding
            .sendCodeText
            .isEnabled = true
    }

    override fun hideKeyboardAndFinish() {
        requireActivity().hideKeyboard()
        navigateToImportData()
    }

    private fun navigateToImportData() {
        (requireActivity() as SingleActivity)
            .showImportDataFragment()
    }

    fun openNextScreen() {
        (requireActivity() as SingleActivity)
            .showRegScreenFragment()
    }

    override fun showProgress() {
        (requireActivity() as SingleActivity)
            .clearBackStack()
    }

    override fun openContactDetails(contactId: Long) {
        val bundle = Bundle()
        bundle.putLong("contact_id", contactId)

        (requireActivity() as SingleActivity)
            .showUserProfileFragment(bundle)
    }

    /**
     * These overrides each show one AlertDialogs error for the current context and do not
     * navigate.
     */
    override fun openContactPicker() {
        AlertDialogs.showInvalidCodeError(requireContext())
    }

    override fun openPrivacyPolicy() {
        AlertDialogs.showPhoneSendingTooOftenError(requireContext())
    }

    override fun openTermsOfUse() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    override fun openHelpCenter() {
        AlertDialogs.showNewCodeSendingError(requireContext())
    }

    override fun openSupportChat() {
        AlertDialogs.showPhoneCodeExpiredError(requireContext())
    }

    override fun showErrorDialog() {
        AlertDialogs.showUnknownError(requireContext())
    }

    /**
     * The lambda passed along with the session-expired alert opens the registration screen.
     */
    override fun showRetryDialog() {
        AlertDialogs.showSessionExpiredError(requireContext()) { openNextScreen() }
    }
}
