/*
 * Turns About screen actions into view calls: each page method joins basePath with a fixed file
 * name, and technical info is fetched on a background scheduler and delivered on the main thread.
 */
package app.about

import app.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AboutPresenterImpl : BasePresenter<AboutView, TechnicalInfoProvider>(), AboutPresenter {

    @JvmField
    var basePath: String = ""

    override fun sendEmail(email: String) {
        view.openMailApp("mailto:$email")
    }

    override fun openAbout() {
        view.openWebPage("$basePath/about_messenger.html")
    }

    override fun openPrivacyPolicy() {
        view.openWebPage("$basePath/privacy_policy.html")
    }

    override fun openFaq() {
        view.openWebPage("$basePath/faq.html")
    }

    override fun loadTechnicalInfo() {
        val disposable = interactor.getTechnicalInfo()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showTechnicalInfo, Timber::e)
        trackDisposable(disposable)
    }

    override fun setBasePath(path: String) {
        basePath = path
    }
}
