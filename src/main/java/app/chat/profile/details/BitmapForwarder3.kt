/*
 * Forwards each bitmap received from an Rx stream to the view's avatar.
 */
package app.chat.profile.details

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

class BitmapForwarder3(val view: BaseView) : Consumer<Bitmap> {
    override fun accept(t: Bitmap) {
        view.showAvatar(t)
    }
}
