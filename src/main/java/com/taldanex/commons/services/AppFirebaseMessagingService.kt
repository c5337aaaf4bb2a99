/*
 * Receives Firebase push messages, sorts them by the payload's type field, and handles each
 * message in two steps. First it handles the message locally. An end-call push always goes to
 * CoreStateService. Other types are handled only when the core cannot process pushes: call pushes
 * start CoreStateService with call extras, and message pushes adjust notification channels on the
 * UI thread. Second, call and end-call pushes are reported over HTTP to the host named in the
 * payload. New tokens are stored through the account's serviceInfoManager on the IO dispatcher.
 * All dependencies are resolved lazily through the provider loaders.
 */
package com.taldanex.commons.services

import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.taldanex.apigen.enums.PushTokenType
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.service.coreStateService.CoreStateService
import app.analytics.AnalyticsTracker
import app.network.info.MediaHelper
import com.appcore.data.network.enqueue
import com.appcore.data.system.AppRunningChecker
import com.appcore.data.system.PushType
import app.container.AccountApi
import app.notification.AppNotifier
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.runOnUiThread
import timber.log.Timber

/**
 * Acts as its own CoroutineScope by delegating to a MainScope, so launch in onNewToken starts on
 * the main dispatcher.
 */
class AppFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope {

    private val coroutineScope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Each dependency is fetched from the app component on first use, then reused for the rest of
     * this service instance's life.
     */
    private val coreService: AccountApi by lazy(CoreServiceProviderLoader)
    private val settingsService: AppNotifier by lazy(SettingsServiceProviderLoader)
    private val analytics: AnalyticsTracker by lazy(AnalyticsProviderLoader)
    private val apiService: MediaHelper by lazy(ApiServiceProviderLoader)

    /**
     * Keyed with the standard CoroutineExceptionHandler key, so launch treats it as the scope's
     * handler. A failing setPushToken is logged as a warning and dropped.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ErrorHandler(CoroutineExceptionHandler)


    override fun onDeletedMessages() {
        Timber.d("onDeletedMessages")
        analytics.logEvent("push_send_deleted")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Subtracting SECRET_KEY removes the "key" entry from the logged map, so its value never
        // reaches the log.
        Timber.d("Firebase message received: ${remoteMessage.data - SECRET_KEY}")
        analytics.logEvent("push_received")
        // Local handling runs first. If handleCallPush throws on a missing field, dispatchPush is
        // never reached for that message.
        handlePushLocally(remoteMessage)
        dispatchPush(remoteMessage)
    }

    override fun onNewToken(token: String) {
        // Build flavor check: the Huawei build does not register Firebase tokens
        if ("taldanex" == HUAWEI) return

        Timber.d("onNewToken")
        // The token is sent from the IO dispatcher. Any exception goes to exceptionHandler instead
        // of crashing the main scope.
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                coreService
                    .serviceInfoManager
                    .setPushToken(token, PushTokenType.Default)
            }
        }
    }

    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
        Timber.e(exception)
        analytics.logEvent("push_send_error")
    }

    /**
     * ENDCALL is forwarded before the core check, so it reaches CoreStateService even when the
     * core is alive. Every other type is handled here only when canCoreProcessPush returns false.
     */
    private fun handlePushLocally(remoteMessage: RemoteMessage) {
        val pushType = getPushType(remoteMessage)

        if (pushType == PushType.ENDCALL) {
            handleEndCallPush(remoteMessage)
        }
        if (canCoreProcessPush()) {
            return
        }

        when (pushType) {
            PushType.MESSAGE -> handleMessagePush()
            PushType.CALL -> handleCallPush(remoteMessage)
            PushType.GROUP_CALL -> handleGroupCallPush(remoteMessage)
            PushType.MESSAGE_READ -> handleMessageReadPush()
            PushType.UNKNOWN -> Timber.w("Unknown push type")
            // End-call was already handled above, so there is nothing left to do here.
            PushType.ENDCALL -> {}
        }
    }

    /**
     * Runs whether or not the core can process the push. CALL and GROUP_CALL both produce the same
     * call report.
     */
    private fun dispatchPush(remoteMessage: RemoteMessage) {
        val pushType = getPushType(remoteMessage)

        when (pushType) {
            PushType.MESSAGE -> Timber.d("retrieveMessageRequest")
            PushType.CALL -> sendCallPush(remoteMessage)
            PushType.GROUP_CALL -> sendCallPush(remoteMessage)
            PushType.MESSAGE_READ -> Timber.d("PushType.MESSAGE_READ")
            PushType.ENDCALL -> sendEndCallPush(remoteMessage)
            PushType.UNKNOWN -> Timber.w("Unknown push type")
        }
    }

    private fun sendCallPush(remoteMessage: RemoteMessage) {
        // The URL is the payload's http_host on port 88, with type=CALL as its query.
        val http_host = remoteMessage.data["http_host"]
        val url = "http://$http_host:88/?type=CALL"
        // Missing fields fall back to "-" or "0" here instead of throwing, unlike handleCallPush.
        val opaque = remoteMessage.data["opaque"] ?: "0"
        val callId = remoteMessage.data["callid"] ?: "-"
        val callerDev = remoteMessage.data["callerdev"] ?: "-"
        val calleeDev = remoteMessage.data["calleedev"] ?: "-"
        val caller = remoteMessage.data["caller"] ?: "-"

        // RetrieveCallHandler enqueues the built call with a callback that only logs the response.
        enqueue(
            apiService.sendCall(url, callId, callerDev, calleeDev, caller, "android", opaque, "0"),
            RetrieveCallHandler
        )
    }

    private fun sendEndCallPush(remoteMessage: RemoteMessage) {
        val http_host = remoteMessage.data["http_host"]
        val url = "http://$http_host:88/?type=ENDCALL"
        val opaque = remoteMessage.data["opaque"] ?: "0"
        val callId = remoteMessage.data["callid"] ?: "-"
        // Same pattern as sendCallPush, but only the call id and opaque values are sent.
        enqueue(apiService.sendEndCall(url, callId, "android", opaque, "0"), RetrieveEndCallHandler)
    }

    private fun canCoreProcessPush(): Boolean {
        val appRunning = AppRunningChecker.isRunning(this, "com.taldanex")
        // && short-circuits, so coreService is resolved only when the app is running and the core
        // is alive.
        val result = appRunning && ApiManager.areCoreAlive() && coreService.isAuthorized()
        Timber.w("ProcessPush:\nApp is running: $appRunning\ncan core process push: $result")
        return result
    }

    @VisibleForTesting
    fun getPushType(remoteMessage: RemoteMessage): PushType {
        // A payload with no type entry is UNKNOWN.
        if (!remoteMessage.data.containsKey(TYPE_KEY)) return PushType.UNKNOWN
        return when (remoteMessage.data[TYPE_KEY]) {
            PUSH_MESSAGE_TYPE -> PushType.MESSAGE
            // Only a group_id of exactly "0" gives CALL. Any other value, including a missing one
            // (null), gives GROUP_CALL.
            PUSH_CALL_TYPE -> if (remoteMessage.data[GROUP_ID_KEY] == "0") {
                PushType.CALL
            } else {
                PushType.GROUP_CALL
            }
            PUSH_ENDCALL_TYPE -> PushType.ENDCALL
            PUSH_READ_TYPE -> PushType.MESSAGE_READ
            else -> PushType.UNKNOWN
        }
    }


    fun handleCallPush(remoteMessage: RemoteMessage) {
        // Each required field that is missing throws IllegalStateException out of
        // onMessageReceived. end_call_host is optional and defaults to empty.
        val callId = remoteMessage.data[CALL_ID_KEY] ?: throw IllegalStateException("Empty remoteMessage data CALL_ID_KEY")
        val callerKey = remoteMessage.data[CALLER_KEY] ?: throw IllegalStateException("Empty remoteMessage data SECRET_KEY")
        val secretKey = remoteMessage.data[SECRET_KEY] ?: throw IllegalStateException("Empty remoteMessage data SECRET_KEY")
        val callerDeviceId = remoteMessage.data[CALLER_DEVICE_ID_KEY] ?: throw IllegalStateException("Empty remoteMessage data CALLER_DEVICE_ID_KEY")
        val calleeDeviceId = remoteMessage.data[CALLEE_DEVICE_ID_KEY] ?: throw IllegalStateException("Empty remoteMessage data CALLEE_DEVICE_ID_KEY")
        val endCallHost = remoteMessage.data[END_CALL_HOST] ?: ""
        startCoreService(
                "action_push_call",
                callId,
                callerKey,
                secretKey,
                callerDeviceId,
                calleeDeviceId,
                endCallHost
        )
    }

    fun handleEndCallPush(remoteMessage: RemoteMessage) {
        val callId = remoteMessage.data[CALL_ID_KEY]
        // A null or blank call id is only logged. Otherwise only the action and call id are set,
        // and the other extras keep their empty defaults.
        if (callId.isNullOrBlank()) {
            Timber.w("Empty remoteMessage data CALL_ID_KEY")
        } else {
            startCoreService(
                    "action_push_end_call",
                    callId
            )
        }
    }

    fun handleGroupCallPush(remoteMessage: RemoteMessage) {
        // toLong throws NumberFormatException on non-numeric text, and a leading zero is dropped
        // when re-stringified: "0012" becomes "12" in the extra.
        val groupId = remoteMessage.data[GROUP_ID_KEY]?.toLong() ?: throw IllegalStateException("Empty remoteMessage data GROUP_ID_KEY")
        val callId = remoteMessage.data[CALL_ID_KEY] ?: throw IllegalStateException("Empty remoteMessage data CALL_ID_KEY")
        val secretKey = remoteMessage.data[SECRET_KEY] ?: throw IllegalStateException("Empty remoteMessage data SECRET_KEY")
        val callerDeviceId = remoteMessage.data[CALLER_DEVICE_ID_KEY] ?: throw IllegalStateException("Empty remoteMessage data CALLER_DEVICE_ID_KEY")
        val calleeDeviceId = remoteMessage.data[CALLEE_DEVICE_ID_KEY] ?: throw IllegalStateException("Empty remoteMessage data CALLEE_DEVICE_ID_KEY")
        val endCallHost = remoteMessage.data[END_CALL_HOST] ?: ""
        startCoreService(
                "action_push_group_call",
                callId,
                "",
                secretKey,
                callerDeviceId,
                calleeDeviceId,
                endCallHost,
                "$groupId"
        )
    }

    /**
     * Posted to the UI thread so the notifier runs on the main thread, not the thread that
     * delivered the message.
     */
    private fun handleMessagePush() = runOnUiThread {
        settingsService.restoreDefaultChannels()
    }

    private fun handleMessageReadPush() = runOnUiThread {
        // Channels are recreated before all notifications are cleared.
        settingsService.createChannels()
        settingsService.clearAllNotifications()
    }

    /**
     * Call id, secret, device ids and end host are always put, even when empty. Caller key and
     * group id are added only when not blank, so a blank value leaves that extra absent.
     */
    fun startCoreService(action: String, callId: String = "", callCallerKey: String = "", secretKey: String = "", callerDeviceId: String = "", calleeDeviceId: String = "", endCallHost: String = "", groupId: String = "") {
        val intent = Intent(this, CoreStateService::class.java).apply {
            setAction(action)
            putExtra("extra_call_id_key", callId)
            if (callCallerKey.isNotBlank()) {
                putExtra("extra_call_caller_key", callCallerKey)
            }
            putExtra("extra_call_secret_key", secretKey)
            putExtra("extra_caller_device_id_key", callerDeviceId)
            putExtra("extra_callee_device_id_key", calleeDeviceId)
            putExtra("extra_call_end_host", endCallHost)
            if (groupId.isNotBlank()) {
                putExtra("extra_group_id", groupId)
            }
        }
        startService(intent)
    }

    /**
     * Payload keys and type values that are matched against RemoteMessage.data.
     */
    private companion object {
        private const val CALL_ID_KEY = "callid"
        private const val CALLER_KEY = "caller"
        /**
         * This entry is also removed from the map before the message is logged.
         */
        private const val SECRET_KEY = "key"
        private const val CALLER_DEVICE_ID_KEY = "callerdev"
        private const val CALLEE_DEVICE_ID_KEY = "calleedev"
        private const val END_CALL_HOST = "end_call_host"
        private const val GROUP_ID_KEY = "group_id"
        private const val TYPE_KEY = "type"
        private const val HUAWEI = "aegeeshuawei"

        private const val PUSH_CALL_TYPE = "call"
        private const val PUSH_MESSAGE_TYPE = "message"
        private const val PUSH_READ_TYPE = "message_read"
        private const val PUSH_ENDCALL_TYPE = "endcall"
    }

}
