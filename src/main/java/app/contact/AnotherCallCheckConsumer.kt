package app.contact

import g.a.e0.b_2
import g.a.e0.d_2
import g.a.w
import o.a.a

class AnotherCallCheckConsumer(private val presenter: ProfilePresenter) : d_2<Boolean> {

	override fun accept(hasAnotherCall: Boolean) {
		if (hasAnotherCall) {
			presenter.view.showLoading()
		} else {
			// Load the name together with the blocked flag before deciding which dialog to show
			val disposable = w.E(presenter.interactor.getName(), presenter.interactor.isBlocked2(),
					b_2<String, Boolean, Pair<String, Boolean>> { name, isBlocked -> name to isBlocked })
					.A(g.a.k0.a.b())
					.v(g.a.b0.c.a.a())
					.y(d_2<Pair<String, Boolean>> { (name, isBlocked) ->
						if (isBlocked) presenter.view.showCredential(name)
						else presenter.view.showPhone(name)
					},
							d_2<Throwable> { a.c(it) })
			presenter.trackDisposable(disposable)
		}
	}
}
