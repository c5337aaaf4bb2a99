package app.util

import android.os.Handler
import android.os.Looper

/** Runs work later on the main thread; a scheduled task can be cancelled until it has run. */
object DelayedTasks {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: () -> Unit) {
        handler.post(action)
    }

    @JvmStatic
    fun schedule(task: Runnable, delayMillis: Long): DelayedTask =
        DelayedTask(task).also { handler.postDelayed(it, delayMillis) }

    fun interface FinishListener {
        fun onFinished(task: DelayedTask)
    }

    class DelayedTask internal constructor(private val task: Runnable) : Runnable {
        private var finishListener: FinishListener? = null

        override fun run() {
            task.run()
            finishListener?.onFinished(this)
        }

        fun onFinished(listener: FinishListener) {
            finishListener = listener
        }

        fun cancel() {
            handler.removeCallbacks(this)
        }
    }
}
