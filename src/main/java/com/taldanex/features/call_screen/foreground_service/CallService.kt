package com.taldanex.features.call_screen.foreground_service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.core.call.CallController
import app.call.group.CallEventListener
import app.container.ContainerState
import app.notification.AppNotifier
import app.sound.CallSounds
import app.call.group.member.Ticker
import e.a.m.c.callview.CallView
import com.taldanex.R
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CalledPartyReturnCode
import com.taldanex.features.call_screen.group.CallGroupActivity
import com.taldanex.features.call_screen.single.CallActivity
import dagger.android.DaggerService
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CallService : DaggerService(), CallEventListener, Ticker.TickListener {
    companion object {
        var isRunning = false
            set(value) {
                field = value
            }
        var isForeground = false
            set(value) {
                field = value
            }
    }

    lateinit var controller: CallController

    lateinit var notificationProvider: AppNotifier

    lateinit var callView: CallView

    lateinit var mediaPlayerManager: CallSounds

    private val incomingNotificationId = 6
    private val incomingPushNotificationId = 9
    private val outgoingNotificationId = 96
    private val inProgressNotificationId = 69
    private val waitNotificationId = 66

    private val disposables = CompositeDisposable()

    private fun buildInProgressNotification(channelId: String): Notification {
        return NotificationCompat
                .Builder(this, channelId)
                .setContentTitle(controller.getCallerId())
                .setContentText(getString(R.string.in_progress_call))
                .setSmallIcon(R.drawable.icon_call_accept_notification)
                .setContentIntent(createActivityPendingIntent())
                .addAction(createCancelAction())
                .setOngoing(true)
                .build()
    }

    private fun buildIncomingNotification(channelId: String): Notification {
        return NotificationCompat
                .Builder(this, channelId)
                .setContentTitle(controller.getCallerId())
                .setContentText(getString(R.string.incoming_call))
                .setSmallIcon(R.drawable.icon_call_accept_notification)
                .setContentIntent(createActivityPendingIntent())
                .addAction(createAcceptAction())
                .addAction(createDeclineAction())
                .setOngoing(true)
                .build()
    }

    private fun buildIncomingPushNotification(channelId: String): Notification {
        return NotificationCompat
                .Builder(this, channelId)
                .setContentTitle(controller.getCallerId())
                .setContentText(getString(R.string.incoming_call))
                .setSmallIcon(R.drawable.icon_call_accept_notification)
                .setContentIntent(createActivityPendingIntent())
                .addAction(createDeclineAction())
                .setOngoing(true)
                .build()
    }

    private fun buildOutgoingNotification(channelId: String): Notification {
        return NotificationCompat
                .Builder(this, channelId)
                .setContentTitle(controller.getCallerId())
                .setContentText(getString(R.string.outgoing_call))
                .setSmallIcon(R.drawable.icon_call_accept_notification)
                .setContentIntent(createActivityPendingIntent())
                .addAction(createCancelAction())
                .setOngoing(true)
                .build()
    }

    private fun buildWaitNotification(channelId: String): Notification {
        return NotificationCompat
                .Builder(this, channelId)
                .setContentTitle(controller.getCallerId())
                .setContentText(getString(R.string.please_wait))
                .setSmallIcon(R.drawable.icon_call_accept_notification)
                .setContentIntent(createActivityPendingIntent())
                .addAction(createCancelAction())
                .setOngoing(true)
                .build()
    }

    private fun createActivityPendingIntent(): PendingIntent {
        val intent = createCallActivityIntent()
        return PendingIntent.getActivity(this, 0, intent, 0)
    }

    private fun createAcceptAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                R.drawable.icon_call_accept_notification,
                getString(R.string.accept),
                createAcceptPendingIntent()
        )
    }

    private fun createDeclineAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                R.drawable.icon_call_decline_notifiation,
                getString(R.string.decline),
                createDeclinePendingIntent()
        )
    }

    private fun createCallActivityIntent(): Intent {
        val callActivityClass = if (isRunning) {
            CallGroupActivity::class.java
        } else {
            CallActivity::class.java
        }
        return Intent(this, callActivityClass).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    private fun createAcceptPendingIntent(): PendingIntent {
        val intent = createAcceptIntent()
        return PendingIntent.getService(this, 0, intent, 0)
    }

    private fun createDeclinePendingIntent(): PendingIntent {
        val intent = createDeclineIntent()
        return PendingIntent.getService(this, 0, intent, 0)
    }

    private fun createCancelPendingIntent(): PendingIntent {
        val intent = createCancelIntent()
        return PendingIntent.getService(this, 0, intent, 0)
    }

    private fun createAcceptIntent(): Intent {
        return Intent(this, CallService::class.java)
                .setAction("action_accept_call")
    }

    private fun createDeclineIntent(): Intent {
        return Intent(this, CallService::class.java)
                .setAction("action_decline_call")
    }

    private fun createCancelIntent(): Intent {
        return Intent(this, CallService::class.java)
                .setAction("action_cancel_call")
    }

    private fun createCancelAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                R.drawable.icon_call_decline_notifiation,
                getString(R.string.cancel),
                createCancelPendingIntent()
        )
    }

    private fun handleAction(action: String) {
        when (action) {
            "action_incoming" -> showIncoming()
            "action_outgoing" -> showOutgoing()
            "action_end" -> endCall()
            "action_in_progress" -> showInProgress()
            "action_cancel_call" -> cancelCall()
            "action_decline_call" -> declineCall()
            "action_wait_call" -> showWaiting()
            "action_accept_call" -> acceptCall()
            "action_incoming_push" -> handleIncomingPush()
            else -> Timber.e("No Action")
        }
    }

    private fun acceptCall() {
        startWaitForeground()
        controller.dismissCall()
    }

    private fun cancelCall() {
        resetMediaState()
        controller.removeParticipantOption(this)
        controller.showCall()
        stopSelf()
    }

    private fun declineCall() {
        resetMediaState()
        controller.removeParticipantOption(this)
        controller.hideCall()
        stopSelf()
    }

    private fun endCall() {
        stopMediaPlayback()
        controller.removeParticipantOption(this)
        stopSelf()
    }

    private fun showInProgress() {
        resetMediaState()
        callView.onInProgress()
        controller.addParticipantOption(this)
        startInProgressForeground()
    }

    internal fun showIncoming() {
        callView.onIncoming()
        startIncomingForeground()
    }

    // Shows the full incoming screen when the container is open, otherwise the push notification
    private fun handleIncomingPush() {
        disposables.add(
                controller
                        .observeCallerInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .doOnSuccess(Consumer<ContainerState> {
                            resumeMediaPlayback()
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ContainerState> { state ->
                            if (state == ContainerState.OPENED) {
                                showIncoming()
                            } else {
                                callView.onIncomingPush()
                                startIncomingPushForeground()
                            }
                        }, ErrorLogger)
        )
    }

    private fun showOutgoing() {
        startMediaPlayback()
        callView.onOutgoing()
        startOutgoingForeground()
    }

    private fun showReconnecting() {
        pauseMediaPlayback()
        callView.onWaiting()
        startWaitForeground()
    }

    private fun showWaiting() {
        callView.onWaiting()
        startWaitForeground()
    }

    private fun stopMediaPlayback() {
        resetMediaState()
        mediaPlayerManager.playEndCall()
    }

    private fun pauseMediaPlayback() {
        resetMediaState()
        mediaPlayerManager.playReconnect()
    }

    internal fun resumeMediaPlayback() {
        resetMediaState()
        mediaPlayerManager.playRingtone()
    }

    private fun startMediaPlayback() {
        resetMediaState()
        mediaPlayerManager.playDialing()
    }

    private fun startInProgressForeground() {
        val channelId = notificationProvider.getDefaultSound()
        startForeground(inProgressNotificationId, buildInProgressNotification(channelId))
    }

    private fun startIncomingForeground() {
        val channelId = notificationProvider.getDefaultSound()
        startForeground(incomingNotificationId, buildIncomingNotification(channelId))
    }

    internal fun startIncomingPushForeground() {
        val channelId = notificationProvider.getDefaultSound()
        startForeground(incomingPushNotificationId, buildIncomingPushNotification(channelId))
    }

    private fun startOutgoingForeground() {
        val channelId = notificationProvider.getDefaultSound()
        startForeground(outgoingNotificationId, buildOutgoingNotification(channelId))
    }

    private fun startWaitForeground() {
        val channelId = notificationProvider.getDefaultSound()
        startForeground(waitNotificationId, buildWaitNotification(channelId))
    }

    private fun resetMediaState() {
        mediaPlayerManager.stop()
        mediaPlayerManager.release()
    }

    override fun onCallStateChanged(newState: CallState, code: CalledPartyReturnCode) {
        when (newState) {
            CallState.Reconnecting -> showReconnecting()
            CallState.Established,
            CallState.OnHold -> showInProgress()
            CallState.Establishing -> showWaiting()
            CallState.Outgoing, CallState.OutgoingAfterReconnect -> showOutgoing()
            CallState.Incoming, CallState.IncomingAfterReconnect -> showIncoming()
            CallState.NoConnection -> endCall()
            else -> Unit
        }
    }

    override fun onReset() {
        callView.updateDuration(0L)
    }

    override fun onCreate() {
        super.onCreate()
        controller.addCallListener(this)
        isForeground = true
        callView.onServiceCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        isForeground = false
        controller.removeCallListener(this)
        callView.onServiceDestroyed()
    }

    override fun onStartCommand(
            intent: Intent?,
            startFlags: Int,
            startId: Int
    ): Int {
        intent?.action?.let(this::handleAction)
        return START_STICKY
    }

    override fun onFinish(timerId: Long) {
        callView.updateDuration(timerId)
    }

    override fun onTick(time: Long) {
        callView.updateDuration(time)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
