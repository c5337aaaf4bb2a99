/*
 * Renders the security options screen as the view half of a BiometricPresenter pair. Taps on the
 * three text rows are forwarded to the presenter. The presenter answers through the BiometricView
 * callbacks, which set switch states, change which rows are visible, show a confirm dialog or
 * start ChangePasswordActivity with an integer mode. Each switch gets its change listener only
 * when the presenter pushes that switch's state, so user toggles reach the presenter only after
 * that push. onPause detaches the listeners of the container and PIN switches.
 */
package com.taldanex.features.settingsScreen.passcodeLock

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.resources.ResourceIds
import app.base.BaseActivity
import app.biometric.BiometricPresenter
import app.biometric.BiometricView
import app.util.AlertDialogs
import app.util.onClick
import app.util.setVisible
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.settingsScreen.changePasswordScreen.ChangePasswordActivity
import com.taldanex.ui.view.CustomToolbar

class PasscodeActivity : BaseActivity<BiometricPresenter>(), BiometricView {

    override val layoutResId: Int = R.layout.passcode_layout

    /**
     * Called from onCreate. It wires the toolbar back arrow to onBackPressed and binds each of the
     * three rows to exactly one presenter callback.
     */
    fun setupClickListeners() {
        setupToolbar()
        findViewById<TextView>(ResourceIds.textChangePassword).onClick { presenter.onChangePinClicked() }
        findViewById<TextView>(ResourceIds.textChangePinCode).onClick { presenter.onBiometricSetupRequested() }
        findViewById<TextView>(ResourceIds.textChangeProfilePassword).onClick { presenter.onPasswordChangeClicked() }
    }

    fun setupToolbar() {
        findViewById<CustomToolbar>(ResourceIds.toolbar).apply {
            setToolbarTitle(getString(R.string.title_security_options))
            setupBackNavigation(true) { onBackPressed() }
        }
    }

    override fun showPasswordChange() {
        ChangePasswordActivity.start(this, 3)
    }

    override fun showPinCodeSetup() {
        // Both dialog outcomes report back to the presenter: one lambda calls onDisablePinCode and
        // the other calls onPinEnabled, as AlertDialogs.showTurnOffConfirm invokes them.
        AlertDialogs.showTurnOffConfirm(this, getString(R.string.turn_off_pin), {
            presenter.onDisablePinCode()
        }, {
            presenter.onPinEnabled()
        })
    }

    override fun openChangePinScreen() {
        ChangePasswordActivity.start(this, 1)
    }

    override fun showBiometricAuthToggle(show: Boolean) {
        findViewById<TextView>(ResourceIds.textBiometricAuthPasscode).setVisible(show)
        findViewById<SwitchCompat>(ResourceIds.switchBiometricAuthPasscode).setVisible(show)
    }

    override fun showBiometricSetup() {
        ChangePasswordActivity.start(this, 0)
    }

    override fun hideBiometricSetup() {
        ChangePasswordActivity.start(this, 2)
    }

    override fun showIsPinInstalled(isPinSet: Boolean) {
        findViewById<SwitchCompat>(ResourceIds.switchPinCode).apply {
            // The no-op listener is installed before isChecked is set, so this change made in code
            // does not reach the presenter. The real listener is attached only afterwards, so only
            // user toggles call onBiometricToggled.
            setOnCheckedChangeListener(PasscodeNoOpListener)
            isChecked = isPinSet
            setOnCheckedChangeListener { _, checked ->
                presenter.onBiometricToggled(checked)
            }
        }
        // The change-PIN row follows the switch state: isPinSet false hides it, so its tap target
        // is unreachable while no PIN is set.
        findViewById<TextView>(ResourceIds.textChangePinCode).setVisible(isPinSet)
    }

    override fun showIsBiometricAuthorization(enabled: Boolean) {
        findViewById<SwitchCompat>(ResourceIds.switchBiometricAuthPasscode).apply {
            isChecked = enabled
            setOnCheckedChangeListener { _, checked ->
                presenter.onBiometricAuthChanged(checked)
            }
        }
    }

    /**
     * The two string literals are never equal, so the visibility reduces to show. With show true
     * the divider and profile-password row appear, and with false both are hidden.
     */
    override fun showIsLoginAuthorization(show: Boolean) {
        // build-variant check: the profile password entry is hidden in the partner build
        findViewById<View>(ResourceIds.dividerProfilePassword).setVisible(show.and("primary" != "partner"))
        findViewById<TextView>(ResourceIds.textChangeProfilePassword).setVisible(show.and("primary" != "partner"))
    }

    /**
     * Only shows the failure toast; it does not change the checked state of
     * switchBiometricAuthPasscode itself.
     */
    override fun resetBiometricToggle() {
        showToastRes(R.string.biometric_authorization_fail)
    }

    /**
     * The container switch also governs the PIN rows. showPassPhrase true checks it and reveals
     * the PIN divider, change-password row, PIN label and PIN switch through
     * setPinCodeViewsVisible; false unchecks it and hides all four.
     */
    override fun showContainerWithPassword(showPassPhrase: Boolean) {
        findViewById<SwitchCompat>(ResourceIds.switchContainerPassword).apply {
            isChecked = showPassPhrase
            setOnCheckedChangeListener { _, checked ->
                presenter.onPinModeChanged(checked)
            }
        }
        setPinCodeViewsVisible(showPassPhrase)
    }

    fun setPinCodeViewsVisible(show: Boolean) {
        findViewById<View>(ResourceIds.dividerPinCode).setVisible(show)
        findViewById<TextView>(ResourceIds.textChangePassword).setVisible(show)
        findViewById<TextView>(ResourceIds.textPinCode).setVisible(show)
        findViewById<SwitchCompat>(ResourceIds.switchPinCode).setVisible(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Only these two switches lose their listeners here. They get them back when the presenter
        // next calls showContainerWithPassword and showIsPinInstalled, while the biometric switch
        // keeps its listener.
        findViewById<SwitchCompat>(ResourceIds.switchContainerPassword).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(ResourceIds.switchPinCode).setOnCheckedChangeListener(null)
    }

    /**
     * Stateless placeholder used by showIsPinInstalled to silence the PIN switch while its checked
     * state is set in code.
     */
    private object PasscodeNoOpListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {}
    }
}
