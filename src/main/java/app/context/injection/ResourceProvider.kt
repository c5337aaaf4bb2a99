/*
 * Gives callers strings, arrays, dimensions, bitmaps, fonts, assets, locale and dp conversion
 * without holding a Context. AndroidResourceProvider implements it on top of a Context.
 */
package app.context.injection

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ResourceProvider {

    fun getString(@StringRes resId: Int): String

    fun getIntArray(@ArrayRes resId: Int): IntArray

    val font: Typeface?
    fun getDimension(@DimenRes resId: Int): Float
    val assets: AssetManager
    fun getBitmap(@DrawableRes resId: Int): Bitmap
    /**
     * Converts density-independent pixels into whole pixels using the implementation's screen
     * density.
     */
    fun dpToPx(dp: Float): Int
    val locale: String
}
