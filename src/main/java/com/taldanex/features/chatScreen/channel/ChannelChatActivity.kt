/*
 * Renders a channel chat for the presenter supplied by BaseChatActivity, turning each
 * ChannelChatView callback into a dialog, a screen change or a change in which views and toolbar
 * items are visible. setInputEnabled creates the three toolbar items held in the lateinit fields,
 * so it has to run before any state method that toggles them. Four methods switch the bottom area
 * and toolbar between join, not-subscribed, member and read-only layouts, and each leaves exactly
 * one of the leave, delete and join items visible. Many methods build a message action sheet with
 * a different set of actions; each choice goes back to the presenter, and every delete passes
 * through a confirmation dialog first.
 */
package com.taldanex.features.chatScreen.channel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import app.chat.channel.ChannelChatRouter
import app.chat.channel.ChannelChatView
import app.chat.presenter.BaseChatActivity
import app.chat.model.OnlineStatus2
import app.messages.webpage.Message2
import app.util.AlertDialogs
import app.util.DeviceUtils
import app.util.setOnClick
import app.util.setVisible
import com.taldanex.R
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar

class ChannelChatActivity : BaseChatActivity<ChannelChatRouter>(), ChannelChatView {

    /**
     * Filled only by setInputEnabled; reading any of these three before that call throws
     * UninitializedPropertyAccessException, which is why the layout methods below depend on it
     * having run.
     */
    lateinit var menuLeaveChannel: View
    lateinit var menuDeleteChat: View
    lateinit var menuJoinChat: View

    override fun showChannelName(name: String) {
        // The trailing lambda is the only path here to presenter.deleteChannel, and it runs only
        // when AlertDialogs invokes it.
        AlertDialogs.showChannelDeleteConfirm(this, name) { presenter.deleteChannel() }
    }

    override fun showChannelDeleted() {
        AlertDialogs.showAdminChannelLeaveAlert(this)
    }

    override fun setInputEnabled(isAdmin: Boolean) {
        // Admins get an extra clear-history item; it is not kept in a field, so none of the layout
        // methods ever hide or show it.
        if (isAdmin) {
            val toolbar = findViewById<CustomToolbar>(ResourceIds.toolbar)
            toolbar.addTextMenuItem(R.string.menu_clear_history) {
                presenter.clearHistory()
            }
        }
        // The toolbar is looked up again for each item. Each returned view is stored so the layout
        // methods can toggle it later. The leave item calls presenter.showRetryPrompt.
        menuLeaveChannel = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.channel_menu_leave_channel) {
            presenter.showRetryPrompt()
        }
        menuDeleteChat = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.channel_menu_delete_channel) {
            presenter.deleteChat()
        }
        menuJoinChat = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(R.string.chat_join_menu) {
            presenter.onJoinChat()
        }
    }

    override fun showMemberKicked(id: Long) {
        // Only delete is offered here; confirming passes the activity and the message id to
        // ChannelActionJ0.
        dialogFactory.createMessageActionBuilder().apply {
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionJ0(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showChatClosed(id: Long) {
        // Forward plus a confirmed delete handled by ChannelActionL0.
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionL0(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showConfirmDialog() {
        // Join layout: the input row and the not-in-group text are both hidden, and only the join
        // bar and the join menu item are shown.
        findViewById<View>(ResourceIds.linearInput).setVisible(false)
        findViewById<TextView>(ResourceIds.textNotInGroup).setVisible(false)

        menuLeaveChannel.setVisible(false)
        menuDeleteChat.setVisible(false)
        menuJoinChat.setVisible(true)

        findViewById<View>(ResourceIds.linearJoin).setVisible(true)
    }

    override fun showRoleChanged(id: Long) {
        // Open, forward and open-with act at once; only delete waits for confirmation, through
        // ChannelActionP.
        dialogFactory.createMessageActionBuilder().apply {
            setOpenListener { presenter.openMessageFile(id) }
            setForwardListener { presenter.forwardMessage(id) }
            setOpenWithListener { presenter.openFileWithExternalView(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionP(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showEmptyState() {
        val intent = Intent(this, MainScreenActivity::class.java).apply {
            // CLEAR_TOP finishes any activities above an existing MainScreenActivity, and
            // SINGLE_TOP hands that instance the intent through onNewIntent instead of creating a
            // new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The "chats" value under "fragment_id" is for MainScreenActivity to read.
            putExtra("fragment_id", "chats")
        }
        startActivity(intent)
        // Passing 0 for both resources turns off the enter and exit animations.
        overridePendingTransition(0, 0)
    }

    override fun showNetworkStatus(networkStatus: OnlineStatus2) {
        // The subtitle is shown before the branch, so it stays visible in every case; Online and
        // any other status keep whatever text it already had.
        findViewById<CustomToolbar>(ResourceIds.toolbar).showSubtitle()
        when (networkStatus) {
            OnlineStatus2.Offline -> {
                // Example: Offline with a network available shows connect_to_server, while Offline
                // with no network shows waiting_for_network.
                val str =
                    if (DeviceUtils.isNetworkConnected()) R.string.connect_to_server
                    else R.string.waiting_for_network
                findViewById<CustomToolbar>(ResourceIds.toolbar).setUpSubtitle(getString(str))
            }
            OnlineStatus2.Online -> {
                // Online changes no text here and only asks the presenter for the member list.
                presenter.openMemberList()
            }
            else -> {
            }
        }
    }

    override fun showMessageRead(id: Long) {
        // The fullest sheet: open, forward, open-with, resend, and a confirmed delete through
        // ChannelActionZ.
        dialogFactory.createMessageActionBuilder().apply {
            setOpenListener { presenter.openMessageFile(id) }
            setForwardListener { presenter.forwardMessage(id) }
            setOpenWithListener { presenter.openFileWithExternalView(id) }
            setResendListener { presenter.retrySending(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionZ(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun hideProgress() {
        // Shows the network error alert from AlertDialogs.
        AlertDialogs.showNetworkError(this)
    }

    override fun showProgress2() {
        presenter.showLeaveDialog()
        // The join bar and the join menu item both end in presenter.onJoinChat.
        findViewById<View>(ResourceIds.linearJoin).setOnClick { presenter.onJoinChat() }
    }

    override fun showErrorDialog() {
        // Not-subscribed layout: input hidden, channel_msg_not_subscribed shown, and delete is the
        // only toolbar action left.
        findViewById<View>(ResourceIds.linearInput).setVisible(false)
        findViewById<TextView>(ResourceIds.textNotInGroup)
            .also { it.text = getString(R.string.channel_msg_not_subscribed) }
            .setVisible(true)

        menuLeaveChannel.setVisible(false)
        menuDeleteChat.setVisible(true)
        menuJoinChat.setVisible(false)

        findViewById<View>(ResourceIds.linearJoin).setVisible(false)
    }

    override fun dismissOverlay() {
        // The result is set before the base call, so it is already in place if that call finishes
        // the activity.
        setResultWithChatId()
        super.dismissOverlay()
    }

    override fun showChannelTitle(chatName: String) {
        // Confirming here calls presenter.openChannelInfo.
        AlertDialogs.showChannelDeleteAndLeaveConfirm(this, chatName) { presenter.openChannelInfo() }
    }

    override fun showMemberAdded(id: Long) {
        SingleActivity.startChannelProfile(this, id)
    }

    override fun dismissDialog() {
        // Member layout: the input row is shown, and leave is the only toolbar action.
        findViewById<TextView>(ResourceIds.textNotInGroup).setVisible(false)
        findViewById<View>(ResourceIds.linearInput).setVisible(true)

        menuLeaveChannel.setVisible(true)
        menuDeleteChat.setVisible(false)
        menuJoinChat.setVisible(false)
        findViewById<View>(ResourceIds.linearJoin).setVisible(false)
    }

    override fun showDeliveryStatus(id: Long) {
        // No delete or resend here; the sheet offers open, forward, open-with and save to
        // downloads.
        dialogFactory.createMessageActionBuilder().apply {
            setOpenListener { presenter.openMessageFile(id) }
            setForwardListener { presenter.forwardMessage(id) }
            setOpenWithListener { presenter.openFileWithExternalView(id) }
            setSaveToDownloadListener { presenter.saveToDownload2(id) }
            show()
        }
    }

    override fun showKeyboard2() {
        // Read-only layout: input hidden with channel_text_for_participants shown; unlike the
        // not-subscribed layout, leave stays available.
        findViewById<View>(ResourceIds.linearInput).setVisible(false)
        findViewById<TextView>(ResourceIds.textNotInGroup)
            .also { it.text = getString(R.string.channel_text_for_participants) }
            .setVisible(true)

        menuLeaveChannel.setVisible(true)
        menuDeleteChat.setVisible(false)
        menuJoinChat.setVisible(false)
        findViewById<View>(ResourceIds.linearJoin).setVisible(false)
    }

    override fun showMemberLeft(id: Long) {
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionB0(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showMessageOptions(message: Message2) {
        // Sheets built from a Message2 act on message.messageId; this one offers forward, copy
        // link, reply and comment, and its delete hands the whole message to ChannelActionE1.
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(message.messageId) }
            setCopyLinkListener { presenter.copyLink(message.messageId) }
            setReplyListener { presenter.replyToMessage(message.messageId) }
            setCommentListener { presenter.commentOn(message.messageId) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionE1(this@ChannelChatActivity, message)
                )
            }
            show()
        }
    }

    override fun showUnreadCount(id: Long) {
        // Only open, forward and open-with; nothing is deleted or resent from this sheet.
        dialogFactory.createMessageActionBuilder().apply {
            setOpenListener { presenter.openMessageFile(id) }
            setForwardListener { presenter.forwardMessage(id) }
            setOpenWithListener { presenter.openFileWithExternalView(id) }
            show()
        }
    }

    override fun showMemberMuted(id: Long) {
        // Forward, save, resend, and a confirmed delete through ChannelActionI0.
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(id) }
            setSaveToDownloadListener { presenter.saveToDownload2(id) }
            setResendListener { presenter.retrySending(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionI0(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showMemberPromoted(id: Long) {
        // Forward, copy, and a confirmed delete through ChannelActionO0.
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(id) }
            setCopyListener { presenter.copyMessage(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionO0(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showMessageInfo(message: Message2) {
        // Same as showMessageOptions without reply, and the confirmed delete goes to
        // ChannelDescriptorActionZ0 instead.
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(message.messageId) }
            setCopyLinkListener { presenter.copyLink(message.messageId) }
            setCommentListener { presenter.commentOn(message.messageId) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelDescriptorActionZ0(this@ChannelChatActivity, message)
                )
            }
            show()
        }
    }

    override fun onBackPressed() {
        // The default back handling finishes the activity, and setResult must run before finish
        // for the caller to receive it.
        setResultWithChatId()
        super.onBackPressed()
    }

    override fun showMessageDeleted(id: Long) {
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(id) }
            setSaveToDownloadListener { presenter.saveToDownload2(id) }
            setResendListener { presenter.retrySending(id) }
            show()
        }
    }

    override fun setSendEnabled(isEnable: Boolean) {
        // searchMenu may be null; in that case only the attachment button changes.
        searchMenu?.setVisible(isEnable)
        imageAttachments.setVisible(isEnable)
    }

    // Hands the current chat id back to the caller
    fun setResultWithChatId() {
        val intent = Intent().apply {
            // Echoes the chat_id the activity was started with; if the launching intent had none,
            // -1 is returned.
            putExtra("chat_id", getIntent().getLongExtra("chat_id", -1))
        }
        // RESULT_OK is sent even when the id fell back to -1.
        setResult(Activity.RESULT_OK, intent)
    }

    override fun showMessageMenu(message: Message2) {
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(message.messageId) }
            setCopyLinkListener { presenter.copyLink(message.messageId) }
            setReplyListener { presenter.replyToMessage(message.messageId) }
            setCommentListener { presenter.commentOn(message.messageId) }
            show()
        }
    }

    override fun showRetryCount(count: Int) {

        // The subtitle colour is set on every call, including when the subtitle is then hidden.
        findViewById<CustomToolbar>(ResourceIds.toolbar)
            .findViewById<TextView>(ResourceIds.textSubtitle)
            .setTextColor(ContextCompat.getColor(this, R.color.color_3))

        // Example: count 3 shows "3 " followed by the quantity string chosen for 3; 0 or a
        // negative count takes the else branch.
        if (count > 0)
        {
        findViewById<CustomToolbar>(ResourceIds.toolbar).showSubtitle()
        // The number comes from count, while getQuantityString only picks the word form.
        findViewById<CustomToolbar>(ResourceIds.toolbar).setUpSubtitle(
            "$count ${resources.getQuantityString(R.plurals.members_plurals, count)}"
        )

        }
        else {

        // Zero or fewer members hides the subtitle entirely instead of showing "0".
        findViewById<CustomToolbar>(ResourceIds.toolbar).hideSubtitle()

        }

    }

    override fun showMemberUnmuted(id: Long) {
        // Open, forward, open-with, save, and a confirmed delete through ChannelActionU.
        dialogFactory.createMessageActionBuilder().apply {
            setOpenListener { presenter.openMessageFile(id) }
            setForwardListener { presenter.forwardMessage(id) }
            setOpenWithListener { presenter.openFileWithExternalView(id) }
            setSaveToDownloadListener { presenter.saveToDownload2(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionU(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

    override fun showMemberBanned(id: Long) {
        // Open, forward, open-with and resend, with no delete.
        dialogFactory.createMessageActionBuilder().apply {
            setOpenListener { presenter.openMessageFile(id) }
            setForwardListener { presenter.forwardMessage(id) }
            setOpenWithListener { presenter.openFileWithExternalView(id) }
            setResendListener { presenter.retrySending(id) }
            show()
        }
    }

    override fun showMemberDemoted(id: Long) {
        // Forward, save, and a confirmed delete through ChannelActionR0.
        dialogFactory.createMessageActionBuilder().apply {
            setForwardListener { presenter.forwardMessage(id) }
            setSaveToDownloadListener { presenter.saveToDownload2(id) }
            setDeleteListener {
                AlertDialogs.showDeleteConfirm(
                    this@ChannelChatActivity,
                    getString(R.string.ask_delete_messages),
                    ChannelActionR0(this@ChannelChatActivity, id)
                )
            }
            show()
        }
    }

}
