/*
 * Counts elapsed milliseconds in fixed steps on a Handler and reports each step to the registered
 * listeners. restart sets the count and the step, reschedules the repeating task and sends
 * onReset. stop pauses without notifying anyone. finish cancels the task and sends onFinish with
 * the last count.
 */
package app.call.group.member

import android.os.Handler

class Ticker {
    private val tickListeners = ArrayList<TickListener>()

    private var interval: Long = 0
    private var elapsed: Long = 0

    private val handler = Handler()
    /**
     * Adds interval before notifying and then reposts itself. After restart(500, 1000), listeners
     * get onTick(1500), then onTick(2500), and so on.
     */
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            elapsed += interval

            for (tickListener in tickListeners) {
                tickListener.onTick(elapsed)
            }

            handler.postDelayed(this, interval)
        }
    }

    fun start() {
        handler.postDelayed(tickRunnable, interval)
    }

    fun stop() {
        handler.removeCallbacks(tickRunnable)
    }

    fun restart(elapsedMs: Long, intervalMs: Long) {
        elapsed = elapsedMs
        interval = intervalMs

        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, intervalMs)

        for (tickListener in tickListeners) {
            tickListener.onReset()
        }
    }

    fun finish() {
        handler.removeCallbacks(tickRunnable)

        for (tickListener in tickListeners) {
            tickListener.onFinish(elapsed)
        }
    }

    fun addTickListener(tickListener: TickListener) {
        tickListeners.add(tickListener)
    }

    fun removeTickListener(tickListener: TickListener) {
        tickListeners.remove(tickListener)
    }

    interface TickListener {
        fun onReset()
        fun onTick(elapsedMs: Long)
        fun onFinish(elapsedMs: Long)
    }
}
