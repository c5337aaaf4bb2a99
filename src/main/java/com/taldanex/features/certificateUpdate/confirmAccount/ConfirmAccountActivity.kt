/*
 * Implements ConfirmAccountScreen as an activity: the presenter drives the screen by calling these
 * overrides, and the activity reports user input back through presenter calls wired in setupViews.
 * Several overrides reshape one shared form, made of the title text, the code field, its input
 * layout's hint and error, the connecting group and the reconfirm button, for email code, phone
 * code or password entry. Others leave the screen: to MainScreenActivity in a cleared task, to a
 * chat activity stacked above it, or to NewAccountActivity. onCreate passes the update_timeout
 * extra to the presenter and then calls setupViews.
 */
package com.taldanex.features.certificateUpdate.confirmAccount

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.TaskStackBuilder
import app.resources.ResourceIds
import app.base.BaseActivity
import app.account.confirm.ConfirmAccountScreen
import app.account.confirm.ConfirmAccountView
import app.util.hideKeyboard
import app.util.isNetworkConnected
import app.util.sendPushToken
import app.util.onClick
import app.util.onTextChanged
import app.util.visible
import com.taldanex.R
import com.taldanex.features.certificateUpdate.newAccount.NewAccountActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

class ConfirmAccountActivity : BaseActivity<ConfirmAccountView>(),
    ConfirmAccountScreen {

    override val layoutResId = R.layout.activity_certificate_confirm_account

    /**
     * Sets RESULT_OK with an empty Intent and does not call finish itself, so callers pair it with
     * navigation, as showProgress does.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent())
    }

    /**
     * getString inserts the time into the resend-timer text, which is then shown and made
     * clickable; a tap calls presenter.hideLoading().
     */
    override fun showEmail(time: String) {
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).text = String.format(
            getString(R.string.signin_email_send_again_timer, time)
        )
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).visible = true
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).onClick {
            presenter.hideLoading()
        }
    }

    /**
     * Reuses the same code-sent text view with a fixed message and also enables it, so its tap
     * handler reaching presenter.hideLoading() can fire.
     */
    override fun showInvalidCode() {
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).text = getString(R.string.reconf_email_send)
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).visible = true
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).isEnabled = true
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).onClick { presenter.hideLoading() }
    }

    /**
     * Prepares the form for an email code: the title shows the email, the field becomes editable
     * with the email-code hint, the connecting group is hidden and the reconfirm button stays
     * disabled until the presenter enables it.
     */
    override fun showCodeDialog(email: String, isFreePhone: Boolean, timeout: String) {
        val title = findViewById<TextView>(ResourceIds.textAccountActivityCertificateConfirmAccount)
        title.text = String.format(
            getString(R.string.title_reconfirm_by_email), email)

        val editCode = findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount)
        editCode.isEnabled = true

        val textInputLayoutCode = findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount)
        textInputLayoutCode.hint = getString(R.string.signin_email_code)

        val group = findViewById<Group>(ResourceIds.groupConnectingActivityCertificateConfirmAccount)
        group.visible = false

        val button = findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount)
        button.isEnabled = false
    }

    /**
     * Records RESULT_OK, opens MainScreenActivity in a cleared task, then requests the fade-back
     * animation; because this is requested after openMainScreen's zero animation, it is the one
     * asked for last.
     */
    override fun showProgress() {
        finishWithResult()
        openMainScreen()
        overridePendingTransition(R.anim.fade_enter_back, R.anim.fade_exit_back)
    }

    /**
     * Shows the connecting group; setupViews calls this only when isNetworkConnected() returns
     * false.
     */
    override fun hideProgress() {
        val group = findViewById<Group>(ResourceIds.groupConnectingActivityCertificateConfirmAccount)
        group.visible = true
    }

    /**
     * Puts the expired-code error on the input layout and leaves the field and button states as
     * they are.
     */
    override fun onTimerFinished() {
        findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount).error = getString(
            R.string.error_code_expired
        )
    }


    /**
     * The presenter uses this to re-enable the reconfirm button after a submit disabled it.
     */
    override fun setResendEnabled(state: Boolean) {
        findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount).isEnabled = state
    }

    /**
     * Enables the reconfirm button again and shows the invalid-code error; the typed text stays in
     * the field.
     */
    override fun clearInput() {
        findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount).isEnabled = true
        findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount).error = getString(R.string.textfield_error_invalid_code)
    }

    /**
     * Builds a fresh task with MainScreenActivity at the root and PrivateChatActivity, with its
     * declared parent stack, on top; remaining becomes the chat_id extra, so showTimer(42) opens
     * PrivateChatActivity with chat_id 42 above the main screen.
     */
    override fun showTimer(remaining: Long) {
        val detailIntent = Intent(this, PrivateChatActivity::class.java)
        detailIntent.putExtra("chat_id", remaining)

        val upIntent = Intent(this, MainScreenActivity::class.java)
        upIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        TaskStackBuilder.create(this).addNextIntent(upIntent).addNextIntentWithParentStack(detailIntent).startActivities()
    }

    /**
     * Shows the same error as clearInput but leaves the reconfirm button unchanged.
     */
    fun showInvalidCodeError() {
        findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount)
            .error = getString(R.string.textfield_error_invalid_code)
    }

    /**
     * Follows the same task-building steps as showTimer, with SingleChatActivity on top and
     * duration as chat_id.
     */
    override fun setTimerSeconds(duration: Long) {
    val timerIntent = Intent(this, SingleChatActivity::class.java)
    timerIntent.putExtra("chat_id", duration)

    val intentMain = Intent(this, MainScreenActivity::class.java)
    intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    TaskStackBuilder.create(this).addNextIntent(intentMain).addNextIntentWithParentStack(timerIntent).startActivities()
}

    /**
     * Switches the form to a phone code: it clears the error and calls presenter.navigateBack()
     * before setting the phone-number title and phone-code hint, hiding the connecting group and
     * disabling the reconfirm button.
     */
    override fun showPhoneNumber(phoneNumber: String) {
        findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount).error = ""
        presenter.navigateBack()
        findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).isEnabled = true
        findViewById<TextView>(ResourceIds.textAccountActivityCertificateConfirmAccount).text = String.format(
            getString(R.string.reconf_phone_text), phoneNumber)
        findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount).hint = getString(R.string.signin_phone_code)
        findViewById<Group>(ResourceIds.groupConnectingActivityCertificateConfirmAccount).visible = false
        findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount).isEnabled = false
    }

    /**
     * Only writes a debug log line; no view changes.
     */
    override fun showResendButton() {
        Timber.d("showUnknownUserError")
    }

    /**
     * super.onBackPressed is not called; back goes through showProgress to the main screen
     * instead.
     */
    override fun onBackPressed() {
        showProgress()
    }

/**
 * Same steps as setTimerSeconds, with GroupChatActivity on top.
 */
override fun setRemainingTime(duration: Long) {
    val timerIntent = Intent(this, GroupChatActivity::class.java)
    timerIntent.putExtra("chat_id", duration)

    val intentMain = Intent(this, MainScreenActivity::class.java)
    intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    TaskStackBuilder.create(this).addNextIntent(intentMain).addNextIntentWithParentStack(timerIntent).startActivities()
}

    /**
     * Only hides the connecting group and opens nothing; setupViews calls it when the network is
     * connected.
     */
    override fun openImportScreen() {
        findViewById<Group>(ResourceIds.groupConnectingActivityCertificateConfirmAccount).visible = false
    }

    /**
     * Passes this activity to SingleActivity.startImportData.
     */
    override fun onConfirmed() {
        SingleActivity.startImportData(this)
    }

    /**
     * Switches the form to password entry for the given username: password hint, masked text input
     * type, connecting group and code-sent text hidden, reconfirm button disabled.
     */
    override fun showToast(username: String) {
        findViewById<TextView>(ResourceIds.textAccountActivityCertificateConfirmAccount).text = String.format(
            getString(R.string.title_reconfirm_by_username), username)
        findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount)
            .hint = getString(R.string.reconfirm_textfield_password)
        findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        findViewById<Group>(ResourceIds.groupConnectingActivityCertificateConfirmAccount).visible = false
        findViewById<TextView>(ResourceIds.textCodeSentActivityCertificateConfirmAccount).visible = false
        findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount).isEnabled = false
    }

    /**
     * Starts NewAccountActivity with the fade-from animation; this activity stays beneath it in
     * the back stack.
     */
    override fun showError() {
        val intent = Intent(this, NewAccountActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    /**
     * Wires user input to the presenter; onCreate calls it once, after super.onCreate and
     * presenter.setButtonEnabled.
     */
    fun setupViews() {
        // Toolbar back takes the same path as the system back button.
        findViewById<CustomToolbar>(ResourceIds.toolbarActivityCertificateConfirmAccount).setupBackNavigation(true) {
            showProgress()
        }
        findViewById<CustomToolbar>(ResourceIds.toolbarActivityCertificateConfirmAccount).addTextMenuItem(
            R.string.reconf_menu_new_account
        ) {
            presenter.showLoading()
        }
        // Every text change is passed to presenter.showCode.
        findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).onTextChanged(
            presenter::showCode
        )
        // Submitting disables the button before calling presenter.showMessage with the field text,
        // so repeated taps are blocked until setResendEnabled(true) or clearInput enables it
        // again.
        findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount).onClick {
            findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).isEnabled = true
            findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount).error = ""
            findViewById<Button>(ResourceIds.buttonReconfirmActivityCertificateConfirmAccount).isEnabled = false
            presenter.showMessage(findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).text.toString())
        }
        // The keyboard action submits the same text without touching the button or the error;
        // returning true marks the action as handled.
        findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).setOnEditorActionListener { _, _, _ ->
            presenter.showMessage(
                findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).text.toString()
            )
            true
        }
        setupScrollOnTouch()
        // Clears the error as the user edits, so expired-code or invalid-code messages go away on
        // typing.
        findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).onTextChanged {
            findViewById<TextInputLayout>(ResourceIds.textInputLayoutCodeActivityCertificateConfirmAccount).error = ""
        }
        // The network state is checked once here: online hides the connecting group, offline shows
        // it.
        if (isNetworkConnected()) {
            openImportScreen()
        } else {
            hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false; the value reaches presenter.setButtonEnabled before any
        // listener is attached.
        val importInProgress = intent.getBooleanExtra("update_timeout", false)
        presenter.setButtonEnabled(importInProgress)
        setupViews()
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the task before MainScreenActivity starts, so this screen is
     * not left behind it, and the zero animations suppress the transition.
     */
    override fun openMainScreen() {
        val upIntent = Intent(this, MainScreenActivity::class.java)
        upIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(upIntent)
        overridePendingTransition(0, 0)
    }

    // Scrolls the form down when the code field is touched
    @SuppressLint("ClickableViewAccessibility")
    fun setupScrollOnTouch() {
        // A touch animates scrollY over 500 ms to the ScrollView's bottom coordinate within its
        // parent (a view laid out from y 100 to 900 scrolls to 900) and hides the keyboard;
        // returning false lets the field still handle the touch.
        findViewById<TextInputEditText>(ResourceIds.editCodeActivityCertificateConfirmAccount).setOnTouchListener { v, _ ->
            ObjectAnimator.ofInt(
                this@ConfirmAccountActivity.findViewById<ScrollView>(ResourceIds.scrollConfirmAccount),
                "scrollY",
                findViewById<ScrollView>(ResourceIds.scrollConfirmAccount).bottom
            ).setDuration(500).start()
            v?.let { hideKeyboard() }
            false
        }
    }

    /**
     * Only passes this activity to sendPushToken; nothing on screen changes here.
     */
    override fun finishScreen() {
        sendPushToken(this)
    }
}
