/*
 * Rx consumer that hands each received bitmap to the view's showAvatar.
 */
package app.contact

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

class ViewBitmapConsumerZ0(private val view: ContactInfoView) : Consumer<Bitmap> {

	override fun accept(p0: Bitmap) {
		view.showAvatar(p0)
	}
}
