/*
 * Collects a phone number as a country-code field plus a masked local-number field, and sends the
 * combined string back to the presenter for checking on every edit. When the user presses Next and
 * confirms in a dialog, the fragment asks the presenter to create the account. onViewCreated
 * starts the presenter and then runs setupNextButton, which builds the privacy text and the phone
 * input before it binds the button. The presenter answers through the RegistrationView callbacks,
 * which toggle the button, move to SMS confirmation, open the privacy page or show alert dialogs.
 */
package app.registration.phone

import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.about.asset.AssetUrls
import app.base.BaseFragment
import app.prefs.AppSettings
import app.util.AlertDialogs
import app.util.hideKeyboard
import app.util.measureTextWidth
import app.util.onTextChanged
import app.util.setClickableSpan
import app.util.setOnClick
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import e.i.a.WizardDialog
import e.i.a.Country
import kotlinx.android.synthetic.main.phone_input_fragment.*

class PhoneInputFragment : BaseFragment<RegistrationPresenter>(), RegistrationView {

    // Bundle keys that navigateToConfirmSms uses to hand the number and the resend interval to the
    // hosting activity.
    companion object {
        private const val PHONE_NUMBER_KEY = "phoneNumberKey"
        private const val RESEND_CODE_INTERVAL = "resendCodeInterval"
    }

    // Must be assigned before closeView runs, because closeView reads the language from it; an
    // unassigned lateinit throws on access.
    lateinit var preferences: AppSettings

    // Must be assigned before the country-code field is tapped, because showCountryPicker uses it.
    lateinit var countryPicker: WizardDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.phone_input_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startPresenter()
        setupNextButton()
    }

    fun startPresenter() {
        presenter.createContainer4()
    }

    fun setupPhoneInput() {
        editMaskedNumberPhoneInputFragment.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        editMaskedNumberPhoneInputFragment.keyListener = DigitsKeyListener.getInstance("0123456789" + " -.");
        // Maps the keyboard's Next action to a click on the Next button, so both run the same
        // confirm flow. Returning true consumes the action, and any other action falls through.
        editMaskedNumberPhoneInputFragment.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    buttonNextPhoneInputFragment.performClick()
                    true
                }
                else -> false
            }
        }
        // The same pattern is installed and then measured: without brackets it becomes "000 000
        // 0000", twelve characters, which are measured in the field's own font.
        val mask = "[000] [000] [0000]"
        // Installs the input mask on the number field
        e.i.c.a.InputMask.install(editMaskedNumberPhoneInputFragment, mask)
        // Field is as wide as the mask text without its brackets
        editMaskedNumberPhoneInputFragment.layoutParams.width =
            mask.replace(Regex("[\\[\\]]"), "").measureTextWidth(editMaskedNumberPhoneInputFragment)
        if ("taldanex" != "radio") {
            // Prefills the code with the dial code of the country named "Russia"; first throws
            // NoSuchElementException if the list has no such entry.
            editCountryCodePhoneInputFragment.setText(Country.getAllCountries().first { it.name == "Russia" }.dialCode)
        } else {
            editCountryCodePhoneInputFragment.setText(R.string.country_code_default)
        }
        // Returns true for every event, so the field never handles touches itself, and the picker
        // opens only when the finger lifts.
        editCountryCodePhoneInputFragment.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
                showCountryPicker()
            }
            true
        }
        // Each field rechecks the concatenation of both fields, so editing either one revalidates.
        // For example, "+7" and "912 345 6789" are sent as "+7912 345 6789", with the spaces still
        // in.
        editMaskedNumberPhoneInputFragment.onTextChanged {
            presenter.checkPhoneNumber3(editCountryCodePhoneInputFragment.text.toString() + it)
        }
        editCountryCodePhoneInputFragment.onTextChanged {
            presenter.checkPhoneNumber3(it + editMaskedNumberPhoneInputFragment.text.toString())
        }
        editMaskedNumberPhoneInputFragment.requestFocus()
    }

    fun showCountryPicker() {
        // The listener is set again on each opening. A chosen dial code replaces the code field's
        // text, which fires its onTextChanged and so triggers a recheck.
        countryPicker.setOnCountrySelectedListener {
            editCountryCodePhoneInputFragment.setText(it.dialCode)
        }
        parentFragmentManager
        countryPicker.show(requireActivity())
    }

    fun setupNextButton() {
        setupPrivacyText()
        setupPhoneInput()
        buttonNextPhoneInputFragment.setOnClick {
            // Only whitespace is stripped from the local part, so "+7" with "912 345 6789" gives
            // "+79123456789". Hyphens and dots that the key listener allows stay in.
            val phone = "${editCountryCodePhoneInputFragment.text}${editMaskedNumberPhoneInputFragment.text.replace(Regex("\\s"), "")}"
            // The account request is made only if the user accepts the confirmation dialog.
            AlertDialogs.showPhoneSendConfirm(requireContext(), phone) {
                presenter.createAccount3(phone)
            }
        }
    }

    fun setupPrivacyText() {
        with(textAgreePhoneInputFragment) {
            // Clickable spans react to taps only with LinkMovementMethod set.
            movementMethod = LinkMovementMethod.getInstance()
            val textFormat = getString(R.string.regmaster_hint_privacy)
            val hint = textFormat.format(getString(R.string.regmaster_hint_privacy_link))
            val spannable = SpannableString(hint)
            // Only the link substring inside the formatted hint is clickable, and tapping it calls
            // presenter.start.
            spannable.setClickableSpan(getString(R.string.regmaster_hint_privacy_link)) {
                presenter.start()
            }
            text = spannable
        }
    }

    override fun navigateToConfirmSms(phoneNumber: String, resendCodeInterval: Int) {
        val bundle = Bundle().apply {
            putString(PHONE_NUMBER_KEY, phoneNumber)
            putInt(RESEND_CODE_INTERVAL, resendCodeInterval)
        }
        (requireActivity() as SingleActivity).showConfirmSmsFragment(bundle)
    }

    override fun closeView() {
        requireActivity().hideKeyboard()
        (requireActivity() as SingleActivity).showWebViewFragment(Bundle().apply {
            this.putString(
                "url_key",
                AssetUrls.getBaseUrl() + preferences.language.language + "/privacy_policy.html"
            )
        })
    }

    override fun disableNext() {
        buttonNextPhoneInputFragment.isEnabled = false
        // With IME_NULL the keyboard offers no Next action while the button is disabled;
        // enableNext restores IME_ACTION_NEXT.
        editMaskedNumberPhoneInputFragment.imeOptions = EditorInfo.IME_NULL
        editMaskedNumberPhoneInputFragment.keyListener = DigitsKeyListener.getInstance("0123456789 -.")
    }

    override fun enableNext() {
        buttonNextPhoneInputFragment.isEnabled = true
        editMaskedNumberPhoneInputFragment.imeOptions = EditorInfo.IME_ACTION_NEXT
        editMaskedNumberPhoneInputFragment.keyListener = DigitsKeyListener.getInstance("0123456789 -.")
    }

    override fun setCanLiveWithoutCore(canLiveWithoutCore: Boolean) {
        (requireActivity() as SingleActivity).swipeEnabled = canLiveWithoutCore
    }

    override fun showNetworkError() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    override fun showNotEnoughtSpace() {
        // Several error callbacks share the generic unknown-error dialog.
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showProgressBar() {
        (requireActivity() as SingleActivity).clearBackStack()
    }

    override fun hideProgress() {
        (requireActivity() as SingleActivity).injectDependencies()
    }

    override fun showIncorrectPassword() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showInvalidFormatError() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showUnknownError() {
        AlertDialogs.showUnknownError(requireContext())
    }
}
