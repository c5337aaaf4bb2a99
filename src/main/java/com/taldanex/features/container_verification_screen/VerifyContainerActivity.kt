package com.taldanex.features.container_verification_screen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.app.TaskStackBuilder
import app.account.AccountView
import app.account.ChatListView
import app.base.BaseActivity
import app.resources.ResourceIds
import app.util.textWatcher
import com.google.android.material.textfield.TextInputLayout
import com.taldanex.R
import com.taldanex.features.certificateUpdate.confirmAccount.ConfirmAccountActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.recreateContainerScreen.RecreateContainerActivity
import com.taldanex.features.registration_bot.CydaBexActivity
import com.taldanex.features.single.SingleActivity

/**
 * Unlocks a container closed by its password, then goes on where the account state leads.
 */
class VerifyContainerActivity : BaseActivity<ChatListView>(), AccountView {

    override val layoutResId: Int = R.layout.verify_container_layout

    /** Like PinCodeActivity, this screen is shown while the container is still closed. */
    override fun canRunWithoutCore(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        findViewById<EditText>(ResourceIds.editPasswordVerifyContainerActivity)!!.run {
            textWatcher { presenter.showErrorMessage(it) }
            setOnEditorActionListener { _, actionId, _ ->
                presenter.hasPermission(actionId).also { if (it) presenter.clearNavigation() }
            }
        }
        findViewById<Button>(ResourceIds.buttonStartVerifyContainerActivity)!!.setOnClickListener { presenter.clearNavigation() }
        findViewById<Button>(ResourceIds.buttonForgotPasswordVerifyContainerActivity)!!.setOnClickListener {
            startActivity(Intent(this, RecreateContainerActivity::class.java))
        }
        presenter.refreshScreen()
    }

    override fun showLoadingIndicator() {
        findViewById<Button>(ResourceIds.buttonStartVerifyContainerActivity)!!.isEnabled = isAccountLocked()
    }

    override fun hideLoadingIndicator() {
        findViewById<Button>(ResourceIds.buttonStartVerifyContainerActivity)!!.isEnabled = false
    }

    override fun isAccountLocked(): Boolean =
        findViewById<EditText>(ResourceIds.editPasswordVerifyContainerActivity)!!.text.isNotEmpty()

    override fun isLoggedIn(): Boolean =
        findViewById<Button>(ResourceIds.buttonStartVerifyContainerActivity)!!.isEnabled

    override fun showAccountRecovery() {
        findViewById<TextInputLayout>(ResourceIds.layoutPasswordVerifyContainerActivity)!!.error = null
    }

    override fun showErrorState() = runOnUiThread {
        findViewById<TextInputLayout>(ResourceIds.layoutPasswordVerifyContainerActivity)!!.error = getString(R.string.wrong_password)
    }

    override fun openChat(chatId: Long) = runOnUiThread {
        presenter.openChat(chatId)
    }

    override fun navigateToMainScreen() = runOnUiThread {
        startActivity(Intent(this, MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun navigateToReqChatBot() = runOnUiThread {
        startActivity(Intent(this, CydaBexActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun navigateToConfirmAccount() = runOnUiThread {
        startActivity(Intent(this, ConfirmAccountActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("update_timeout", true)
        })
    }

    override fun navigateToImportData() = runOnUiThread {
        SingleActivity.startImportData(this)
    }

    override fun navigateToLogout() = runOnUiThread {
        SingleActivity.startLogout(this)
    }

    override fun updateChatBadge(pref: Long) {
        openChatOverMainScreen(Intent(this, SingleChatActivity::class.java).putExtra("chat_id", pref))
    }

    override fun removeChat(chatId: Long) {
        openChatOverMainScreen(Intent(this, GroupChatActivity::class.java).putExtra("chat_id", chatId))
    }

    override fun selectChat(id: Long) {
        openChatOverMainScreen(Intent(this, PrivateChatActivity::class.java).putExtra("chat_id", id))
    }

    private fun openChatOverMainScreen(chatIntent: Intent) {
        val rootIntent = Intent(this, MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        TaskStackBuilder.create(this)
            .addNextIntent(rootIntent)
            .addNextIntentWithParentStack(chatIntent)
            .startActivities()
    }
}
