package app.contact

import g.a.e0.d_2
import o.a.a

class NameLoadAction(private val presenter: ProfilePresenter) : g.a.e0.a {

	override fun run() {
		val name = presenter.interactor.getName()
				.A(g.a.k0.a.c())
				.v(g.a.b0.c.a.a())
		val view = presenter.view
		val disposable = name.y(d_2<String> { view.showPhone(it) },
				d_2<Throwable> { a.c(it) })
		presenter.trackDisposable(disposable)
	}
}
