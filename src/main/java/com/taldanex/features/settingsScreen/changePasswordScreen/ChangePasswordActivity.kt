/*
 * Runs the screen for setting, changing or disabling a password, with the presenter deciding which
 * variant to show and this activity only wiring input and drawing results. Text changes, focus
 * changes and clicks are forwarded to the presenter. The presenter answers through the
 * ChangePasswordView callbacks, which retitle the toolbar, enable or hide fields, mark rule rows
 * and show messages. Views are looked up by id on each use rather than cached. Listeners are wired
 * in onCreate before the presenter gets the intent and initializes, so any callback it makes at
 * once finds its views and handlers ready.
 */
package com.taldanex.features.settingsScreen.changePasswordScreen

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import app.resources.ResourceIds
import app.base.BaseActivity
import app.dialog.PasswordInfoDialog
import app.di.settings.language.ChangePasswordActions
import app.di.settings.language.ChangePasswordView
import app.chat.model.OnlineStatus2
import app.util.DeviceUtils
import app.util.getTintedDrawable
import app.util.resolveColor
import app.util.setOnClick
import app.util.ViewUtils.setOnTextChanged
import app.util.onTextChanged
import app.util.setVisible
import app.util.showDefaultDialog
import app.util.showToast

import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.TextInputEditTextOnlyText
import com.google.android.material.textfield.TextInputLayout

class ChangePasswordActivity : BaseActivity<ChangePasswordActions>(),
    ChangePasswordView {

    companion object {

        /**
         * Passes containerId as an Int extra under the key "change_password". The presenter
         * receives the whole intent in onCreate.
         */
        fun start(context: Context, containerId: Int) {
            context.startActivity(
                Intent(context, ChangePasswordActivity::class.java).apply {
                    putExtra("change_password", containerId)
                }
            )
        }
    }

    override val layoutResId: Int = R.layout.change_password_layout

    /**
     * Lazily built on first use, which comes in setRuleDrawables during onCreate. It uses
     * color_13, the same colour the rule rows use for their text when a rule is not met.
     */
    val exitIcon: Drawable by lazy {
        getTintedDrawable(R.drawable.exit_20_light, R.color.color_13)
    }

    /**
     * Counterpart of exitIcon, tinted with color_14, the colour rule text gets when a rule is met.
     */
    val okIcon: Drawable by lazy {
        getTintedDrawable(R.drawable.ok_20_light, R.color.color_14)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter calls so that its first callbacks already have listeners
        // and rule icons in place.
        setupListeners()
        presenter.onIntentReceived(intent)
        presenter.initialize()
    }

    fun setupListeners() {
        setupToolbar()
        setRuleDrawables()

        findViewById<Button>(ResourceIds.buttonSaveChangePasswordLayout).setOnClick { presenter.onContinueClicked() }
        // The new-password layout is enabled only while the current password is non-blank. Typing
        // "a" enables it and deleting back to "" disables it again. Blank input also disables the
        // confirm layout, but non-blank input does not re-enable it. That is left to
        // showPasswordStrengthOk.
        findViewById<TextInputEditTextOnlyText>(ResourceIds.editCurrentPasswordChangePasswordLayout).setOnTextChanged {
            presenter.onCurrentPasswordChanged(it)
            findViewById<TextInputLayout>(ResourceIds.textNewPasswordChangePasswordLayout).setEnabled(!it.isBlank())
            if (it.isBlank()) {
                findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).setEnabled(false)
            }
        }
        // The confirm field only forwards its text. Match results come back through
        // setConfirmButtonEnabled and showPasswordMatch.
        findViewById<TextInputEditTextOnlyText>(ResourceIds.editConfirmPasswordChangePasswordLayout)
            .onTextChanged(presenter::onConfirmPasswordChanged)
        setupNewPasswordListeners()
        updateTypefaces()
    }

    /**
     * Copies the current-password edit text's typeface onto all three floating-label layouts so
     * labels and input match. If that typeface is null, the labels keep their own.
     */
    fun updateTypefaces() {
        val currentTypeface = findViewById<TextInputEditTextOnlyText>(ResourceIds.editCurrentPasswordChangePasswordLayout).typeface
        currentTypeface?.let {
            findViewById<TextInputLayout>(ResourceIds.textCurrentPasswordChangePasswordLayout).typeface = it
            findViewById<TextInputLayout>(ResourceIds.textNewPasswordChangePasswordLayout).typeface = it
            findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).typeface = it
        }
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout))
        findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout).setupBackNavigation(true) { onBackPressed() }
    }

    /**
     * Every rule row starts with the exit icon. The show*Rule callbacks later swap single rows to
     * the ok icon as rules are met.
     */
    fun setRuleDrawables() {
        findViewById<TextView>(ResourceIds.textRulesLongPasswordRulesLayout).setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        findViewById<TextView>(ResourceIds.textRulesUppercasePasswordRulesLayout).setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        findViewById<TextView>(ResourceIds.textRulesLowercasePasswordRulesLayout).setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        findViewById<TextView>(ResourceIds.textRulesSpecialPasswordRulesLayout).setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
        findViewById<TextView>(ResourceIds.textRulesCompromisedPasswordRulesLayout).setCompoundDrawablesWithIntrinsicBounds(exitIcon, null, null, null)
    }

    fun setupNewPasswordListeners() {
        val editNewPasswordChangePasswordLayout =
            findViewById<TextInputEditTextOnlyText>(ResourceIds.editNewPasswordChangePasswordLayout)
        // Each edit of the new password resets the confirm error and disables save, so a stale
        // "passwords match" state cannot survive a change. Save comes back only when the presenter
        // calls showPasswordMatch(true).
        editNewPasswordChangePasswordLayout.onTextChanged {
            presenter.onNewPasswordChanged(it)
            clearConfirmError()
        }

        // Focus only ever shows the rules panel. Losing focus leaves it as it is, and hiding
        // happens only through disableForm or showPinCodeScreen.
        editNewPasswordChangePasswordLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setPasswordRulesVisible(true)
        }
    }

    /**
     * Locks the new and confirm layouts and the save button and hides the rules panel. The
     * current-password field stays usable, so typing there re-enables the new-password layout.
     */
    fun disableForm() {
        findViewById<Button>(ResourceIds.buttonSaveChangePasswordLayout).setEnabled(false)
        setPasswordRulesVisible(false)
        findViewById<TextInputLayout>(ResourceIds.textNewPasswordChangePasswordLayout).setEnabled(false)
        findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).setEnabled(false)
    }

    fun clearConfirmError() {
        findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).error = ""
        findViewById<Button>(ResourceIds.buttonSaveChangePasswordLayout).setEnabled(false)
    }

    /**
     * Only the enabled case changes anything. false leaves the rules panel background as it was.
     */
    override fun setFeatureEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            val colorPrimary = ContextCompat.getColor(this@ChangePasswordActivity, R.color.color_9)
            findViewById<LinearLayout>(ResourceIds.linearPasswordRulesLayout).setBackgroundColor(colorPrimary)
        }
    }

    /**
     * Besides toggling the panel, this reports the new state to the presenter, so every show or
     * hide, including the ones from disableForm and showPinCodeScreen, reaches
     * onPasswordSwitchChanged.
     */
    fun setPasswordRulesVisible(isVisible: Boolean) {
        findViewById<LinearLayout>(ResourceIds.linearPasswordRulesLayout).setVisible(isVisible)
        presenter.onPasswordSwitchChanged(isVisible)
    }

    override fun showOnlineStatus(networkStatus: OnlineStatus2) {
        val toolbarChangePasswordLayout = findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout)
        // Online hides the subtitle and clears its text. Offline shows it, and the wording depends
        // on DeviceUtils.isOnline(): with a network the connect_to_server text, without one the
        // waiting_for_network text. Any other status changes nothing.
        when (networkStatus) {
            OnlineStatus2.Online -> {
                toolbarChangePasswordLayout.hideSubtitle()
                toolbarChangePasswordLayout.setUpSubtitle("")
            }
            OnlineStatus2.Offline -> {
                toolbarChangePasswordLayout.showSubtitle()
                if (DeviceUtils.isOnline()) {
                    toolbarChangePasswordLayout.setUpSubtitle(getString(R.string.connect_to_server))
                } else {
                    toolbarChangePasswordLayout.setUpSubtitle(getString(R.string.waiting_for_network))
                }
            }
            else -> {}
        }
    }

    override fun showErrorChangedMessage() {
        Toast.makeText(this@ChangePasswordActivity, getString(R.string.error_storing_password), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows or hides the how-to text together with the help and compromised rule rows.
     */
    override fun setPasswordFieldEnabled(isEnabled: Boolean) {
        findViewById<TextView>(ResourceIds.textHowCreatePassChangePasswordLayout).setVisible(isEnabled)
        findViewById<TextView>(ResourceIds.textRulesCompromisedPasswordRulesLayout).setVisible(isEnabled)
        findViewById<TextView>(ResourceIds.textRulesHelpPasswordRulesLayout).setVisible(isEnabled)
    }

    /**
     * Despite the name, this hides the current-password layout, titles the screen for a new
     * container password, and disables save and confirm until the presenter enables them.
     */
    override fun showCurrentPasswordField() {
        findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout).setToolbarTitle(getString(R.string.title_new_container_password))
        findViewById<TextInputLayout>(ResourceIds.textCurrentPasswordChangePasswordLayout).setVisible(false)
        findViewById<Button>(ResourceIds.buttonSaveChangePasswordLayout).setEnabled(false)
        findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).setEnabled(false)
    }

    override fun showRepeatPasswordScreen() {
        findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout).setToolbarTitle(getString(R.string.title_change_container_password))
        disableForm()
    }

    /**
     * Leaves only the current-password field and hides the rules panel, which also notifies the
     * presenter through setPasswordRulesVisible.
     */
    override fun showPinCodeScreen() {
        findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout).setToolbarTitle(getString(R.string.disable_container_password))
        findViewById<TextInputLayout>(ResourceIds.textNewPasswordChangePasswordLayout).setVisible(false)
        findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).setVisible(false)
        setPasswordRulesVisible(false)
    }

    /**
     * Same form lockdown as showRepeatPasswordScreen, differing only in the toolbar title.
     */
    override fun showNewPasswordScreen() {
        findViewById<CustomToolbar>(ResourceIds.toolbarChangePasswordLayout).setToolbarTitle(getString(R.string.title_change_profile_password))
        disableForm()
    }

    override fun showNetworkErrorMessage() {
        Toast.makeText(this, getString(R.string.no_connection_to_server), Toast.LENGTH_SHORT).show()
    }

    override fun showUnknownErrorChangedMessage() {
        showDefaultDialog()
    }

    /**
     * Never touches the save button. It only writes a green "match" or red "don't match" message
     * under the confirm field, while showPasswordMatch handles the button. The edit text's
     * background is read before the error style changes and set back afterwards, so it stays as it
     * was.
     */
    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        val errorMessage = getString(if (isEnabled) R.string.passwords_match else R.string.passwords_dont_match)
        val errorStyle = if (isEnabled) R.style.TextInputLayoutErrorTextGreen else R.style.TextInputLayoutErrorTextRed
        val editConfirmPasswordChangePasswordLayout =
            findViewById<TextInputEditTextOnlyText>(ResourceIds.editConfirmPasswordChangePasswordLayout)
        val textConfirmPasswordChangePasswordLayout =
            findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout)
        val background = editConfirmPasswordChangePasswordLayout.background
        textConfirmPasswordChangePasswordLayout.setErrorTextAppearance(errorStyle)
        editConfirmPasswordChangePasswordLayout.setBackground(background)
        textConfirmPasswordChangePasswordLayout.error = errorMessage

        // Only a mismatch scrolls, bringing the confirm layout's top edge into view. Both views
        // are looked up when the runnable fires, 100 ms later.
        if (!isEnabled) {
            // Scroll the field into view once the error has been laid out
            Handler().postDelayed({
                findViewById<ScrollView>(ResourceIds.scrollParentChangePasswordLayout)
                    .smoothScrollTo(0, findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).top)
            }, 100)
        }
    }

    /**
     * With true, the help row opens the info dialog with true and the how-to text with false, both
     * through the presenter. With false, no click listeners are attached here.
     */
    override fun setPasswordProtected(isProtected: Boolean) {
        if (isProtected) {
            findViewById<TextView>(ResourceIds.textRulesHelpPasswordRulesLayout).setOnClick { presenter.onPasswordVisibilityChanged(true) }
            findViewById<TextView>(ResourceIds.textHowCreatePassChangePasswordLayout).setOnClick { presenter.onPasswordVisibilityChanged(false) }
        }
    }

    /**
     * Same green or red message and scroll logic as setConfirmButtonEnabled, applied to the
     * current-password field.
     */
    override fun showCurrentPasswordMatch(isMatch: Boolean) {
        val errorMessage = getString(if (isMatch) R.string.passwords_match else R.string.passwords_dont_match)
        val errorStyle = if (isMatch) R.style.TextInputLayoutErrorTextGreen else R.style.TextInputLayoutErrorTextRed
        val editCurrentPasswordChangePasswordLayout =
            findViewById<TextInputEditTextOnlyText>(ResourceIds.editCurrentPasswordChangePasswordLayout)
        val textCurrentPasswordChangePasswordLayout =
            findViewById<TextInputLayout>(ResourceIds.textCurrentPasswordChangePasswordLayout)
        val background = editCurrentPasswordChangePasswordLayout.background
        textCurrentPasswordChangePasswordLayout.setErrorTextAppearance(errorStyle)
        editCurrentPasswordChangePasswordLayout.setBackground(background)
        textCurrentPasswordChangePasswordLayout.error = errorMessage

        if (!isMatch) {
            // Scroll the field into view once the error has been laid out
            Handler().postDelayed({
                findViewById<ScrollView>(ResourceIds.scrollParentChangePasswordLayout)
                    .smoothScrollTo(0, findViewById<TextInputLayout>(ResourceIds.textCurrentPasswordChangePasswordLayout).top)
            }, 100)
        }
    }

    /**
     * The only shown place that can enable the confirm layout.
     */
    override fun showPasswordStrengthOk(isOk: Boolean) {
        findViewById<TextInputLayout>(ResourceIds.textConfirmPasswordChangePasswordLayout).setEnabled(isOk)
    }

    /**
     * Each rule callback follows the same pattern: a met rule gets color_14 text and the ok icon,
     * an unmet one color_13 text and the exit icon. This one updates the length row.
     */
    override fun showMinLengthRule(isOk: Boolean) {
        val colorRes = if (isOk) R.color.color_14 else R.color.color_13
        val textRulesLongPasswordRulesLayout = findViewById<TextView>(ResourceIds.textRulesLongPasswordRulesLayout)
        textRulesLongPasswordRulesLayout.setTextColor(this@ChangePasswordActivity.resolveColor(colorRes))
        textRulesLongPasswordRulesLayout.setCompoundDrawablesWithIntrinsicBounds(if (isOk) okIcon else exitIcon, null, null, null)
    }

    /**
     * Updates the row found by the uppercase-rules id.
     */
    override fun showDigitsRule(isOk: Boolean) {
        val colorRes = if (isOk) R.color.color_14 else R.color.color_13
        val textRulesUppercasePasswordRulesLayout = findViewById<TextView>(ResourceIds.textRulesUppercasePasswordRulesLayout)
        textRulesUppercasePasswordRulesLayout.setTextColor(this@ChangePasswordActivity.resolveColor(colorRes))
        textRulesUppercasePasswordRulesLayout.setCompoundDrawablesWithIntrinsicBounds(if (isOk) okIcon else exitIcon, null, null, null)
    }

    override fun showSpecialCharRule(isOk: Boolean) {
        val colorRes = if (isOk) R.color.color_14 else R.color.color_13
        val textRulesSpecialPasswordRulesLayout = findViewById<TextView>(ResourceIds.textRulesSpecialPasswordRulesLayout)
        textRulesSpecialPasswordRulesLayout.setTextColor(this@ChangePasswordActivity.resolveColor(colorRes))
        textRulesSpecialPasswordRulesLayout.setCompoundDrawablesWithIntrinsicBounds(if (isOk) okIcon else exitIcon, null, null, null)
    }

    /**
     * Updates the row found by the lowercase-rules id.
     */
    override fun showUpperCaseRule(isOk: Boolean) {
        val colorRes = if (isOk) R.color.color_14 else R.color.color_13
        val textRulesLowercasePasswordRulesLayout = findViewById<TextView>(ResourceIds.textRulesLowercasePasswordRulesLayout)
        textRulesLowercasePasswordRulesLayout.setTextColor(this@ChangePasswordActivity.resolveColor(colorRes))
        textRulesLowercasePasswordRulesLayout.setCompoundDrawablesWithIntrinsicBounds(if (isOk) okIcon else exitIcon, null, null, null)
    }

    /**
     * Updates the row found by the compromised-rules id, which setPasswordFieldEnabled can also
     * hide.
     */
    override fun showLatinRule(isOk: Boolean) {
        val colorRes = if (isOk) R.color.color_14 else R.color.color_13
        val textRulesCompromisedPasswordRulesLayout = findViewById<TextView>(ResourceIds.textRulesCompromisedPasswordRulesLayout)
        textRulesCompromisedPasswordRulesLayout.setTextColor(this@ChangePasswordActivity.resolveColor(colorRes))
        textRulesCompromisedPasswordRulesLayout.setCompoundDrawablesWithIntrinsicBounds(if (isOk) okIcon else exitIcon, null, null, null)
    }

    override fun showPasswordsAreTheSameMessage() {
        showToast(getString(R.string.password_must_be_different))
    }

    override fun showSuccessChanged() {
        Toast.makeText(this, getString(R.string.password_changed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Finishing the activity is the whole navigation, so control returns to whatever screen
     * started it.
     */
    override fun navigateToPasscodeScreen() {
        finish()
    }

    /**
     * The only shown place that can enable the save button. Every other path sets it to disabled.
     */
    override fun showPasswordMatch(isMatch: Boolean) {
        findViewById<Button>(ResourceIds.buttonSaveChangePasswordLayout).setEnabled(isMatch)
    }

    /**
     * Opens PasswordInfoDialog with the given flag as a fragment-open transition under the tag
     * "full_password_fragment". show commits the transaction, so nothing else is committed here.
     */
    override fun setPasswordVisible(isFeatureVisible: Boolean) {
        val passwordInfoDialog = PasswordInfoDialog.newInstance(isFeatureVisible)
        val fullPasswordTransaction = supportFragmentManager.beginTransaction()
        fullPasswordTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        passwordInfoDialog.show(fullPasswordTransaction, "full_password_fragment")
    }
}
