/*
 * Rx action that, on each run, loads the name on the single scheduler and shows it through
 * showPhone on the main thread.
 */
package app.contact

import io.reactivex.functions.Consumer
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class NameLoadAction(private val presenter: ProfilePresenter) : Action {

	override fun run() {
		val name = presenter.interactor.getName()
				.subscribeOn(Schedulers.single())
				.observeOn(AndroidSchedulers.mainThread())
		val view = presenter.view
		val disposable = name.subscribe(Consumer<String> { view.showPhone(it) },
				Consumer<Throwable> { Timber.e(it) })
		// A failed load is only logged, and the presenter keeps the subscription.
		presenter.trackDisposable(disposable)
	}
}
