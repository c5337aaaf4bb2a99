/*
 * Runs a started service that ties screenshot detection to a chat sync scheduler. launch puts the
 * chat id under "chat_id", and onStartCommand starts the scheduler with it (0 if missing) and
 * registers the watcher, whose listener asks the scheduler to refresh. A sticky restart brings a
 * null intent, so detection resumes but the scheduler is not started again.
 */
package com.taldanex.service.screenshotDetectingService

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import app.chat.sync.SyncScheduler
import app.chat.sync.SyncService
import com.screenshot.detector.ShotWatcher
import dagger.android.DaggerService

class ScreenshotDetectingService : DaggerService(), SyncService {

    lateinit var shotWatch: ShotWatcher
    lateinit var controller: SyncScheduler

    /**
     * Uses a Handler bound to the calling thread's Looper; after one second it unregisters the
     * watcher and stops the service.
     */
    fun stopWithDelay() {
        Handler().postDelayed({
            shotWatch.unregister()
            stopSelf()
        }, 1000)
    }
    override fun onDestroy() {
        super.onDestroy()

        controller.cancel()
        shotWatch.unregister()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            controller.start(it.getLongExtra("chat_id", 0))
        }

        startDetection()
        return START_STICKY
    }

    override fun stop() {
        stopWithDelay()
    }

    fun startDetection() {
        shotWatch.setListener { controller.refresh() }
        shotWatch.register()
    }

    companion object Starter {
        fun launch(context: Context, chatId: Long) {
            val intent = Intent(context, ScreenshotDetectingService::class.java).also {
                it.putExtra("chat_id", chatId)
            }
            context.startService(intent)
        }
    }
}
