/*
 * Runs a four-digit PIN entry screen whose digit, backspace, forgot-PIN and fingerprint taps are
 * all forwarded to the presenter. The presenter keeps the entered digits and reports back through
 * the PinCodeView callbacks: setPinLength fills the dots, and the navigate and show methods move
 * elsewhere. Chat destinations are opened over a fresh task whose bottom is the main screen.
 * clearPin and showBiometricError both leave for the container verification screen and clear the
 * task. bindViews must run before any dot update, because the dot and key lists are empty until
 * then.
 */
package com.taldanex.features.pinCodeScreen

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.TaskStackBuilder
import app.resources.ResourceIds
import app.base.BaseActivity
import app.feature.pincode.PinCodePresenterContract
import app.feature.pincode.PinCodeView
import app.util.ViewUtils
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.container_verification_screen.VerifyContainerActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar

class PinCodeActivity : BaseActivity<PinCodePresenterContract>(),
	PinCodeView {

	override val layoutResId: Int = R.layout.pin_code

	/**
	 * The four entry dots, left to right; they stay empty until bindViews fills them.
	 */
	var dotViews: List<ImageView> = emptyList()
	/**
	 * Holds the key for digit i at index i, but the digit sent comes from each button's label, not
	 * its index.
	 */
	var keyButtons: List<TextView> = emptyList()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupViews()
	}

	fun setupViews() {
		setupActionBar()

		bindViews()
		setupBackspace()
		setupForgotPin()

		findViewById<TextView>(ResourceIds.textTitlePinCode).setText(R.string.enter_pin)
		// The forgot-PIN link is always shown, and toolbar back navigation is turned off.
		val visible = true
		ViewUtils.setViewVisibility(findViewById<TextView>(ResourceIds.textForgotPinCode), visible)
		setupBackButton(false)

		// Starts with all four dots unfilled.
		resetDots()

		findViewById<ImageView>(ResourceIds.imageFingerprintPinCode).setOnClickListener {
			presenter.requestBiometricAuth()
		}
	}

	fun bindViews() {
		dotViews = listOf(
			findViewById<ImageView>(ResourceIds.dot1PinCode),
			findViewById<ImageView>(ResourceIds.dot2PinCode),
			findViewById<ImageView>(ResourceIds.dot3PinCode),
			findViewById<ImageView>(ResourceIds.dot4PinCode)
		)

		keyButtons = listOf(
			findViewById<TextView>(ResourceIds.text0PinCode),
			findViewById<TextView>(ResourceIds.text1PinCode),
			findViewById<TextView>(ResourceIds.text2PinCode),
			findViewById<TextView>(ResourceIds.text3PinCode),
			findViewById<TextView>(ResourceIds.text4PinCode),
			findViewById<TextView>(ResourceIds.text5PinCode),
			findViewById<TextView>(ResourceIds.text6PinCode),
			findViewById<TextView>(ResourceIds.text7PinCode),
			findViewById<TextView>(ResourceIds.text8PinCode),
			findViewById<TextView>(ResourceIds.text9PinCode)
		)

		// Each key tap first hides any error text, then sends its label as a number; a label that
		// is not an integer is sent as -1.
		keyButtons.forEach { button ->
			button.setOnClickListener {
				ViewUtils.setViewVisibility(findViewById<TextView>(ResourceIds.textErrorPinCode), false)
				presenter.appendDigit(button.text.toString().toIntOrNull() ?: -1)
			}
		}
	}

	fun setupBackspace() {
		findViewById<ImageView>(ResourceIds.imageKeyBackSpacePinCode).setOnClickListener {
			presenter.onBackspace()
		}
	}

	fun setupForgotPin() {
		// Asks the presenter to clear the PIN; the clearPin callback below opens verification
		// rather than resetting the dots.
		findViewById<TextView>(ResourceIds.textForgotPinCode).setOnClickListener { presenter.onPinCleared() }
	}

	fun setupActionBar() {
		setSupportActionBar(findViewById<CustomToolbar>(ResourceIds.toolbarPinCode))
	}

	fun setupBackButton(value: Boolean) {
	    findViewById<CustomToolbar>(ResourceIds.toolbarPinCode).setupBackNavigation(value) { onBackPressed() }
	}

	override fun setPinLength(value: Int) {
		// Only four dots exist, so lengths above 4 are ignored and the dots keep their last state.
		if (value > 4) return
		updateDots(value)
	}

	/**
	 * Replaces the whole task with the verification screen instead of emptying the dots.
	 */
	override fun clearPin() {
		openVerification()
	}

	override fun showIsBiometricAuthorization(show: Boolean) {
		ViewUtils.setViewVisibility(findViewById<ImageView>(ResourceIds.imageFingerprintPinCode), show)
	}

	/**
	 * Shows a failure toast and then goes to verification.
	 */
	override fun showBiometricError() {
		showToastRes(R.string.biometric_authorization_fail)
		openVerification()
	}

	override fun navigateToLogout() {
		SingleActivity.startLogout(this)
	}

	override fun navigateToImportData() {
		SingleActivity.startImportData(this)
	}

	/**
	 * Falls back to the main screen in a new, cleared task instead of opening a chat.
	 */
	override fun showInvalidChatId() {
		val homeIntent = Intent(this, MainScreenActivity::class.java)
		homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		startActivity(homeIntent)
	}

	/**
	 * Builds a back stack with the main screen at the bottom, then the chat with any parents
	 * declared for it, so Back from the chat returns to the main screen. The chat ID goes in the
	 * "chat_id" extra.
	 */
	override fun navigateToSingleChat(chatId: Long) {
		val chatIntent = Intent(this, SingleChatActivity::class.java)
		chatIntent.putExtra("chat_id", chatId)

		val homeIntent = Intent(this, MainScreenActivity::class.java)
		homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

		TaskStackBuilder.create(this)
			.addNextIntent(homeIntent)
			.addNextIntentWithParentStack(chatIntent)
			.startActivities()
	}

	/**
	 * Same stack as navigateToSingleChat, with the private chat screen on top.
	 */
	override fun navigateToPrivateChat(chatId: Long) {
		val chatIntent = Intent(this, PrivateChatActivity::class.java)
		chatIntent.putExtra("chat_id", chatId)

		val homeIntent = Intent(this, MainScreenActivity::class.java)
		homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

		TaskStackBuilder.create(this)
				.addNextIntent(homeIntent)
				.addNextIntentWithParentStack(chatIntent)
				.startActivities()
	}

	/**
	 * Same stack as navigateToSingleChat, with the group chat screen on top.
	 */
	override fun navigateToGroupChat(chatId: Long) {
		val chatIntent = Intent(this, GroupChatActivity::class.java)
		chatIntent.putExtra("chat_id", chatId)

		val homeIntent = Intent(this, MainScreenActivity::class.java)
		homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

		TaskStackBuilder.create(this)
				.addNextIntent(homeIntent)
				.addNextIntentWithParentStack(chatIntent)
				.startActivities()

	}

	/**
	 * Fills the first value dots and empties the rest; for example, 2 fills indices 0 and 1 and
	 * clears 2 and 3, and 0 clears all four.
	 */
	fun updateDots(value: Int) {
		dotViews.forEachIndexed { index, view ->
			if (index < value) {
				view.setImageResource(R.drawable.tab_dot_indicator_pressed)
			} else {
				view.setImageResource(R.drawable.tab_dot_indicator)
			}
		}
	}

	fun resetDots() {
		dotViews.forEach { it.setImageResource(R.drawable.tab_dot_indicator) }
	}

	/**
	 * NEW_TASK with CLEAR_TASK removes this PIN screen and everything below it, so Back cannot
	 * return here.
	 */
	fun openVerification() {
		val verificationIntent = Intent(this, VerifyContainerActivity::class.java)
		verificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		startActivity(verificationIntent)
	}

	override fun canRunWithoutCore(): Boolean {
		return true
	}
}
