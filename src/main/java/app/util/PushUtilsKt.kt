/*
 * Gets a push token from Firebase or Huawei HMS and passes it to CoreStateService with a
 * startService intent. The intent action names the provider, and the token always goes in the
 * extra_push_token extra. sendPushToken chooses the provider.
 */
package app.util

import android.app.Activity
import android.content.Intent

import com.taldanex.service.coreStateService.CoreStateService
import com.google.firebase.iid.FirebaseInstanceId
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun sendFcmToken(activity: Activity) {
    // Registering the listener with the activity means it is removed once that activity stops.
    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(activity) { result ->
        timber.log.Timber.d("Firebase token: ${result.token}")
        Intent(activity, CoreStateService::class.java).apply {
            action = "action_send_push_token"
            putExtra("extra_push_token", result.token)
            activity.startService(this)
        }
    }
}

suspend fun sendHMSToken(activity: Activity) {
    // Reading the app id and fetching the token both block, so they run on the IO dispatcher, and
    // any failure propagates out of this suspend function.
    val token = withContext(Dispatchers.IO) {
        val appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id")
        val hmsToken = HmsInstanceId.getInstance(activity).getToken(appId, "HCM")
        timber.log.Timber.d("HMS token: $hmsToken")
        hmsToken
    }
    Intent(activity, CoreStateService::class.java).apply {
        action = "action_send_push_token_hms"
        putExtra("extra_push_token", token)
        activity.startService(this)
    }

}

fun sendPushToken(activity: Activity) {
    // Huawei builds register with HMS, all other builds with FCM
    if ("demo" == "demohuawei") {
        // A failure inside the launched coroutine reaches this handler and is only logged.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            timber.log.Timber.e("send HMS token failed, ${throwable.message}")
        }
        GlobalScope.launch(coroutineExceptionHandler) { sendHMSToken(activity) }
    } else {
        sendFcmToken(activity)
    }
}
