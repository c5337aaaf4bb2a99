/*
 * Reacts to whether another call is present: if so it only shows loading. Otherwise it zips the
 * name and blocked flag, which emits only once both succeed, and shows a credential or phone
 * dialog with that name. If either fails, the error is only logged and no dialog appears.
 */
package app.contact

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.Single
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AnotherCallCheckConsumer(private val presenter: ProfilePresenter) : Consumer<Boolean> {

	override fun accept(hasAnotherCall: Boolean) {
		if (hasAnotherCall) {
			presenter.view.showLoading()
		} else {
			// Load the name together with the blocked flag before deciding which dialog to show
			val disposable = Single.zip(presenter.interactor.getName(), presenter.interactor.isBlocked(),
					BiFunction<String, Boolean, Pair<String, Boolean>> { name, isBlocked -> name to isBlocked })
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(Consumer<Pair<String, Boolean>> { (name, isBlocked) ->
						if (isBlocked) presenter.view.showCredential(name)
						else presenter.view.showPhone(name)
					},
							Consumer<Throwable> { Timber.e(it) })
			// Both loads run on the io scheduler and deliver on the main thread; the presenter
			// keeps the subscription.
			presenter.trackDisposable(disposable)
		}
	}
}
