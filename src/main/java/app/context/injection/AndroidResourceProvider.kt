/*
 * Serves app resources through one Context and reads screen data once, when the object is built.
 * The init block fills the size, the metrics and the density from the default display. Only dpToPx
 * uses that cached density. Every other member queries the Context's resources or theme each time
 * it is called, so later configuration changes reach those members but not the cached density.
 */
package app.context.injection

import android.content.Context
import android.content.res.AssetManager
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import e.i.a.LanguageSettings
import com.taldanex.R
import java.util.Locale
import kotlin.math.abs
import timber.log.Timber

class AndroidResourceProvider(
    private val context: Context
) : ResourceProvider {

    private val metrics = DisplayMetrics()
    /**
     * Stays 1 when the display is null or the lookup throws, and dpToPx then just truncates dp, so
     * 12.7 gives 12.
     */
    private var density = 1f
    private val screenSize = Point()

    init {
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            if (display != null) {
                display.getSize(screenSize)
                display.getMetrics(metrics)
                density = metrics.density
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getDimension(resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    override val assets: AssetManager
        get() = context.assets

    /**
     * Prefers the language from LanguageSettings; when that is null it falls back to the system
     * locale string.
     */
    override val locale: String
        get() = LanguageSettings.fromContext(context)?.language
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and up this is the first configured locale, such as "en_US"; older
                // devices give the single locale uppercased with the default locale, such as
                // "EN_US".
                context.resources.configuration.locales[0].toString()
            } else {
                context.resources.configuration.locale.toString().uppercase(Locale.getDefault())
            }

    override val font: Typeface?
        get() {
            val attrs = intArrayOf(android.R.attr.fontFamily)
            // Reads fontFamily from the FontForAvatar style first and, when that style has none
            // (-1), tries AppTheme instead.
            var typedArray: TypedArray = context.obtainStyledAttributes(R.style.FontForAvatar, attrs)
            var fontFamilyResourceId = typedArray.getResourceId(0, -1)
            if (fontFamilyResourceId == -1) {
                typedArray = context.obtainStyledAttributes(R.style.AppTheme, attrs)
                fontFamilyResourceId = typedArray.getResourceId(0, -1)
            }
            typedArray.recycle()
            return ResourcesCompat.getFont(context, fontFamilyResourceId)
        }

    override fun getIntArray(resId: Int): IntArray {
        return context.resources.getIntArray(resId)
    }

    override fun getBitmap(resId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    /**
     * Multiplies by the cached density, takes the absolute value and truncates: density 2.75 and
     * 10 dp give 27.5 and then 27, and -4 dp at density 2 gives 8.
     */
    override fun dpToPx(dp: Float): Int {
        return abs(density * dp).toInt()
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
