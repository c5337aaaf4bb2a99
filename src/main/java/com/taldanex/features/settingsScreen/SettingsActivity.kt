/*
 * Renders the settings screen as a passive view over SettingsPresenterApi. onCreate sets up the
 * toolbar, calls presenter.onStart, and then attaches four click listeners that each forward to a
 * presenter method. The presenter answers through the show methods, which fill in the text size
 * label, passcode info and blocked contacts count, toggle the language row, or open other
 * activities.
 */
package com.taldanex.features.settingsScreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseActivity
import app.extra.di.SettingsPresenterApi
import app.extra.di.SettingsView
import app.resources.ResourceIds
import app.util.onClick
import app.util.setVisible
import com.taldanex.R
import com.taldanex.features.settingsScreen.message_textsize.MessageTextSizeActivity
import com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity
import com.taldanex.ui.view.CustomToolbar

class SettingsActivity : BaseActivity<SettingsPresenterApi>(), SettingsView {

    override val layoutResId = R.layout.settings_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initScreen runs before the listeners are attached, so any show call that
        // presenter.onStart makes finds the layout already inflated, while clicks are not yet
        // routed.
        initScreen()
        findViewById<TextView>(ResourceIds.textBlockedContacts).onClick { presenter.onSignalClicked() }
        findViewById<LinearLayout>(ResourceIds.linearPasscodeLock).onClick { presenter.onLanguageClicked() }
        findViewById<TextView>(ResourceIds.textLanguage).onClick { presenter.onStop() }
        findViewById<TextView>(ResourceIds.textMessageTextSize).onClick { presenter.onBlockContactClicked() }
    }

    fun setupToolbar() {
        findViewById<CustomToolbar>(ResourceIds.toolbar).run {
            setToolbarTitle(getString(R.string.settings))
            setupBackNavigation(true) {
                onBackPressed()
            }
        }
    }

    /**
     * All three size methods write to the same label, so the text from the most recent call is
     * what stays on screen.
     */
    override fun showSmallText() {
        findViewById<TextView>(ResourceIds.textSetTextSize).setText(R.string.small)
    }

    override fun showMediumText() {
        findViewById<TextView>(ResourceIds.textSetTextSize).setText(R.string.medium)
    }

    override fun showLargeText() {
        findViewById<TextView>(ResourceIds.textSetTextSize).setText(R.string.large)
    }

    /**
     * The language row and its divider are always shown or hidden together.
     */
    override fun showLanguageChange(showLanguageChange: Boolean) {
        findViewById<TextView>(ResourceIds.textLanguage).setVisible(showLanguageChange)
        findViewById<View>(ResourceIds.dividerLanguageSettings).setVisible(showLanguageChange)
    }

    override fun showLanguageScreen() {
        startActivity(Intent(this, PasscodeActivity::class.java))
    }

    /**
     * The presenter supplies finished strings, so this method and showBlockedContactsCount apply
     * no formatting of their own.
     */
    override fun showPasscodeInfo(passcodeInfo: String) {
        findViewById<TextView>(ResourceIds.textPasscodeInfo).text = passcodeInfo
    }

    override fun showBlockingContactDialog() {
        MessageTextSizeActivity.start(this)
    }

    override fun showBlockedContactsCount(count: String) {
        findViewById<TextView>(ResourceIds.textBlockMembersCount).text = count
    }

    /**
     * The toolbar is configured before presenter.onStart, so the title and back navigation exist
     * before any presenter callback.
     */
    fun initScreen() {
        setupToolbar()
        presenter.onStart()
    }
}
