package app.contact

import g.a.e0.d_2
import o.a.a

object ThrowableLoggerO0 : d_2<Throwable> {

	override fun accept(e: Throwable) {
		a.c(e)
	}
}
