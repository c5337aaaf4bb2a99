package com.taldanex.features.launch_screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.base.BaseActivity
import app.audio.share.ChatLinkRequest
import app.audio.share.ChatShareState
import app.audio.share.ReadyShareState
import app.audio.share.ShareFile
import app.audio.share.ShareMultiFile
import app.audio.share.ShareText
import app.injection.detail.ContainerPresenterContract
import app.injection.detail.ContainerView
import app.util.getStreamUri
import app.util.hideKeyboard
import app.util.sendPushToken
import com.taldanex.R
import com.taldanex.features.certificateUpdate.confirmAccount.ConfirmAccountActivity
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.container_verification_screen.VerifyContainerActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.pinCodeScreen.PinCodeActivity
import com.taldanex.features.preview_screen.PreviewActivity
import com.taldanex.features.registration_bot.CydaBexActivity
import com.taldanex.features.single.SingleActivity
import timber.log.Timber

class LaunchScreenActivity : BaseActivity<ContainerPresenterContract>(),
    ContainerView {

    override fun canRunWithoutCore() = true

    override val layoutResId: Int = R.layout.launch_screen_activity

    /**
     * Rules: SEND with text/plain and EXTRA_TEXT gives ChatLinkRequest. Any other SEND gives
     * ShareFile if a stream is present. SEND_MULTIPLE gives ShareMultiFile. VIEW with non-empty
     * data gives ShareText. Everything else, including a null type, gives ReadyShareState.
     */
    private fun parseIncomingIntent(intent: Intent): ChatShareState {
        val action = intent.action
        val type = intent.type
        return if (Intent.ACTION_SEND == action && type != null) {
            when {
                // startsWith also matches types with parameters, such as "text/plain;
                // charset=utf-8".
                type.startsWith("text/plain") -> when {
                    // The extra is read twice; the null check here means the fallback to "" below
                    // is never taken.
                    intent.getStringExtra(Intent.EXTRA_TEXT) != null -> ChatLinkRequest(
                        intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
                    )
                    else -> intent.getStreamUri()?.let { ShareFile(it) } ?: ReadyShareState
                }
                else -> intent.getStreamUri()?.let { ShareFile(it) } ?: ReadyShareState
            }


        } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
            // A missing stream list becomes an empty list, so SEND_MULTIPLE always yields
            // ShareMultiFile, even with nothing attached.
            val imageUris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: ArrayList()
            ShareMultiFile(imageUris)

        } else if (Intent.ACTION_VIEW == action && !intent.data?.toString().isNullOrEmpty()) {
            ShareText(intent.data?.toString() ?: "")

        } else ReadyShareState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        val shareState = parseIncomingIntent(intent)
        // The push flag must be set on the state before the presenter receives it.
        applyPushExtra(shareState)
        presenter.onStart()
        presenter.onSharedDataReceived(shareState)
    }

    override fun openLogin() = SingleActivity.startLogIn(this)
        .also { overridePendingTransition(0, 0) }

    override fun showContainerNotCreated() {
        startActivity(
            Intent(this, PreviewActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes this screen and everything beneath it, so Back
                // from the target cannot return here.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        ).also { overridePendingTransition(0, 0) }
    }

    override fun openRegistrationByPhone() {
        SingleActivity.startPhoneInput(this)
            .also { overridePendingTransition(0, 0) }
    }

    override fun showContainerVerification() {
        SingleActivity.startLogout(this)
    }

    override fun showUnsupportedContainer() {
        SingleActivity.showUnsupportedContainer(this)
    }

    override fun showNeedSetUserName() {
        SingleActivity.startImportData(this)
    }

    override fun showAuthorizing() {
        hideKeyboard()
        startActivity(
            Intent(
                this,
                ConfirmAccountActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("update_timeout", true)
            }
        )
    }

    override fun showClosedByPin() {
        startActivity(
            Intent(this, PinCodeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        ).also { overridePendingTransition(0, 0) }
    }

    override fun showUnavailable() {
        startActivity(
            Intent(this, MainScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        ).also { overridePendingTransition(0, 0) }
    }

    override fun openSingleChat(chatId: Long) {
        val chatIntent = Intent(this, SingleChatActivity::class.java).apply {
            putExtra("chat_id", chatId)
        }
        // The main screen sits under the chat, so Back from the chat lands on it. CLEAR_TASK on
        // this root intent drops the existing task first.
        val rootIntent = Intent(this, MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        TaskStackBuilder.create(this)
            .addNextIntent(rootIntent)
            .addNextIntentWithParentStack(chatIntent)
            .startActivities()
    }

    override fun openGroupChat(chatId: Long) {
        val chatIntent = Intent(this, GroupChatActivity::class.java).apply {
            putExtra("chat_id", chatId)
        }
        val rootIntent = Intent(this, MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        TaskStackBuilder.create(this)
            .addNextIntent(rootIntent)
            .addNextIntentWithParentStack(chatIntent)
            .startActivities()
    }

    override fun openPrivateChat(chatId: Long) {
        val chatIntent = Intent(this, PrivateChatActivity::class.java).apply {
            putExtra("chat_id", chatId)
        }
        val rootIntent = Intent(this, MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        TaskStackBuilder.create(this)
            .addNextIntent(rootIntent)
            .addNextIntentWithParentStack(chatIntent)
            .startActivities()

    }

    override fun openChannel(chatId: Long) {
        val chatIntent = Intent(this, ChannelChatActivity::class.java).apply {
            putExtra("chat_id", chatId)
        }
        val rootIntent = Intent(this, MainScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        TaskStackBuilder.create(this)
            .addNextIntent(rootIntent)
            .addNextIntentWithParentStack(chatIntent)
            .startActivities()
    }

    override fun showNotFound() {
        sendPushToken(this)
    }

    override fun closeContainer() {
        startActivity(
            Intent(this, VerifyContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        ).also { overridePendingTransition(0, 0) }
    }

    override fun openRegistrationWizard() {
        SingleActivity.startRegScreen(this)
            .also { overridePendingTransition(0, 0) }
    }

    override fun openProfile(audioId: Long) {
        SingleActivity.startUserProfile(this, audioId)
    }

    override fun openRegistrationBot() {
        startActivity(
            Intent(this, CydaBexActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        ).also { overridePendingTransition(0, 0) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This re-parses the original launch intent rather than the result data, so the same share
        // state is delivered again after any returned result.
        val share = parseIncomingIntent(intent)
        applyPushExtra(share)
        presenter.onSharedDataReceived(share)
    }

    private fun applyPushExtra(shareState: ChatShareState) {
        // The flag is reread from the current intent and overwrites any earlier value; it is false
        // when the extra is absent.
        shareState.isPushOpened = intent.getBooleanExtra("extra_push", false)
    }


    override fun onBackPressed() {
        // Back is swallowed; only the routing methods above leave this screen.
        Timber.d("onBackPressed blocked")
    }
}
