package app.di.feed.recycler

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		o.a.a.c(t)
	}
}
