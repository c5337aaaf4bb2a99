package com.taldanex.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.taldanex.R

/**
 * The waveform of a voice message: one bar per audio level, the played part in the accent colour.
 * Touching it seeks: the listener gets the touched position as a fraction (0..1) of the message.
 */
class MeterView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var levels: ByteArray = ByteArray(0)
    private var progressPercent = 0f
    private var progressTouchListener: ((Float) -> Unit)? = null

    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_1) }
    private val restPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_3) }
    private val barWidth = 2 * resources.displayMetrics.density

    fun setLevels(levels: ByteArray) {
        this.levels = levels
        invalidate()
    }

    /** [percent] of the message played, 0..100. */
    fun setProgress(percent: Float) {
        progressPercent = percent.coerceIn(0f, 100f)
        invalidate()
    }

    fun setProgressTouchListener(listener: (Float) -> Unit) {
        progressTouchListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (levels.isEmpty() || width == 0) return
        val bars = ((width + barWidth) / (2 * barWidth)).toInt().coerceAtLeast(1)
        val played = width * progressPercent / 100f
        for (i in 0 until bars) {
            val level = (levels[i * levels.size / bars].toInt() and 0xFF) / 255f
            val barHeight = (height * level).coerceAtLeast(barWidth)
            val left = i * 2 * barWidth
            val top = (height - barHeight) / 2
            canvas.drawRect(left, top, left + barWidth, top + barHeight, if (left < played) playedPaint else restPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = progressTouchListener ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            val fraction = (event.x / width).coerceIn(0f, 1f)
            setProgress(fraction * 100)
            listener(fraction)
        }
        return true
    }
}
