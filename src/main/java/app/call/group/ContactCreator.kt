/*
 * Combines a name and a photo into a ChatInfo, usable as a two-source RxJava combiner.
 */
package app.call.group

import android.graphics.Bitmap
import app.call.group2.ChatInfo
import io.reactivex.functions.BiFunction

object ContactCreator : BiFunction<String, Bitmap, ChatInfo> {
    override fun apply(name: String, photo: Bitmap) = ChatInfo(name, photo)
}
