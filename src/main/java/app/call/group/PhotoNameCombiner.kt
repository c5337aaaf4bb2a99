/*
 * Pairs a photo with a name, photo first, for combining two RxJava sources.
 */
package app.call.group

import android.graphics.Bitmap
import io.reactivex.functions.BiFunction

object PhotoNameCombiner : BiFunction<Bitmap, String, Pair<Bitmap, String>> {
    override fun apply(photo: Bitmap, name: String) = Pair(photo, name)
}
