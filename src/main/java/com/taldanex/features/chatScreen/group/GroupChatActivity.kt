/*
 * Group chat screen on BaseChatActivity that the presenter drives through GroupChatView callbacks,
 * which show dialogs, open profile screens or switch toolbar items, the not-in-group banner and
 * the input row. setCallButtonEnabled builds the toolbar menu and keeps the call, leave, delete
 * and join items in lateinit fields, so every method touching them needs it to have run first.
 * Network status, call progress and participant count all write the one toolbar subtitle. Closing
 * by back or overlay dismissal returns the starting chat_id extra as an OK result.
 */
package com.taldanex.features.chatScreen.group

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.chat.groupcall.GroupChatNavigation
import app.chat.groupcall.GroupChatView
import app.chat.presenter.BaseChatActivity
import app.chat.model.OnlineStatus2
import app.util.AlertDialogs
import app.util.DeviceUtils
import app.util.setVisible
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar

class GroupChatActivity : BaseChatActivity<GroupChatNavigation>(), GroupChatView {
    /**
     * All four are assigned only in setCallButtonEnabled, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuCall: View
    lateinit var menuLeaveGroup: View
    lateinit var menuDeleteChat: View
    lateinit var menuJoinChat: View

    override fun showCallConfirmationDialog(registeredName: String) {
        // The confirm action is makeCallIfHasPermission, so a confirmed call still passes the
        // microphone permission check.
        AlertDialogs.showCallConfirm(this, registeredName, ::makeCallIfHasPermission)
    }

    override fun hideKeyboard() {
        AlertDialogs.showAdminGroupLeaveAlert(this)
    }

    override fun showChatId(chatId: Long) {
        SingleActivity.startGroupProfile(this, chatId)
    }

    override fun setCallButtonEnabled(enabled: Boolean) {
        // The clear-history item is added only when enabled. The four items below are created
        // whatever the flag, with their handlers bound here: the phone icon calls
        // showBuySubscriptionAlert and the leave item calls openCallScreen.
        if (enabled) {
            findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.menu_clear_history) { presenter.clearHistory() }

        }
        menuCall = findViewById<CustomToolbar>(ResourceIds.toolbar).addImageMenuItem(R.drawable.phone_24_light, tintColor = R.color.color_3) {
            presenter.showBuySubscriptionAlert()
        }
        menuLeaveGroup = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.leave_group) { presenter.openCallScreen() }
        menuDeleteChat = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.menu_chat_delete) { presenter.deleteChat() }
        menuJoinChat = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.chat_join_menu) { presenter.onJoinChat() }
    }

    override fun hideLoading2() {
        // Join-only state: leave and delete are hidden and join is shown.
        menuLeaveGroup.setVisible(false)
        menuDeleteChat.setVisible(false)
        menuJoinChat.setVisible(true)
    }

    override fun setVideoEnabled(enabled: Boolean) {
        if (enabled) {
            findViewById<CustomToolbar>(ResourceIds.toolbar).showSubtitle()
        } else {
            findViewById<CustomToolbar>(ResourceIds.toolbar).hideSubtitle()
        }
    }

    override fun showNetworkStatus(networkStatus: OnlineStatus2) {
        // The subtitle is shown for every status. Online only asks the presenter to
        // closeCallScreen, and statuses other than Online and Offline change nothing further.
        findViewById<CustomToolbar>(ResourceIds.toolbar).showSubtitle()
        when (networkStatus) {
            OnlineStatus2.Online -> {
                presenter.closeCallScreen()
            }
            OnlineStatus2.Offline -> {
                // The Offline text depends on DeviceUtils.isNetworkConnected(): true gives
                // connect_to_server, and false gives waiting_for_network.
                val subtitle =
                    getString(if (DeviceUtils.isNetworkConnected()) R.string.connect_to_server else R.string.waiting_for_network)
                findViewById<CustomToolbar>(ResourceIds.toolbar).setUpSubtitle(subtitle)
            }
            else -> {
            }
        }
    }

    override fun showBlocked() {
        AlertDialogs.showNetworkError(this)
    }

    override fun setCallEnabled(enabled: Boolean) {
        menuCall.setVisible(enabled)
    }

    // Starts the group call only once microphone access is granted
    override fun makeCallIfHasPermission() {
        // Denied and permanently denied outcomes both go to onPermissionDenied, and neither starts
        // the call.
        PermissionRequester.request(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            PermissionRequest(
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() }
            )
        ) {
            setUpVoiceRecording()
            presenter.makeGroupCall2()
        }
    }

    override fun hideBlocked() {
        presenter.showLeaveGroupConfirmation()
    }

    override fun showNotInGroup() {
        // Not-in-group state: banner on, input row off, and of the three chat items only delete
        // stays visible.
        findViewById<TextView>(ResourceIds.textNotInGroup).setVisible(true)
        findViewById<View>(ResourceIds.linearInput).setVisible(false)
        menuLeaveGroup.setVisible(false)
        menuDeleteChat.setVisible(true)
        menuJoinChat.setVisible(false)
    }

    override fun dismissOverlay() {
        // The result is set before the base dismissal runs, so the caller receives chat_id on this
        // exit too.
        setResultChatId()
        super.dismissOverlay()
    }

    override fun showChatSubtitle(chatName: String) {
        AlertDialogs.showGroupDeleteAndLeaveConfirm(this, chatName) { presenter.showCloseGroupConfirmation() }
    }

    override fun showChatTitle(chatName: String) {
        AlertDialogs.showGroupDeleteConfirm(this, chatName) { presenter.deleteGroup() }
    }

    override fun updateUnreadCount(chatId: Long) {
        SingleActivity.startCommentChatProfile(this, chatId)
    }

    override fun showCallMenu() {
        menuCall.setVisible(true)
    }

    // nothing asks for it: the presenters never call it
    override fun showAdBanner() = Unit

    override fun hideCallMenu() {
        // Member state, the reverse of showNotInGroup: banner off, input on, and only leave
        // visible. showEmptyState below applies the same five changes.
        findViewById<TextView>(ResourceIds.textNotInGroup).setVisible(false)
        findViewById<View>(ResourceIds.linearInput).setVisible(true)
        menuLeaveGroup.setVisible(true)
        menuDeleteChat.setVisible(false)
        menuJoinChat.setVisible(false)
    }

    override fun showEmptyState() {
        findViewById<TextView>(ResourceIds.textNotInGroup).setVisible(false)
        findViewById<View>(ResourceIds.linearInput).setVisible(true)
        menuLeaveGroup.setVisible(true)
        menuDeleteChat.setVisible(false)
        menuJoinChat.setVisible(false)
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed so it is in place when the activity closes.
        setResultChatId()
        super.onBackPressed()
    }

    override fun setMicrophoneMuted(muted: Boolean) {
        // The muted flag sets the visibility of the search menu, which is skipped while searchMenu
        // is null, and of the attachments image.
        searchMenu?.setVisible(muted)
        imageAttachments.setVisible(muted)
    }

    fun setResultChatId() {
        // Echoes the chat_id extra of the starting intent, and when that extra is absent the
        // result carries -1.
        setResult(Activity.RESULT_OK, Intent().putExtra("chat_id", intent.getLongExtra("chat_id", -1L)))
    }

    override fun showMessageAt(messageNum: Int, time: Long) {
        // The call subtitle is tinted color_1, while showParticipantCount sets color_3. For
        // example, messageNum 3 yields the ongoing_call string, then " (3), " and the formatted
        // time.
        findViewById<CustomToolbar>(ResourceIds.toolbar).findViewById<TextView>(ResourceIds.textSubtitle)
            .setTextColor(ContextCompat.getColor(this, R.color.color_1))
        findViewById<CustomToolbar>(ResourceIds.toolbar).setUpSubtitle(getString(R.string.ongoing_call) + " ($messageNum), ${DeviceUtils.formatDuration(time)}")
    }

    override fun setSpeakerOn(isSpeakerOn: Boolean) {
        // The cast throws ClassCastException unless menuCall is an ImageView.
        val imageView = menuCall as ImageView

        val tintColor = if (isSpeakerOn) {
            imageView.setImageResource(R.drawable.fillcall_24_light)
            // mutate gives the new drawable its own state, so tinting it does not affect other
            // users of the same resource.
            imageView.drawable.mutate()
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_14))
        } else {
            imageView.setImageResource(R.drawable.phone_24_light)
            imageView.drawable.mutate()
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_3))
        }

        imageView.imageTintList = tintColor

    }

    override fun showParticipantCount(participantCount: Int) {
        findViewById<CustomToolbar>(ResourceIds.toolbar).findViewById<TextView>(ResourceIds.textSubtitle)
            .setTextColor(ContextCompat.getColor(this, R.color.color_3))
        // For example, 5 gives "5 " followed by the members_plurals form that the locale selects
        // for 5.
        findViewById<CustomToolbar>(ResourceIds.toolbar).setUpSubtitle("$participantCount ${resources.getQuantityString(R.plurals.members_plurals, participantCount)}")
    }


    override fun showAlertNeedBuySubscription() {
        // Confirming the paid-feature alert runs openSingleActivity.
        AlertDialogs.showPaidFunctionalityAlert(this) { openSingleActivity() }
    }

    override fun closeView() = finish()
}
