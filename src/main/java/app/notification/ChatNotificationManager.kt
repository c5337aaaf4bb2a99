/*
 * Builds and posts Android notifications for chat events and for ongoing service-style alerts,
 * through a NotificationManager and an AnalyticsTracker that must be assigned before any method
 * that uses them. Most event methods write a localized line into the MessageSignal's text and pass
 * it to postMessageNotification. That method picks the sound or silent channel from the silenced
 * flag, posts under the chat id as tag with id 99, and records the chat id. lastChatId holds back
 * posts for one chat until it is reset, and setLedEnabled cancels every recorded chat
 * notification. Tap targets come from private PendingIntent helpers, and the per-chat helpers
 * place the main screen beneath the chat screen.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.analytics.AnalyticsTracker
import app.analytics.PushPermissionState
import app.chat.model.ChatType2
import app.chat.model.MessageSignal
import com.taldanex.R
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.launch_screen.LaunchScreenActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.single.SingleActivity

/**
 * Implements AppNotifier on top of the application context. Every build method returns a
 * Notification without posting it, while every other method posts, cancels or changes state
 * through notificationManager.
 */
internal class ChatNotificationManager(
    private val appContext: Context,
) : AppNotifier {
    /**
     * Each channel id is read from a string resource when the object is constructed. The
     * NotificationChannel calls below pass the same string as both id and visible name.
     */
    private val channelId = appContext.getString(R.string.messages)
    private val silentChannelId = appContext.getString(R.string.unreaded)
    private val callChannelId = appContext.getString(R.string.calls)
    private val serviceChannelId = appContext.getString(R.string.foreground_service_state)
    /**
     * Must be assigned from outside before the first call that posts, cancels or creates a
     * channel. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Read only by updatePushPermissionAnalytics, so it has to be assigned before
     * restoreDefaultChannels runs.
     */
    lateinit var analytics: AnalyticsTracker
    /**
     * Set by setVibrationEnabled. When true, postMessageNotification uses the silent channel and
     * builds the notification with no defaults, so it has no sound, vibration or light.
     */
    private var silenced = false
    /**
     * Chat ids that have a tagged notification posted. cancelChatById does not remove an id from
     * this set, so the id stays until setLedEnabled clears it. Duplicate ids collapse because this
     * is a set.
     */
    private val notifiedChatIds = mutableSetOf<Long>()
    /**
     * A chat id whose posts postMessageNotification drops. cancelNotificationById sets it and
     * removeAllTemporaryAlerts writes -1 back.
     */
    private var lastChatId = -1L
    /**
     * Returns an ongoing service-category notification on the caller's channel, which must already
     * exist on Android O and later for it to show. Tapping it opens SingleActivity with the
     * empty-display-name action in a cleared new task.
     */
    override fun buildAlertNotification(
        title: String,
        channelId: String
    ): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createUserProfilePendingIntent())
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    /**
     * Same shape as buildAlertNotification. The tap target is SingleActivity with its main action
     * and FLAG_ACTIVITY_SINGLE_TOP, so an instance already at the top is reused.
     */
    override fun buildSummaryNotification(
        title: String,
        channelId: String
    ): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createImportDataPendingIntent())
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    /**
     * Overwrites the signal's text in place with the error string before posting. The caller's
     * object keeps this new text afterwards.
     */
    override fun notifyIncomingCall(messageSignal: MessageSignal) {
        messageSignal.text = appContext.getString(R.string.error)
        postMessageNotification(messageSignal)
    }

    /**
     * Sets the text to the sticker string and posts. Like the other event methods, it posts
     * nothing if the chat id equals lastChatId.
     */
    override fun notifyMissedCall(messageSignal: MessageSignal) {
        messageSignal.text = appContext.getString(R.string.sticker_message)
        postMessageNotification(messageSignal)
    }

    /**
     * Cancels only the untagged notification with id 100, which is the one restoreDefaultChannels
     * posts. Chat notifications carry a tag and id 99, so they are left in place.
     */
    override fun clearAllNotifications() {
        (notificationManager).cancel(100)
    }

    /**
     * Ongoing service notification whose tap brings MainScreenActivity forward, clearing any
     * activities above it.
     */
    override fun buildCallNotification(title: String, channelId: String): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createMainScreenPendingIntent())
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    /**
     * Tapping opens the channel chat screen for chatId with the main screen beneath it. See
     * createChannelChatPendingIntent for how request codes keep chats apart.
     */
    override fun buildCallerNotification(
        chatId: Long,
        title: String,
        channelId: String
    ): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createChannelChatPendingIntent(chatId))
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    /**
     * Same as buildCallerNotification, but the tap target is the private chat screen for chatId.
     */
    override fun buildChatNotification(chatId: Long, title: String, channelId: String): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createPrivateChatPendingIntent(chatId))
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    /**
     * Same shape, with the group chat screen as tap target.
     */
    override fun buildGroupNotification(chatId: Long, title: String, channelId: String): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createGroupChatPendingIntent(chatId))
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    /**
     * Same shape, with the single chat screen as tap target.
     */
    override fun buildReplyNotification(chatId: Long, title: String, channelId: String): Notification {
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification_foreground_service)
            .setContentIntent(createSingleChatPendingIntent(chatId))
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        return notification
    }

    override fun cancelChatNotification(messageSignal: MessageSignal) {
        // The who value fills the single format argument. For example, who "Ann" with a pattern
        // such as "%s joined" gives "Ann joined".
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_joined_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun showChatReply(messageSignal: MessageSignal) {
        // The formatted line, a space and the message text are joined by string concatenation. If
        // messageInfo is null, the word null is appended instead.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_channel_created_plural), appContext.getString(R.string.you)) + ' ' + messageSignal.messageInfo?.text
        postMessageNotification(messageSignal)
    }

    override fun updateBadgeCount(messageSignal: MessageSignal) {
        // Formats the exit-singular pattern with who and posts the result.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_exit_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun showGroupSummary(messageSignal: MessageSignal) {
        // Fills the pattern with the localized word for "you" instead of a name from the signal.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_closed_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun dismissReminder(messageSignal: MessageSignal) {
        // Posts the signal with whatever text it already carries.
        postMessageNotification(messageSignal)
    }

    /**
     * Only stores the flag. Notifications already shown keep their channel, and only later posts
     * read the new value.
     */
    override fun setVibrationEnabled(value: Boolean) {
        silenced = value
    }

    /**
     * NotificationManager.isNotificationPolicyAccessGranted exists from API 23. Older devices have
     * no such permission, so true is returned there.
     */
    override fun isSoundEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.isNotificationPolicyAccessGranted
        } else {
            true
        }
    }

    override fun showMessagePreview(messageSignal: MessageSignal) {
        // Same join as showChatReply, with who as the format argument. A null messageInfo again
        // appends the word null.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_channel_created_singular), messageSignal.who) + ' ' + messageSignal.messageInfo?.text
        postMessageNotification(messageSignal)
    }

    override fun hideTypingIndicator(messageSignal: MessageSignal) {
        // Sets the text to the outgoing-call string and posts.
        messageSignal.text = appContext.getString(R.string.outgoing_call)
        postMessageNotification(messageSignal)
    }

    override fun showFileTransfer(messageSignal: MessageSignal) {
        // showFileTransfer and cancelFileTransfer produce the same text from who.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_avatar_changed_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun cancelFileTransfer(messageSignal: MessageSignal) {
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_avatar_changed_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun notifyGroupUserExcluded(messageSignal: MessageSignal) {
        // Two arguments, who then whom, fill the pattern in that order.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_excluded_singular), messageSignal.who, messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun clearChannelGroup(messageSignal: MessageSignal) {
        // Channel signals get the bare image string. Other chat types get the sender, a space and
        // the string, for example "Ann " followed by the image text.
        messageSignal.text = if (messageSignal.chatType == ChatType2.Channel) appContext.getString(R.string.image_message) else messageSignal.sender + ' ' + appContext.getString(R.string.image_message)
        postMessageNotification(messageSignal)
    }

    override fun showReadReceipt(messageSignal: MessageSignal) {
        // Formats the closed-singular pattern with who and posts.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_closed_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun removeStaleAlerts(messageSignal: MessageSignal) {
        // Fills the channel-closed plural pattern with the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_channel_closed_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun showSyncProgress(messageSignal: MessageSignal) {
        // Sets the incoming-call string and posts.
        messageSignal.text = appContext.getString(R.string.incoming_call)
        postMessageNotification(messageSignal)
    }

    /**
     * Cancels the untagged notification with id 98, which showUnreadSummary posts. It creates no
     * channel.
     */
    override fun createChannels() {
        (notificationManager).cancel(98)
    }

    /**
     * On Android O and later, creates or refreshes the low-importance service channel with no
     * badge and a public lock-screen view. On older versions it only returns the id, because
     * channels do not exist there. Re-creating an existing channel does not change an importance
     * the user has already set.
     */
    override fun getChannelId(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = notificationManager
            val channel = NotificationChannel(serviceChannelId, serviceChannelId, NotificationManager.IMPORTANCE_LOW)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            manager.createNotificationChannel(channel)
        }

        return serviceChannelId
    }

    override fun showSystemWarning(messageSignal: MessageSignal) {
        // Same channel/sender rule as clearChannelGroup, using the voice-message string.
        messageSignal.text = if (messageSignal.chatType == ChatType2.Channel) appContext.getString(R.string.voice_message) else messageSignal.sender + ' ' + appContext.getString(R.string.voice_message)
        postMessageNotification(messageSignal)
    }

    override fun cancelSyncProgress(messageSignal: MessageSignal) {
        // Fills the became-admin pattern with the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.group_msg_became_an_admin), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun showContactJoined(messageSignal: MessageSignal) {
        // Fills the no-longer-admin pattern with the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_no_longer_an_admin), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun cancelCallAlert(messageSignal: MessageSignal) {
        // The word for "you" is the first argument and whom is the second.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_added_plural), appContext.getString(R.string.you), messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    /**
     * Creates the call channel the same way getChannelId creates the service channel, at low
     * importance with no badge, and returns its id on every API level.
     */
    override fun getDefaultSound(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(callChannelId, callChannelId, NotificationManager.IMPORTANCE_LOW)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        return callChannelId
    }

    override fun muteChatAlerts(messageSignal: MessageSignal) {
        // Formats the channel add-admin pattern with who and posts.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_add_admin), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun showVoiceNote(messageSignal: MessageSignal) {
        // who and whom fill the channel excluded-singular pattern in that order.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_user_excluded_singular), messageSignal.who, messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun unmuteChatAlerts(messageSignal: MessageSignal) {
        // The chat name from the signal is the second argument, after the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_name_changed_plural), appContext.getString(R.string.you), messageSignal.chatName)
        postMessageNotification(messageSignal)
    }

    override fun showStatusUpdate(messageSignal: MessageSignal) {
        // Sets the voice-message string with no sender prefix, whatever the chat type.
        messageSignal.text = appContext.getString(R.string.voice_message)
        postMessageNotification(messageSignal)
    }

    override fun hideStatusUpdate(messageSignal: MessageSignal) {
        // Formats the channel added-singular pattern with who and whom.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_user_added_singular), messageSignal.who, messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun showBackupResult(messageSignal: MessageSignal) {
        // Fills the exit-plural pattern with the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_exit_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    /**
     * Order matters. The analytics property is recorded first, and on Android O and later the
     * messages channel must exist before notify, or the notification is not shown. It then posts
     * the non-silent new-message notification as id 100, replacing any earlier one with that id.
     */
    override fun restoreDefaultChannels() {
        updatePushPermissionAnalytics()
        ensureMessagesChannel()
        notificationManager.notify(100, buildNewMessageNotification(false))
    }

    override fun showLoginAlert(messageSignal: MessageSignal) {
        // Formats the group delete-admin pattern with who.
        messageSignal.text = String.format(appContext.getString(R.string.group_msg_delete_admin), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun dismissLoginAlert(messageSignal: MessageSignal) {
        // Fills the group no-longer-admin pattern with the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.group_msg_no_longer_an_admin), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun showAudioCall(messageSignal: MessageSignal) {
        // Same channel/sender rule, using the sticker string.
        messageSignal.text = if (messageSignal.chatType == ChatType2.Channel) appContext.getString(R.string.sticker_message) else messageSignal.sender + ' ' + appContext.getString(R.string.sticker_message)
        postMessageNotification(messageSignal)
    }

    override fun cancelAudioCall(messageSignal: MessageSignal) {
        // The old text is read as the second format argument before the assignment replaces it.
        // For example, who "Ann" and text "Team" give the name-changed line built from both.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_name_changed_singular), messageSignal.who, messageSignal.text)
        postMessageNotification(messageSignal)
    }

    override fun showVideoCall(messageSignal: MessageSignal) {
        // Identical to cancelAudioCall. It reads the previous text into the pattern, then
        // overwrites it.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_name_changed_singular), messageSignal.who, messageSignal.text)
        postMessageNotification(messageSignal)
    }

    override fun cancelVideoCall(messageSignal: MessageSignal) {
        // Posts the existing text unchanged.
        postMessageNotification(messageSignal)
    }

    override fun showUpdateAlert(messageSignal: MessageSignal) {
        // Fills the joined-plural pattern with the word for "you"; showEventAlert produces the
        // same text.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_joined_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun hideUpdateAlert(messageSignal: MessageSignal) {
        // Sets the missed string and posts.
        messageSignal.text = appContext.getString(R.string.missed)
        postMessageNotification(messageSignal)
    }

    /**
     * Each recorded tagged notification is cancelled before the set is cleared. Clearing inside
     * the loop would throw ConcurrentModificationException. With enabled true, one unread summary
     * under id 98 then takes their place. The silent channel is ensured first on every call.
     */
    override fun setLedEnabled(enabled: Boolean) {
        ensureSilentChannel()
        notifiedChatIds.forEach { chatId -> cancelChatById(chatId) }
        notifiedChatIds.clear()
        if (enabled) {
            showUnreadSummary()
        }
    }

    override fun cancelLedAlert(messageSignal: MessageSignal) {
        // The word for "you" and whom fill the channel added-plural pattern.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_user_added_plural), appContext.getString(R.string.you), messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun showSecurityAlert(messageSignal: MessageSignal) {
        // Posts the signal as it is.
        postMessageNotification(messageSignal)
    }

    override fun cancelSecurityAlert(messageSignal: MessageSignal) {
        // Sets the canceled string and posts.
        messageSignal.text = appContext.getString(R.string.canceled)
        postMessageNotification(messageSignal)
    }

    override fun showLowStorage(messageSignal: MessageSignal) {
        // Same text as cancelChatNotification, built from who.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_joined_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun cancelLowStorage(messageSignal: MessageSignal) {
        // Joins the created-singular line, a space and the message text. A null messageInfo gives
        // the word null.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_created_singular), messageSignal.who) + ' ' + messageSignal.messageInfo?.text
        postMessageNotification(messageSignal)
    }

    override fun showDeliveryFailure(messageSignal: MessageSignal) {
        // Fills the name-changed plural pattern with the word for "you" and the chat name.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_name_changed_plural), appContext.getString(R.string.you), messageSignal.chatName)
        postMessageNotification(messageSignal)
    }

    /**
     * Common sink for the event methods. Because the tag is the chat id and the id is always 99, a
     * new event for chat 7 replaces chat 7's previous notification, while chat 8 gets its own.
     * Whether the notification is silent depends on silenced at the moment of posting.
     */
    private fun postMessageNotification(messageSignal: MessageSignal) {
        // Drops the post when the chat is the one set through cancelNotificationById. For example,
        // after cancelNotificationById(42), signals for chat 42 show nothing until
        // removeAllTemporaryAlerts resets the value to -1. The chat id is then also not recorded.
        if (lastChatId == messageSignal.chatId) return
        // The channel matching the silenced flag is created first, so that on Android O and later
        // the notify below has a channel to land on.
        if (silenced) ensureSilentChannel() else ensureMessagesChannel()
        // message notifications are tagged with the chat id under id 99
        notificationManager.notify(
            messageSignal.chatId.toString(),
            99,
            buildMessageNotification(appContext, silenced, messageSignal)
        )
        // Recorded so setLedEnabled can later cancel this tagged notification.
        notifiedChatIds.add(messageSignal.chatId)
    }

    /**
     * Untagged launch-screen notification on the messages channel. It auto-cancels when tapped and
     * carries extra_push so the launch screen can tell it came from a notification. silent true
     * clears all defaults; false requests the default sound, vibration and lights.
     */
    fun buildNewMessageNotification(
        silent: Boolean
    ): Notification {
        val intent = Intent(appContext, LaunchScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_push", true)
        // Request code 0 with FLAG_ONE_SHOT means the PendingIntent can be sent only once. It is
        // shared with buildUnreadNotification, because both use the same request code and intent
        // target.
        val pIntent =
            PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val nBuilder =
            NotificationCompat.Builder(appContext, channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_firebase_notification)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pIntent)
                .setContentTitle(appContext.getString(R.string.taldanex_on_new_message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(if (silent) 0 else Notification.DEFAULT_ALL)
                .setChannelId(channelId)
        return nBuilder.build()
    }

    /**
     * Cancels only the notification that has this chat's tag and id 99. It leaves notifiedChatIds
     * untouched.
     */
    override fun cancelChatById(chatId: Long) {
        notificationManager.cancel(
            chatId.toString(),
            99
        )
    }

    /**
     * Only records the id for postMessageNotification to skip. It cancels nothing already shown.
     */
    override fun cancelNotificationById(id: Long) {
        lastChatId = id
    }

    override fun showInviteAlert(messageSignal: MessageSignal) {
        // Fills the avatar-changed plural pattern with the word for "you"; showReminderAlert
        // produces the same text.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_avatar_changed_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    /**
     * High-importance channel, so posts on it can make sound and appear as heads-up alerts. It is
     * a no-op below Android O. The returned id is not used by the callers shown.
     */
    private fun ensureMessagesChannel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_HIGH,
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        return channelId
    }

    override fun cancelInviteAlert(messageSignal: MessageSignal) {
        // Formats the group add-admin pattern with who.
        messageSignal.text = String.format(appContext.getString(R.string.group_msg_add_admin), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    /**
     * Low-importance channel with its sound cleared, used when silenced is set and for the unread
     * summary. As with the other channels, creating it again does not override settings the user
     * has changed.
     */
    private fun ensureSilentChannel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                silentChannelId,
                silentChannelId,
                NotificationManager.IMPORTANCE_LOW,
            )
            channel.setSound(null, null)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        return silentChannelId
    }

    /**
     * Posts under the fixed id 98, so repeated calls replace one summary rather than stacking.
     * createChannels removes it.
     */
    private fun showUnreadSummary() {
        ensureSilentChannel()
        notificationManager.notify(
            98,
            buildUnreadNotification(),
        )
    }

    override fun showPinnedMessage(messageSignal: MessageSignal) {
        // Formats the screenshot-created pattern with who.
        messageSignal.text = String.format(appContext.getString(R.string.screenshot_created_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    /**
     * Lifts the suppression set by cancelNotificationById. -1 is the same value the field starts
     * with.
     */
    override fun removeAllTemporaryAlerts() {
        lastChatId = -1L
    }

    override fun showMentionAlert(messageSignal: MessageSignal) {
        // Formats the channel-closed singular pattern with who.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_channel_closed_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun showEventAlert(messageSignal: MessageSignal) {
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_joined_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun showPollAlert(messageSignal: MessageSignal) {
        // Keeps the existing text for channels and prefixes the sender and a space for any other
        // chat type. A repeat call on the same object adds the prefix again.
        messageSignal.text = if (messageSignal.chatType == ChatType2.Channel) messageSignal.text else messageSignal.sender + ' ' + messageSignal.text
        postMessageNotification(messageSignal)
    }

    override fun showStickerAlert(messageSignal: MessageSignal) {
        // Joins the created-plural line for "you", a space and the message text. A null
        // messageInfo appends the word null.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_created_plural), appContext.getString(R.string.you)) + ' ' + messageSignal.messageInfo?.text
        postMessageNotification(messageSignal)
    }

    override fun showLocationAlert(messageSignal: MessageSignal) {
        // Formats the channel delete-admin pattern with who; showNewDeviceAlert uses the same
        // pattern with the word for "you".
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_delete_admin), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun showContactAlert(messageSignal: MessageSignal) {
        // Same rule as showPollAlert: the text is kept for channels and prefixed with the sender
        // otherwise.
        messageSignal.text = if (messageSignal.chatType == ChatType2.Channel) messageSignal.text else messageSignal.sender + ' ' + messageSignal.text
        postMessageNotification(messageSignal)
    }

    override fun showDocumentAlert(messageSignal: MessageSignal) {
        // Sets the image string with no sender prefix.
        messageSignal.text = appContext.getString(R.string.image_message)
        postMessageNotification(messageSignal)
    }

    override fun showMediaAlert(messageSignal: MessageSignal) {
        // Same text as updateBadgeCount, built from who.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_exit_singular), messageSignal.who)
        postMessageNotification(messageSignal)
    }

    override fun showLinkAlert(messageSignal: MessageSignal) {
        // who and whom fill the added-singular pattern in that order.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_added_singular), messageSignal.who, messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun showCustomAlert(messageSignal: MessageSignal) {
        // Sets the declined string and posts.
        messageSignal.text = appContext.getString(R.string.declined)
        postMessageNotification(messageSignal)
    }

    override fun showReactionAlert(messageSignal: MessageSignal) {
        // Sets the busy string and posts.
        messageSignal.text = appContext.getString(R.string.busy)
        postMessageNotification(messageSignal)
    }

    override fun showGroupInvite(messageSignal: MessageSignal) {
        // Same text as notifyGroupUserExcluded.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_excluded_singular), messageSignal.who, messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun showBlockedAlert(messageSignal: MessageSignal) {
        // who and whom fill the channel excluded-plural pattern.
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_user_excluded_plural), messageSignal.who, messageSignal.whom)
        postMessageNotification(messageSignal)
    }

    override fun showNewDeviceAlert(messageSignal: MessageSignal) {
        messageSignal.text = String.format(appContext.getString(R.string.channel_msg_delete_admin), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun showPaymentAlert(messageSignal: MessageSignal) {
        // Same text as showBackupResult.
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_user_exit_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    override fun showReminderAlert(messageSignal: MessageSignal) {
        messageSignal.text = String.format(appContext.getString(R.string.message_group_chat_avatar_changed_plural), appContext.getString(R.string.you))
        postMessageNotification(messageSignal)
    }

    /**
     * The tap target depends on chatType. The four listed types open their chat screen for chatId
     * with the main screen beneath it. Any other value falls back to the launch screen with
     * extra_push, request code 0 and FLAG_UPDATE_CURRENT. The fallback intent is built in every
     * case but used only in that branch. The content title is the chat name and the content text
     * is the prepared text.
     */
    fun buildMessageNotification(context: Context, silent: Boolean, messageSignal: MessageSignal): Notification {
        val intent = Intent(context, LaunchScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_push", true)
        val pendingIntent = when (messageSignal.chatType) {
            ChatType2.Single -> createSingleChatPendingIntent(messageSignal.chatId)
            ChatType2.Group -> createGroupChatPendingIntent(messageSignal.chatId)
            ChatType2.Private -> createPrivateChatPendingIntent(messageSignal.chatId)
            ChatType2.Channel -> createChannelChatPendingIntent(messageSignal.chatId)
            else -> PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // The channel follows the silent argument rather than the silenced field, so callers
        // passing their own value decide which channel is used.
        val nBuilder =
            NotificationCompat.Builder(context, if (silent) silentChannelId else channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_firebase_notification)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setContentTitle(messageSignal.chatName)
                .setContentText(messageSignal.text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(if (silent) 0 else Notification.DEFAULT_ALL)

        return nBuilder.build()
    }

    /**
     * Carries no text and sets no defaults. The builder is created with the messages channel id,
     * but setChannelId below replaces it with the silent channel.
     */
    private fun buildUnreadNotification(): Notification {
        val intent = Intent(appContext, LaunchScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_push", true)
        val pIntent =
            PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val nBuilder =
            NotificationCompat.Builder(appContext, channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_firebase_notification)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pIntent)
                .setContentTitle(appContext.getString(R.string.taldanex_unread_message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(silentChannelId)
        return nBuilder.build()
    }

    /**
     * The private_push_shown event is logged only when the app's notifications are enabled. The
     * push_permission user property is written in both cases, as GRANTED or NOT_GRANTED.
     */
    private fun updatePushPermissionAnalytics() {
        if (NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
            analytics.logEvent("private_push_shown")
            analytics.setUserProperty(
                "push_permission",
                PushPermissionState.GRANTED.value,
            )
        } else {
            analytics.setUserProperty(
                "push_permission",
                PushPermissionState.NOT_GRANTED.value,
            )
        }
    }

    /**
     * Request code 0 and flags 0. A PendingIntent already matching this intent is returned as it
     * stands.
     */
    private fun createImportDataPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(appContext, 0, createSingleActivityIntent(), 0)
    }

    private fun createSingleActivityIntent(): Intent {
        val intent = Intent(appContext, SingleActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.action = SingleActivity.mainAction()
        return intent
    }

    /**
     * Wraps createUserProfileIntent with request code 0 and flags 0.
     */
    private fun createUserProfilePendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            appContext,
            0,
            createUserProfileIntent(),
            0
        )
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts SingleActivity in a fresh task, with the
     * isEmptyDisplayName extra set to true.
     */
    private fun createUserProfileIntent(): Intent {
        val intent = Intent(appContext, SingleActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = SingleActivity.emptyDisplayNameAction()
        intent.putExtra("isEmptyDisplayName", true)
        return intent
    }

    /**
     * Wraps createMainScreenIntent with request code 0 and flags 0.
     */
    private fun createMainScreenPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            appContext,
            0,
            createMainScreenIntent(),
            0
        )
    }

    private fun createMainScreenIntent(): Intent {
        val intent = Intent(appContext, MainScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * The main screen is added as the root of a new, cleared task, then the channel chat screen
     * with its declared parent stack, so Back from the chat leads into the app. The request code
     * is the id's Long.hashCode, the upper 32 bits xor the lower, so 42 gives 42. Extras are not
     * part of PendingIntent matching, so this code is what keeps chats apart, and
     * FLAG_UPDATE_CURRENT refreshes the chat_id extra on a match. The !! turns a null result into
     * a NullPointerException.
     */
    private fun createChannelChatPendingIntent(channelId: Long): PendingIntent {
        val channelChatIntent = Intent(appContext, ChannelChatActivity::class.java)
        channelChatIntent.putExtra("chat_id", channelId)
        val mainScreenIntent = Intent(appContext, MainScreenActivity::class.java)
        mainScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntent(mainScreenIntent)
        stackBuilder.addNextIntentWithParentStack(channelChatIntent)
        return stackBuilder.getPendingIntent(channelId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * Same back-stack and request-code scheme as the channel helper, targeting
     * PrivateChatActivity.
     */
    private fun createPrivateChatPendingIntent(privateChatId: Long): PendingIntent {
        val privateChatIntent = Intent(appContext, PrivateChatActivity::class.java)
        privateChatIntent.putExtra("chat_id", privateChatId)
        val mainScreenIntent = Intent(appContext, MainScreenActivity::class.java)
        mainScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntent(mainScreenIntent)
        stackBuilder.addNextIntentWithParentStack(privateChatIntent)
        return stackBuilder.getPendingIntent(privateChatId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * Same scheme, targeting GroupChatActivity with the chat_id extra.
     */
    private fun createGroupChatPendingIntent(groupChatId: Long): PendingIntent {
        val groupChatIntent = Intent(appContext, GroupChatActivity::class.java)
        groupChatIntent.putExtra("chat_id", groupChatId)
        val mainScreenIntent = Intent(appContext, MainScreenActivity::class.java)
        mainScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntent(mainScreenIntent)
        stackBuilder.addNextIntentWithParentStack(groupChatIntent)
        return stackBuilder.getPendingIntent(groupChatId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * Same scheme, targeting SingleChatActivity. Chats of different types with equal ids get the
     * same request code but differ in activity, which still keeps their PendingIntents separate.
     */
    private fun createSingleChatPendingIntent(singleChatId: Long): PendingIntent {
        val singleChatIntent = Intent(appContext, SingleChatActivity::class.java)
        singleChatIntent.putExtra("chat_id", singleChatId)
        val mainScreenIntent = Intent(appContext, MainScreenActivity::class.java)
        mainScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntent(mainScreenIntent)
        stackBuilder.addNextIntentWithParentStack(singleChatIntent)
        return stackBuilder.getPendingIntent(singleChatId.hashCode(),
        PendingIntent.FLAG_UPDATE_CURRENT)!!
    }
}
