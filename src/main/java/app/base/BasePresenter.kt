/*
 * Base presenter that links a view and an interactor and owns the RxJava subscriptions and
 * coroutine jobs started for that view. Subscriptions go into a CompositeDisposable and jobs into
 * a list. disposeAll clears both when the view is destroyed, or when an activity view is created.
 * A disposed composite is replaced on the next add, so work can resume after a teardown. Resume
 * first asks whether the core is alive and only then calls onViewResumed.
 */
package app.base

import android.app.Activity
import app.container.AccountApi
import app.di.context2.Navigator
import app.di.context3.PermissionRequester
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import timber.log.Timber

abstract class BasePresenter<V : SecureView, I : Interactor> : Presenter, CoroutineScope {

    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    lateinit var view: V
    lateinit var interactor: I
    lateinit var navigator: Navigator
    protected lateinit var permission: PermissionRequester
    protected lateinit var gateway: AccountApi

    protected var disposables: CompositeDisposable = CompositeDisposable()
    val exceptionHandler: CoroutineExceptionHandler

    private val jobs: MutableList<Job> = ArrayList<Job>()

    init {
        this.exceptionHandler = PresenterExceptionHandler()
    }

    override fun onViewInitialized() {
        // FLAG_SECURE blocks screenshots and screen recording whenever the toggle disallows
        // capture.
        if (!interactor.isScreenCaptureEnabled()) {
            view.applySecureFlag()
        }
    }

    override fun onResume(canLiveWithoutCore: Boolean) {
        // For example, if canLiveWithoutCore is false and the core reports false, onViewResumed is
        // skipped; errors are only logged. Keeping the subscription lets disposeAll cancel a check
        // that is still pending.
        val d = interactor.areCoreAlive()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { areCoreAlive -> if (canLiveWithoutCore || areCoreAlive) onViewResumed() },
                { error -> Timber.e(error) }
            )
        d.autoDispose()
    }

    override fun onViewCreated() {
        // Only activity views drop earlier subscriptions on creation; fragment views keep theirs.
        if (view is Activity) {
            disposeAll()
        }
    }

    override fun onViewDestroyed() {
        disposeAll()
    }

    fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable would dispose anything added to it at once, so a fresh
        // one is created.
        if (disposables.isDisposed()) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    fun trackDisposable(disposable: Disposable) = addDisposable(disposable)

    /**
     * The extension and the member trackDisposable compile to the same JVM signature, so one of
     * them needs another JVM name.
     */
    @JvmName("trackDisposableExt")
    protected fun Disposable.trackDisposable() = autoDispose()

    @JvmName("addJobOf")
    fun addJob(job: Job) = job.addJob()

    /**
     * Jobs that are already finished or cancelled are not stored.
     */
    fun Job.addJob() {
        if (isActive) {
            jobs.add(this)
        }
    }

    @JvmName("autoDisposeOf")
    protected fun autoDispose(disposable: Disposable) = disposable.autoDispose()

    fun Disposable.autoDispose() {
        if (disposables.isDisposed()) {
            disposables = CompositeDisposable()
        }
        disposables.add(this)
    }

    protected fun disposeAll() {
        // Disposal is permanent; a later add makes a new composite.
        disposables.dispose()

        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    protected class PresenterExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }
}
