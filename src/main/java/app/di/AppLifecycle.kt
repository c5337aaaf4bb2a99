/*
 * Follows how many activities are started, so it can tell the shared service info manager when the
 * app enters the foreground or the background. The count rises in onActivityStarted and falls in
 * onActivityStopped. Leaving zero triggers inForeground, and reaching zero triggers inBackground.
 * That call happens at once, or after a countdown when the root fragment of SingleActivity is
 * visible, and any start cancels a pending countdown. Coroutines run in a MainScope and report
 * failures through ExceptionLogger.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.api.awaitDidEnterBackground
import app.api.awaitDidEnterForeground
import app.base.BaseActivity
import app.container.AccountApi
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.features.single.SingleActivity
import kotlinx.coroutines.*
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class AppLifecycle : Application.ActivityLifecycleCallbacks, CoroutineScope {

    private var startedCount: Int = 0
    private val scope = MainScope()

    /**
     * The lazy delegate asks AppLoader.component for the AccountApi on first use only.
     */
    private val componentHolder: AccountApi by lazy(ComponentLoader())
    private val exceptionHandler = ExceptionLogger()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Starting any activity cancels a pending countdown, so coming back within it keeps
        // inBackground from firing.
        job.cancel()
        if (activity is BaseActivity<*>) {
            if (activity.activityResultCount > 0) {
                // Takes back the amount that onActivityStopped kept on the count for this
                // activity.
                startedCount -= activity.activityResultCount // offsets the count added in onActivityStopped
                activity.activityResultCount--
            }
        }
        if (startedCount++ == 0) inForeground(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity<*>) {
            // An activity that needs the core restarts the app whenever the core is not alive at
            // resume.
            if (!activity.canRunWithoutCore() && !ApiManager.areCoreAlive())
                activity.restartApp()
            if (activity.activityResultCount > 0) activity.activityResultCount--
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    private var job: Job = Job()

    override fun onActivityStopped(activity: Activity) {
        if (activity is BaseActivity<*>) {
            // A stopped activity with results pending keeps the count raised: with one activity
            // and a result count of 1, stopping gives 1 + 1 - 1 = 1, so no background call.
            startedCount += activity.activityResultCount
        }
        // This is false when the activity is not a SingleActivity, or when no fragment has the
        // root tag.
        val unloadEarly = activity is SingleActivity && activity.supportFragmentManager
            .findFragmentByTag(SingleActivity.rootTag())?.isVisible ?: false

        --startedCount
        if (unloadEarly && startedCount == 0) {
            // count down before going to background while the root fragment is visible
            job.cancel()
            job = launch(Dispatchers.Default) {
                // This is 1201 one-second delays, about twenty minutes, before inBackground runs.
                for (i in 1200 downTo 0) {
                    delay(1000)
                    Timber.d("Countdown to background $i")
                }
                inBackground()
            }
        } else if (startedCount == 0) {
            job.cancel()
            inBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    private fun inBackground() {
        launch(exceptionHandler) {
            withContext(Dispatchers.Default) {
                componentHolder.serviceInfoManager.awaitDidEnterBackground()
            }
        }
    }

    private fun inForeground(activity: Activity) {
        launch(exceptionHandler) {
            val didEnterForeground = withContext(Dispatchers.Default) {
                componentHolder.serviceInfoManager.awaitDidEnterForeground()
            }
            // If the foreground call reports false, an activity that needs the core restarts the
            // app.
            if (!didEnterForeground && activity is BaseActivity<*>) {
                if (!activity.canRunWithoutCore())
                    activity.restartApp()
            }
        }
    }

    /**
     * Launches with no dispatcher therefore run on the main thread of the MainScope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
