package app.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.context.injection.ResourceProvider
import com.taldanex.R

/**
 * Avatar for a chat or contact without a photo: the initials of [name] on a circle (or square)
 * of a colour chosen by [seed]
 */
object AvatarGenerator {

    private const val SMALL_SIZE_DP = 48f
    private const val BIG_SIZE_DP = 160f

    fun generate(name: String, resources: ResourceProvider, seed: String, small: Boolean): Bitmap {
        val size = resources.dpToPx(if (small) SMALL_SIZE_DP else BIG_SIZE_DP).coerceAtLeast(1)
        val colors = resources.getIntArray(R.array.avatar_colors)
        val color = colors[Math.floorMod(seed.hashCode(), colors.size)]

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        if (small) {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, background)
        } else {
            canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), background)
        }

        val text = getInitials(name)
        if (text.isNotEmpty()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = android.graphics.Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = size * 0.4f
                resources.font?.let { typeface = it }
            }
            val y = size / 2f - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(text, size / 2f, y, paint)
        }
        return bitmap
    }

    fun getInitials(name: String): String = app.chat.getInitials(name)
}

/**
 * Upper-case first letters of the first two words of [name]; empty if they hold no letters
 */
fun getInitials(name: String): String =
    name.trim()
        .split(Regex("\\s+"))
        .mapNotNull { word -> word.firstOrNull { it.isLetterOrDigit() }?.takeIf { it.isLetter() } }
        .take(2)
        .joinToString("") { it.uppercaseChar().toString() }
