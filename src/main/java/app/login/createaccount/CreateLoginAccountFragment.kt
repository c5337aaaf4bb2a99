/*
 * Runs the new-account password screen. Typed text, focus gains and Next clicks go to the
 * presenter (CreateAccountCallbacks), and the presenter calls back the CreateAccountView methods
 * here to recolour rule rows, toggle controls and show or hide the loading dialog. Each rule row
 * is marked met with colour 14 and the ok icon, or unmet with colour 13 and the exit icon. Every
 * view-touching method needs the fragment's view to exist, because the binding is taken from
 * requireView().
 */
package app.login.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.chat.util.viewBinding
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.ViewUtils.setOnClick
import app.util.ViewUtils.setOnTextChanged
import app.util.getTintedDrawable
import app.util.resolveColor
import app.util.toggleKeyboard
import com.taldanex.R
import com.taldanex.databinding.CreateLoginAccountFragmentBinding
import com.taldanex.features.single.SingleActivity

class CreateLoginAccountFragment : BaseFragment<CreateAccountCallbacks>(), CreateAccountView {
    /**
     * Bound from the view returned by onCreateView; requireView() throws IllegalStateException
     * when the fragment has no view.
     */
    private val viewBinding: CreateLoginAccountFragmentBinding by viewBinding { fragment ->
        CreateLoginAccountFragmentBinding.bind(fragment.requireView())
    }

    /**
     * Lazy, so requireContext() runs only on first use, after attachment; later calls reuse this
     * same drawable for every row marked met.
     */
    private val okIcon by lazy {
        requireContext().getTintedDrawable(
                R.drawable.ok_20_light,
                R.color.color_14
        )
    }

    /**
     * Same lazy pattern for the unmet icon, tinted with colour 13 to match the text colour of
     * unmet rows.
     */
    private val exitIcon by lazy {
        requireContext().getTintedDrawable(
                R.drawable.exit_20_light,
                R.color.color_13
        )
    }

    override fun openTermsOfService() {
        AlertDialogs.showUnknownError(requireContext())
    }

    /**
     * Rule rows map as follows: first is textRulesLong, second textRulesLowercase, third
     * textRulesSpecial, fourth textRulesUppercase.
     */
    override fun markFourthRuleValid() {
        viewBinding.textRulesUppercase.setTextColor(requireContext().resolveColor(R.color.color_14))
        viewBinding.textRulesUppercase.setCompoundDrawablesWithIntrinsicBounds(okIcon, null, null, null)
    }

    override fun markSecondRuleInvalid() {
        viewBinding.textRulesLowercase.setTextColor(requireContext().resolveColor(R.color.color_13))
        viewBinding.textRulesLowercase.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
    }

    override fun markFirstRuleValid() {
        viewBinding.textRulesLong.setTextColor(requireContext().resolveColor(R.color.color_14))
        viewBinding.textRulesLong.setCompoundDrawablesWithIntrinsicBounds(okIcon, null, null, null)
    }

    override fun openSecurityInfo() {
        AlertDialogs.showPasswordMismatchError(requireContext())
    }

    override fun enableNextButton() {
        viewBinding.buttonNext.isEnabled = true
    }

    override fun markFirstRuleInvalid() {
        viewBinding.textRulesLong.setTextColor(requireContext().resolveColor(R.color.color_13))
        viewBinding.textRulesLong.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
    }

    /**
     * Clears the confirm-field error and also disables Next, so after a reset the presenter must
     * call enableNextButton again.
     */
    override fun resetPasswordError() {
        viewBinding.textConfirmPassword.error = ""
        viewBinding.buttonNext.isEnabled = false
    }

    override fun markSecondRuleValid() {
        viewBinding.textRulesLowercase.setTextColor(requireContext().resolveColor(R.color.color_14))
        viewBinding.textRulesLowercase.setCompoundDrawablesWithIntrinsicBounds(okIcon, null, null, null)
    }

    /**
     * The rule list is shown or hidden as a whole through ViewUtils.setVisible; individual rows
     * keep their last marking.
     */
    override fun showPasswordRules() {
        ViewUtils.setVisible(viewBinding.linearPasswordRules, true)
    }

    override fun markFourthRuleInvalid() {
        viewBinding.textRulesUppercase.setTextColor(requireContext().resolveColor(R.color.color_13))
        viewBinding.textRulesUppercase.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
    }

    override fun hidePasswordRules() {
        ViewUtils.setVisible(viewBinding.linearPasswordRules, false)
    }

    override fun openPrivacyPolicy() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    override fun openTerms() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun disableNextButton() {
        viewBinding.buttonNext.isEnabled = false
    }

    /**
     * Shows LoadingDialog on parentFragmentManager; hideInfoDialog closes it through the static
     * LoadingDialog.hide() without a manager.
     */
    override fun showInfoDialog() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideInfoDialog() {
        LoadingDialog.hide()
    }

    /**
     * Casts the host to SingleActivity, which throws ClassCastException under any other activity,
     * and sends the id under the key contact_id.
     */
    override fun openContactDetails(contactId: Long) {
        (requireActivity() as SingleActivity).showUserProfileFragment(bundleOf("contact_id" to contactId))
    }

    /**
     * Inflated without attaching to container; the lazy binding later binds to this returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.create_login_account_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.run {
            // The toolbar back arrow hands off to the activity's own back handling.
            setupBackNavigation(true) { requireActivity().onBackPressed() }
            setToolbarTitle(getString(R.string.signin_login_new_account))
        }
        // Both fields are read at click time, so createAccount gets their current text, not the
        // values from the last change callbacks.
        viewBinding.buttonNext.setOnClick {
            presenter.createAccount(viewBinding.editNewPassword.text.toString(), viewBinding.editConfirmPassword.text.toString())
        }
        viewBinding.editNewPassword.setOnTextChanged {
            presenter.updatePassword(it)
        }
        viewBinding.editConfirmPassword.setOnTextChanged {
            // Sends the current new-password text with each confirmation edit so the presenter can
            // compare the two.
            presenter.confirmPassword(viewBinding.editNewPassword.text.toString(), it)
        }
        // Only gaining focus is reported, so the presenter always receives true and never hears
        // when the field loses focus.
        viewBinding.editNewPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.onPasswordFocusChanged(true)
            }
        }
        // The focus listener is registered above, so a focus change caused by this request reaches
        // the presenter.
        viewBinding.editNewPassword.requestFocus()
        requireActivity().toggleKeyboard()
        // All four rows start with the exit icon; their text colour stays as the layout sets it
        // until a mark call.
        viewBinding.textRulesLong.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        viewBinding.textRulesUppercase.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        viewBinding.textRulesLowercase.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        viewBinding.textRulesSpecial.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
    }
    override fun markThirdRuleValid() {
        viewBinding.textRulesSpecial.setTextColor(requireContext().resolveColor(R.color.color_14))
        viewBinding.textRulesSpecial.setCompoundDrawablesWithIntrinsicBounds(okIcon, null, null, null)
    }

    /**
     * Enables the confirm-password field, not buttonNext, which only enableNextButton and
     * disableNextButton control.
     */
    override fun enableSubmitButton() {
        viewBinding.textConfirmPassword.isEnabled = true
    }

    override fun disableSubmitButton() {
        viewBinding.textConfirmPassword.isEnabled = false
    }

    /**
     * The third rule drives the special-character row.
     */
    override fun markThirdRuleInvalid() {
        viewBinding.textRulesSpecial.setTextColor(requireContext().resolveColor(R.color.color_13))
        viewBinding.textRulesSpecial.setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
    }
}
