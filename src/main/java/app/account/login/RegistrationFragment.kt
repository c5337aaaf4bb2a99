/*
 * Runs a registration form where the user signs up with a phone number, an email or a login,
 * driven by a presenter through the LoginView callbacks. Edits and clicks go to the presenter. The
 * presenter calls back one of the show methods, which reconfigure the shared fields, open dialogs
 * or hand a Bundle to SingleActivity to navigate. The phone, email and login modes each replace
 * the next button's click handler, so whichever mode ran last decides what tapping next does.
 * onViewCreated notifies the presenter before the tab and credential listeners are attached.
 */
package app.account.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.about.asset.AssetUrls
import app.account.reconfirm.CredentialType2
import app.base.BaseFragment
import app.chat.util.viewBinding
import app.dialog.loading.LoadingDialog
import app.prefs.AppSettings
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.hideKeyboard
import app.util.resolveColor
import app.util.setClickableSpan
import com.taldanex.R
import com.taldanex.databinding.RegScreenFragmentBinding
import com.taldanex.features.single.SingleActivity
import e.i.a.WizardDialog

/**
 * presenter comes from BaseFragment typed by AccountView, and every override below is a callback
 * that presenter can invoke.
 */
class RegistrationFragment : BaseFragment<AccountView>(), LoginView {

    /**
     * Binds lazily to requireView(), which throws IllegalStateException if it is read before
     * onCreateView has returned a view.
     */
    private val viewBinding: RegScreenFragmentBinding by viewBinding { fragment: RegistrationFragment -> RegScreenFragmentBinding.bind(fragment.requireView()) }

    /**
     * Must be assigned before the country code field receives ACTION_UP; otherwise the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var countryPicker: WizardDialog

    /**
     * Read only in showAuthorized, to put the language segment into the privacy page URL.
     */
    lateinit var preferences: AppSettings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.reg_screen_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any callback the presenter makes synchronously here runs before setupActions has
        // attached the tab and credential listeners.
        loadPresenter()
        setupActions()
    }

    private fun loadPresenter() = presenter.showCreatingContainer()

    /**
     * The touch listener below calls performClick so accessibility services still see a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputListeners() {
        with(viewBinding) {
            // The keyboard's next action acts like tapping next; other actions return false and
            // keep their default handling.
            editMaskedNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    buttonNext.performClick()
                    true
                } else false
            }

            // Resets the code to the default every time the phone mode is shown.
            editCountryCode.setText(R.string.country_code_default)
            // Only ACTION_UP opens the picker; other events return false and are left to the
            // field.
            editCountryCode.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                    showCountryPicker()
                    true
                } else false
            }

            // Both watchers rebuild the full number from both fields, so editing either one
            // revalidates it; code "+7" and digits "900 12" give "+7900 12", with the mask's
            // spaces still in.
            ViewUtils.onTextChanged(editMaskedNumber) { phoneNumber ->
                val phone = "${editCountryCode.text}$phoneNumber"
                presenter.showPhoneFormatError(phone)
            }

            ViewUtils.onTextChanged(editCountryCode) { code ->
                val phone = "$code${editMaskedNumber.text}"
                presenter.showPhoneFormatError(phone)
            }
        }
    }

    private fun setupActions() {
        setupPrivacyLink()
        // Every edit of the shared credentials field is forwarded, whichever mode is active.
        ViewUtils.onTextChanged(viewBinding.editCredentials) { credentials ->
            presenter.showPhoneError(credentials)
        }
        // The phone tab passes the masked number field, while the email and login tabs pass the
        // credentials field, each tagged with its CredentialType2.
        ViewUtils.onClick(viewBinding.textPhone) {
            presenter.showCredentialHint(CredentialType2.Phone, viewBinding.editMaskedNumber.text.toString())
        }
        ViewUtils.onClick(viewBinding.textEmail) {
            presenter.showCredentialHint(CredentialType2.Email, viewBinding.editCredentials.text.toString())
        }
        ViewUtils.onClick(viewBinding.textLogin) {
            presenter.showCredentialHint(CredentialType2.Login, viewBinding.editCredentials.text.toString())
        }
    }

    override fun showTermsScreen() {
        with(viewBinding) {
            // Paired with showWrongPassword, which restores both the button and IME_ACTION_NEXT.
            buttonNext.isEnabled = false
            editMaskedNumber.imeOptions = EditorInfo.IME_NULL
        }
    }

    private fun setupPrivacyLink() {
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        viewBinding.textAgree.movementMethod = LinkMovementMethod.getInstance()
        val fullHint = getString(R.string.regmaster_hint_privacy)
            .format(getString(R.string.regmaster_hint_privacy_link))

        val spannableString = SpannableString(fullHint)
        // The span is placed on the same link string that was formatted into the hint, so tapping
        // that part calls the presenter.
        spannableString.setClickableSpan(getString(R.string.regmaster_hint_privacy_link)) {
            presenter.hideProgress()
        }
        viewBinding.textAgree.text = spannableString
    }

    override fun showPhoneScreen() {
        // Phone mode highlights the phone tab with color_1 and dims the others with color_3; the
        // credentials field is cleared and locked but not hidden.
        ViewUtils.setVisible(viewBinding.textNewAccount, false)
        setupInputListeners()

        viewBinding.textPhone.setTextColor(requireContext().resolveColor(R.color.color_1))
        viewBinding.textEmail.setTextColor(requireContext().resolveColor(R.color.color_3))
        viewBinding.textLogin.setTextColor(requireContext().resolveColor(R.color.color_3))

        ViewUtils.setVisible(viewBinding.editCountryCode, true)
        ViewUtils.setVisible(viewBinding.editMaskedNumber, true)
        ViewUtils.setEditable(viewBinding.editCredentials, false)
        viewBinding.editCredentials.setText("")

        // Replaces whatever next handler the previous mode installed.
        ViewUtils.onClick(viewBinding.buttonNext) {
            val cc = viewBinding.editCountryCode.text.toString()
            val phoneNumber = viewBinding.editMaskedNumber.text
            // the masked input contains spaces that are not part of the number
            val trimmedNumber = phoneNumber.replace(Regex("\\s"), "")
            // For example, "+7" and "900 123 45 67" become "+79001234567".
            val fullPhone = "$cc$trimmedNumber"
            // The account request goes out only after the user confirms the number in the dialog.
            AlertDialogs.showPhoneSendConfirm(requireContext(), fullPhone) {
                presenter.showCreatingPhoneAccount(fullPhone)
            }
        }
        viewBinding.editMaskedNumber.requestFocus()
        ViewUtils.showKeyboard(viewBinding.editMaskedNumber)
    }

    override fun showEmailScreen(login: String) {
        val bundle = Bundle()
        // The key string must match what the login-with-password screen reads.
        bundle.putString("loginKey", login)
        (requireActivity() as SingleActivity).showLoginWithPasswordFragment(bundle)
    }

    /**
     * Switches the form to email mode: the phone fields are hidden and the credentials field
     * becomes editable email input.
     */
    override fun showSpaceWarning() {
        with(viewBinding) {
            ViewUtils.setVisible(textNewAccount, false)

            textPhone.setTextColor(requireContext().resolveColor(R.color.color_3))
            textEmail.setTextColor(requireContext().resolveColor(R.color.color_1))
            textLogin.setTextColor(requireContext().resolveColor(R.color.color_3))

            ViewUtils.setVisible(editCountryCode, false)
            ViewUtils.setVisible(editMaskedNumber, false)

            editCredentials.setText("")

            ViewUtils.setVisible(editCredentials, true)
            // The input class and the email variation are combined bitwise into one inputType.
            editCredentials.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            ViewUtils.setEditable(editCredentials, true)

            ViewUtils.onClick(buttonNext) {
                val email = editCredentials.text.toString()
                // As in phone mode, creation waits for the user to confirm the address.
                AlertDialogs.showEmailSendConfirm(requireContext(), email) {
                    presenter.showCreatingAccount(email)
                }
            }
            editCredentials.requestFocus()
            ViewUtils.showKeyboard(editCredentials)
        }
    }

    override fun showPasswordScreen() {
        with(viewBinding) {
            // In login mode textNewAccount is visible and sends the typed text to showEmailError,
            // and next calls showLoginError directly with no confirm dialog.
            ViewUtils.onClick(textNewAccount) {
                presenter.showEmailError(editCredentials.text.toString())
            }
            ViewUtils.setVisible(textNewAccount, true)

            textPhone.setTextColor(requireContext().resolveColor(R.color.color_3))
            textEmail.setTextColor(requireContext().resolveColor(R.color.color_3))
            textLogin.setTextColor(requireContext().resolveColor(R.color.color_1))

            ViewUtils.setVisible(editCountryCode, false)
            ViewUtils.setVisible(editMaskedNumber, false)

            editCredentials.setText("")
            ViewUtils.setVisible(editCredentials, true)
            editCredentials.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            ViewUtils.setEditable(editCredentials, true)

            ViewUtils.onClick(buttonNext) {
                presenter.showLoginError(editCredentials.text.toString())
            }
            editCredentials.requestFocus()
            ViewUtils.showKeyboard(editCredentials)
        }
    }

    private fun showCountryPicker() {
        // Setting the code fires the editCountryCode watcher, which was installed together with
        // this touch path, so picking a country revalidates the number.
        countryPicker.setOnCountrySelectedListener { country ->
            viewBinding.editCountryCode.setText(country.dialCode)
        }
        // the fragment manager is looked up but not used
        parentFragmentManager
        countryPicker.show(requireActivity())
    }

    override fun setButtonEnabled(enabled: Boolean) {
        (requireActivity() as SingleActivity).swipeEnabled = enabled
    }

    override fun showProgress() {
        // These dialog callbacks use requireContext, which throws if the fragment is detached.
        AlertDialogs.showSignInValidationError(requireContext())
    }

    override fun showEmailSent() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showAccountCreated() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showCodeTimer(email: String, resendCodeInterval: Int) {
        val bundle = Bundle()
        // The email and interval travel under keys that the email code screen must read back.
        bundle.putString("emailKey", email)
        bundle.putInt("resendCodeInterval", resendCodeInterval)
        (requireActivity() as SingleActivity).showLoginByEmailFragment(bundle)
    }

    override fun showOpeningContainer() {
        (requireActivity() as SingleActivity).showNewLoginAccountFragment()
    }

    override fun showResendTimer(phoneNumber: String, resendCodeInterval: Int) {
        val bundle = Bundle()
        // Same pattern as showCodeTimer, with the phone number sent to the SMS confirmation
        // screen.
        bundle.putString("phoneNumberKey", phoneNumber)
        bundle.putInt("resendCodeInterval", resendCodeInterval)
        (requireActivity() as SingleActivity).showConfirmSmsFragment(bundle)
    }

    override fun showAuthorized() {
        // The keyboard is hidden before the web page covers the form.
        requireActivity().hideKeyboard()
        (requireActivity() as SingleActivity).showWebViewFragment(
            Bundle().apply {
                putString(
                    "url_key",
                    AssetUrls.getBaseUrl() + preferences.language.language + "/privacy_policy.html"
                )
            }
        )
    }

    override fun showContainerError() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun closeScreen() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    override fun showRetry() {
        // showEmptyState hides this same dialog through the static LoadingDialog.hide.
        LoadingDialog.show(parentFragmentManager)
    }

    override fun showEmptyState() {
        LoadingDialog.hide()
    }

    override fun showLoginFailed(login: String) {
        AlertDialogs.showLoginNotFoundAlert(requireContext()) {
            // Only after the alert is confirmed is the login passed to the presenter.
            presenter.showEmailError(login)
        }
    }

    override fun showWrongPassword() {
        with(viewBinding) {
            // Reverses showTermsScreen, so the keyboard's next action clicks next again.
            buttonNext.isEnabled = true
            editMaskedNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        }
    }
}
