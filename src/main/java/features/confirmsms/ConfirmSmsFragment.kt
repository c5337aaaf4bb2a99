/*
 * Hosts the SMS code confirmation screen. It wires the code field, the submit control and the
 * resend control to the presenter, and turns presenter callbacks into dialogs or SingleActivity
 * navigation. When the view is created, it passes the phone number and resend interval from the
 * arguments to the presenter before starting the countdown, because the countdown reads the stored
 * interval when it begins. Each view property is a getter that calls requireView on every access,
 * so it only works while the fragment has a view.
 */
package features.confirmsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import app.resources.ResourceIds
import app.base.BaseFragment
import app.util.AlertDialogs
import app.util.hideKeyboard
import app.util.onClick
import app.util.onTextChanged
import app.util.toggleKeyboard
import com.google.android.material.textfield.TextInputEditText

class ConfirmSmsFragment : BaseFragment<ConfirmSmsPresenter>(), ConfirmSmsView {

    /**
     * Each access looks the view up again, and requireView throws IllegalStateException if called
     * before onCreateView returns or after the view is destroyed.
     */
    private val toolbar: CustomToolbar get() = requireView().findViewById(ResourceIds.toolbarConfirmSmsFragment)
    private val submitButton: Button get() = requireView().findViewById(ResourceIds.buttonNextConfirmSmsFragment)
    private val verificationCode: TextInputEditText get() = requireView().findViewById(ResourceIds.editSMSConfirmSmsFragment)
    private val resendButton: TextView get() = requireView().findViewById(ResourceIds.textActionSendSmsConfirmSmsFragment)
    private val singleActivity: SingleActivity get() = requireActivity() as SingleActivity


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.confirm_sms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
    }

    private fun setupToolbar() {
        toolbar.setupBackNavigation(true) { requireActivity().onBackPressed() }
    }

    private fun setupViews() {
        //submit button
        submitButton.onClick {
            // Sends the field's current text as typed, so surrounding spaces are not trimmed.
            presenter.confirmPhone(verificationCode.text.toString())
        }
        // The keyboard's Next action reuses the submit path; returning true consumes that action,
        // and any other action returns false so default handling still runs.
        verificationCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitButton.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        verificationCode.onTextChanged {
            // The button is enabled only while the field has a non-whitespace character, so "   "
            // keeps it disabled.
            submitButton.isEnabled = !it.isBlank()
        }

        //resend button
        resendButton.setOnClickListener {
            presenter.resendCode()
        }

        //arguments
        val phone = arguments?.getString("phoneNumberKey").orEmpty()
        presenter.setPhoneNumber(phone)
        val interval = arguments?.getInt("resendCodeInterval") ?: -1
        presenter.setResendCodeInterval(interval)
        // Must come after setResendCodeInterval, since the countdown length is taken from the
        // interval stored just above.
        presenter.startTimerResend()

        verificationCode.requestFocus()
        // Focus is requested first so the keyboard opens for the code field.
        requireActivity().toggleKeyboard()
    }

    override fun showWrongCode() {
        AlertDialogs.showInvalidCodeError(requireContext())
    }

    override fun showResendTimer(time: String) {
        // Puts the remaining time into the string resource template; the countdown's final tick
        // passes "".
        resendButton.text = String.format(getString(R.string.signin_phone_send_again_timer), time)
    }

    override fun showTooOften() {
        AlertDialogs.showPhoneSendingTooOftenError(requireContext())
    }

    override fun showNetworkError() {
        AlertDialogs.showNetworkError(requireContext())
    }

    override fun showNewCodeSendingFail() {
        AlertDialogs.showNewCodeSendingError(requireContext())
    }

    override fun showSessionExpired() {
        // Passes navigateToMain as the callback of the session-expired dialog.
        AlertDialogs.showSessionExpiredError(requireContext()) { navigateToMain() }
    }

    override fun showUnknownError() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showTimeoutExpired() {
        AlertDialogs.showPhoneCodeExpiredError(requireContext())
    }

    private fun navigateToMain() {
        val serverName = "brand"
        // serverName is the fixed value "brand", so this condition is true and the registration
        // screen is shown.
        if (serverName == "brand" || serverName == "radio" || serverName == "brandhuawei") {
            singleActivity.showRegScreenFragment()
        } else {
            singleActivity.showPhoneInputFragment()
        }
    }

    override fun navigateNext() {
        // Closes the keyboard before leaving so it does not stay open over the next screen.
        requireActivity().hideKeyboard()
        singleActivity.showImportDataFragment()
    }

    override fun navigateToContact(contactId: Long) {
        val args = Bundle()
        // Hands the contact id to the profile fragment under the "contact_id" key.
        args.putLong("contact_id", contactId)
        singleActivity.showUserProfileFragment(args)
    }

    override fun enableResendButton() {
        // Called when the countdown emits its final empty value.
        resendButton.isEnabled = true
    }

    override fun showProgressBar() {
        singleActivity.clearBackStack()
    }

    override fun hideProgressBar() {
        singleActivity.injectDependencies()
    }

}
