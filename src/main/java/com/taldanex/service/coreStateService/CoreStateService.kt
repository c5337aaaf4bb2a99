package com.taldanex.service.coreStateService

import android.app.Notification
import android.content.Intent
import android.os.IBinder
import app.billing.repository.PurchaseSender
import app.call.push.CallLifecycle
import app.chat.api.ChatEventSink
import app.core.notify.PushCallData
import app.core.notify.PushCallListener
import app.core.notify.PushEndCallData
import app.core.service.CoreStatus
import app.di.AppLifecycle
import app.notification.AppNotifier
import com.taldanex.R
import com.taldanex.features.chatScreen.payments.authorization.PaymentAuthorizationActivity
import dagger.android.DaggerService

/**
 * Keeps the core running while the app is in the background: shows the core's state in a
 * foreground notification, takes the push token and call pushes, and hands core events on to the screens.
 */
class CoreStateService : DaggerService(), ChatEventSink {

    lateinit var utils: AppLifecycle
    lateinit var billingClient: PurchaseSender
    lateinit var callsController: CallLifecycle
    lateinit var coreStateController: PushCallListener
    lateinit var notificationProvider: AppNotifier

    override fun onCreate() {
        super.onCreate()
        callsController.onCreate()
        coreStateController.onConnect()
        billingClient.syncPurchases()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "action_send_push_token" -> coreStateController.onRing(intent.getStringExtra("extra_push_token") ?: "")
            "action_send_push_token_hms" -> coreStateController.onError(intent.getStringExtra("extra_push_token") ?: "")
            "action_open_container" -> coreStateController.onConnect()
            "action_push_call" -> callsController.onPushCall(
                PushCallData(
                    intent.getStringExtra("extra_call_id_key") ?: "",
                    intent.getStringExtra("extra_call_caller_key") ?: "",
                    intent.getStringExtra("extra_call_secret_key") ?: "",
                    intent.getStringExtra("extra_caller_device_id_key") ?: "",
                    intent.getStringExtra("extra_callee_device_id_key") ?: "",
                    intent.getStringExtra("extra_call_end_host") ?: ""
                )
            )
            "action_push_end_call" -> callsController.onPushEndCall(
                PushEndCallData(intent.getStringExtra("extra_call_id_key") ?: "")
            )
        }
        return START_STICKY
    }

    override fun onDestroy() {
        coreStateController.onDisconnect()
        callsController.onDestroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStart() {
        onSessionChanged(CoreStatus.CORE_NO_CONNECTION)
    }

    override fun onSessionChanged(state: CoreStatus) {
        val title = when (state) {
            CoreStatus.CORE_WAITING -> R.string.waiting_status
            CoreStatus.CORE_ACTIVE -> R.string.online
            CoreStatus.CORE_NO_CONNECTION -> R.string.no_connection_to_server
            CoreStatus.CORE_IMPORT_DATA -> R.string.import_data_new_device_subtitle_contact_and_chats
        }
        coreStateController.onCallStateChange(state, getString(title), notificationProvider.getChannelId())
    }

    override fun onSettingChanged(userId: String, key: String) {
        showState(notificationProvider.buildAlertNotification(userId, key))
    }

    override fun onListUpdated(scope: String, operatorId: String) {
        showState(notificationProvider.buildSummaryNotification(scope, operatorId))
    }

    override fun onPreferenceChanged(participants: String, operatorId: String) {
        showState(notificationProvider.buildCallNotification(participants, operatorId))
    }

    override fun onChatCreated(chatId: Long, participants: String, operatorId: String) {
        showState(notificationProvider.buildReplyNotification(chatId, participants, operatorId))
    }

    override fun onChatRemoved(chatId: Long, participants: String, operatorId: String) {
        showState(notificationProvider.buildChatNotification(chatId, participants, operatorId))
    }

    override fun onMessageDeleted(messageId: Long, senderId: String, chatId: String) {
        showState(notificationProvider.buildCallerNotification(messageId, senderId, chatId))
    }

    override fun onChatUpdated(chatId: Long, participants: String, joined: String) {
        showState(notificationProvider.buildGroupNotification(chatId, participants, joined))
    }

    override fun onSync() {
        stopForeground(true)
    }

    override fun onOnlineChanged(isOnline: Boolean) {
        // the core has stopped: the last state stays shown only while there are unread messages
        stopForeground(!isOnline)
    }

    override fun onStop() {
        // contacts are synced again by the address-book sync service
        startService(Intent().setClassName(this, "com.taldanex.features.updateContacts.UpdateContactsService"))
    }

    override fun onMessageEdited(messageId: Long, senderId: String, chatId: String) {
        PaymentAuthorizationActivity.start(this, messageId, senderId, chatId)
    }

    private fun showState(notification: Notification) {
        startForeground(FOREGROUND_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val FOREGROUND_NOTIFICATION_ID = 1
    }
}
