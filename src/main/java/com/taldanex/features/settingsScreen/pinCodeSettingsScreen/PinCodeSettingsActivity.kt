/*
 * Drives a four-dot PIN keypad for a PinCodeInputHandler presenter. Each digit key and the
 * backspace key forward to the presenter, which calls back showPinLength to fill the dot
 * indicators. onCreate builds the views first, then reads the pin_code_view_state extra and hands
 * it to onActionButtonClick. The prompt callbacks retitle the toolbar, hide the title and
 * forgot-PIN texts, clear the dots and pass a view-state number back to the presenter. Back
 * presses from the system or the toolbar go to presenter.onNextClicked, and the screen really goes
 * back only when the presenter calls showConfirmPinPrompt.
 */
package com.taldanex.features.settingsScreen.pinCodeSettingsScreen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResourceIds
import app.base.BaseActivity
import app.di.settings.privacy.PinCodeInputHandler
import app.di.settings.privacy.PinCodeSettingsView
import app.util.setVisible
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

class PinCodeSettingsActivity : BaseActivity<PinCodeInputHandler>(), PinCodeSettingsView {

    override val layoutResId: Int = R.layout.pin_code

    /**
     * Empty until setupDigitButtons runs, so updateDots and resetDots change nothing before
     * setupViews has been called from onCreate.
     */
    private var dotViews: List<ImageView> = emptyList()
    private var digitViews: List<TextView> = emptyList()

    fun setupViews() {
        setupToolbar()
        setupDigitButtons()
        setupBackspace()
        findViewById<ImageView>(ResourceIds.imageFingerprintPinCode).setVisible(false)
    }

    override fun showPinLength(length: Int) {
        // Lengths above 4 are ignored and the dots keep their last state, since only four dot
        // views exist.
        if (length > 4) return
        updateDots(length)
    }

    override fun showNewPinPrompt() {
        findViewById<CustomToolbar>(ResourceIds.toolbarPinCode).setToolbarTitle(getString(R.string.enter_new_pin))
        findViewById<TextView>(ResourceIds.textTitlePinCode).setVisible(false)
        findViewById<TextView>(ResourceIds.textForgotPinCode).setVisible(false)
        setBackNavigationEnabled(true)
        resetDots()
        presenter.setViewState(0)
    }

    override fun showChangePin() {
        findViewById<CustomToolbar>(ResourceIds.toolbarPinCode).setToolbarTitle(getString(R.string.confirm_pin))
        findViewById<TextView>(ResourceIds.textTitlePinCode).setVisible(false)
        findViewById<TextView>(ResourceIds.textForgotPinCode).setVisible(false)
        setBackNavigationEnabled(true)
        resetDots()
        presenter.setViewState(3)
    }

    override fun showPinMismatch() {
        findViewById<TextView>(ResourceIds.textErrorPinCode).setVisible(true)
        findViewById<TextView>(ResourceIds.textErrorPinCode).text = getString(R.string.toast_pin_dont_match)
    }

    override fun showPinChangeFailed() {
        showToastRes(R.string.toast_pin_change_false)
    }

    override fun showPinChanged() {
        showToastRes(R.string.toast_pin_change_true)
    }

    /**
     * Calls the base onBackPressed directly, because this class's own override redirects back
     * presses to the presenter. This is the path that actually leaves the screen.
     */
    override fun showConfirmPinPrompt() = super.onBackPressed()

    override fun closeView() = finish()

    override fun onBackPressed() {
        presenter.onNextClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // A missing extra yields 0, which is then passed to the presenter like any other state
        // value.
        val intent = intent.getIntExtra("pin_code_view_state", 0)
        presenter.onActionButtonClick(intent)
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById<CustomToolbar>(ResourceIds.toolbarPinCode))
        findViewById<CustomToolbar>(ResourceIds.toolbarPinCode).setupBackNavigation(true) { presenter.onNextClicked() }
    }

    fun setupDigitButtons() {
        dotViews = listOf<ImageView>(
            findViewById(ResourceIds.dot1PinCode), findViewById(ResourceIds.dot2PinCode),
            findViewById(ResourceIds.dot3PinCode), findViewById(ResourceIds.dot4PinCode)
        )
        // Each key's digit comes from its label text, not from its position in this list.
        digitViews = listOf<TextView>(
            findViewById(ResourceIds.text0PinCode), findViewById(ResourceIds.text1PinCode),
            findViewById(ResourceIds.text2PinCode), findViewById(ResourceIds.text3PinCode),
            findViewById(ResourceIds.text4PinCode), findViewById(ResourceIds.text5PinCode),
            findViewById(ResourceIds.text6PinCode), findViewById(ResourceIds.text7PinCode),
            findViewById(ResourceIds.text8PinCode), findViewById(ResourceIds.text9PinCode)
        )
        digitViews.forEach { view ->
            view.setOnClickListener { _: View? ->
                findViewById<TextView>(ResourceIds.textErrorPinCode).setVisible(false)
                // A label that does not parse as an integer is sent as -1, so the presenter still
                // receives every tap.
                val digit = view.text.toString().toIntOrNull() ?: -1
                presenter.onDigitEntered(digit)
            }
        }
    }

    fun setupBackspace() {
        findViewById<ImageView>(ResourceIds.imageKeyBackSpacePinCode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.onDeleteDigit()
            }
        })
    }

    /**
     * Dots whose index is below count get the pressed drawable and the rest get the plain one. For
     * example, count 3 fills the first three and leaves the fourth plain, and count 0 or less
     * clears all four.
     */
    fun updateDots(count: Int) {
        dotViews.forEachIndexed { i, dotView ->
            dotView.setImageResource(if (i < count) R.drawable.tab_dot_indicator_pressed else R.drawable.tab_dot_indicator)
        }
    }

    fun resetDots() {
        dotViews.forEach { it.setImageResource(R.drawable.tab_dot_indicator) }
    }

    fun setBackNavigationEnabled(enabled: Boolean) {
        // The lambda calls this class's onBackPressed override, so the toolbar back action reaches
        // presenter.onNextClicked rather than closing the screen, the same as the handler set in
        // setupToolbar.
        findViewById<CustomToolbar>(ResourceIds.toolbarPinCode).setupBackNavigation(enabled) { onBackPressed() }
    }

    override fun canRunWithoutCore(): Boolean = false
}
