package app.contact

import android.graphics.Bitmap
import g.a.e0.d_2

class ViewBitmapConsumerZ0(private val view: ContactInfoView) : d_2<Bitmap> {

	override fun accept(p0: Bitmap) {
		view.showAvatar(p0)
	}
}
