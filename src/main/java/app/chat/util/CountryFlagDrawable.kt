package app.chat.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Draws a short label (the "+" before a dial code) as the leading compound drawable of an input field.
 */
class CountryFlagDrawable(context: Context) : Drawable() {

    private var label = ""

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        color = attrs.getColor(0, color)
        attrs.recycle()
    }

    fun setText(text: String) {
        label = text
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(label, bounds.left.toFloat(), baseline, paint)
    }

    override fun getIntrinsicWidth(): Int = paint.measureText(label).toInt()

    override fun getIntrinsicHeight(): Int = paint.fontMetricsInt.let { it.descent - it.ascent }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
