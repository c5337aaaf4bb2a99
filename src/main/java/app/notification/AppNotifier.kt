/*
 * Sets out the app's notification operations behind one interface, so callers never touch the
 * notification system directly. Most operations take a MessageSignal and show, update or cancel
 * the notification tied to that event. The build methods instead take plain ids, titles and
 * channel ids and return an android.app.Notification to the caller. A few calls act on settings or
 * channels as a whole rather than on one event.
 */
package app.notification

import android.app.Notification
import app.chat.model.MessageSignal

interface AppNotifier {
    fun showSystemWarning(event: MessageSignal)

    fun notifyIncomingCall(event: MessageSignal)

    fun clearAllNotifications()

    /**
     * Takes a chat id, a title and a channel id in place of an event, and returns the built
     * Notification.
     */
    fun buildChatNotification(chatId: Long, title: String, channelId: String): Notification

    fun cancelCallAlert(event: MessageSignal)

    fun cancelAudioCall(event: MessageSignal)

    fun cancelVideoCall(event: MessageSignal)

    fun dismissReminder(event: MessageSignal)

    fun notifyGroupUserExcluded(event: MessageSignal)

    /**
     * Vibration is switched on or off with a Boolean, as LEDs are with setLedEnabled.
     * isSoundEnabled is a query only.
     */
    fun setVibrationEnabled(enabled: Boolean)

    fun isSoundEnabled(): Boolean

    fun cancelChatNotification(event: MessageSignal)

    fun showCustomAlert(event: MessageSignal)

    fun showChatReply(event: MessageSignal)

    fun showMessagePreview(event: MessageSignal)

    fun hideTypingIndicator(event: MessageSignal)

    fun showFileTransfer(event: MessageSignal)

    fun cancelFileTransfer(event: MessageSignal)

    fun showGroupSummary(event: MessageSignal)

    fun clearChannelGroup(event: MessageSignal)

    /**
     * Takes no arguments. getChannelId returns a String of the kind the build methods accept as
     * channelId.
     */
    fun createChannels()

    fun getChannelId(): String

    fun showReadReceipt(event: MessageSignal)

    fun removeStaleAlerts(event: MessageSignal)

    fun showSyncProgress(event: MessageSignal)

    fun cancelSyncProgress(event: MessageSignal)

    fun getDefaultSound(): String

    fun showContactJoined(event: MessageSignal)

    fun muteChatAlerts(event: MessageSignal)

    fun showVoiceNote(event: MessageSignal)

    /**
     * Unlike the other build methods, this one takes body text and no channel id.
     */
    fun buildGroupNotification(id: Long, title: String, text: String): Notification

    fun buildSummaryNotification(title: String, channelId: String): Notification

    fun unmuteChatAlerts(event: MessageSignal)

    fun showStatusUpdate(event: MessageSignal)

    fun hideStatusUpdate(event: MessageSignal)

    fun restoreDefaultChannels()

    fun showBackupResult(event: MessageSignal)

    fun showLoginAlert(event: MessageSignal)

    fun dismissLoginAlert(event: MessageSignal)

    fun showAudioCall(event: MessageSignal)

    fun showVideoCall(event: MessageSignal)

    fun showUpdateAlert(event: MessageSignal)

    fun hideUpdateAlert(event: MessageSignal)

    fun cancelLedAlert(event: MessageSignal)

    fun setLedEnabled(enabled: Boolean)

    fun showSecurityAlert(event: MessageSignal)

    fun cancelSecurityAlert(event: MessageSignal)

    fun showLowStorage(event: MessageSignal)

    fun cancelLowStorage(event: MessageSignal)

    fun showDeliveryFailure(event: MessageSignal)

    fun buildReplyNotification(chatId: Long, title: String, channelId: String): Notification

    fun showInviteAlert(event: MessageSignal)

    fun buildCallNotification(title: String, channelId: String): Notification

    fun buildAlertNotification(title: String, text: String): Notification

    fun cancelInviteAlert(event: MessageSignal)

    fun showPinnedMessage(event: MessageSignal)

    fun showMentionAlert(event: MessageSignal)

    /**
     * Like clearAllNotifications, it takes no event and is not tied to one chat.
     */
    fun removeAllTemporaryAlerts()

    fun showReactionAlert(event: MessageSignal)

    fun buildCallerNotification(chatId: Long, title: String, channelId: String): Notification

    fun showGroupInvite(event: MessageSignal)

    fun showBlockedAlert(event: MessageSignal)

    fun showNewDeviceAlert(event: MessageSignal)

    fun showPaymentAlert(event: MessageSignal)

    fun showReminderAlert(event: MessageSignal)

    fun showEventAlert(event: MessageSignal)

    /**
     * Cancels by a Long id instead of an event; cancelChatById below is keyed by chat id instead.
     */
    fun cancelNotificationById(notificationId: Long)

    fun showPollAlert(event: MessageSignal)

    fun showStickerAlert(event: MessageSignal)

    fun showLocationAlert(event: MessageSignal)

    fun showContactAlert(event: MessageSignal)

    fun showDocumentAlert(event: MessageSignal)

    fun showMediaAlert(event: MessageSignal)

    fun showLinkAlert(event: MessageSignal)

    fun updateBadgeCount(event: MessageSignal)

    fun cancelChatById(chatId: Long)

    fun notifyMissedCall(event: MessageSignal)
}
