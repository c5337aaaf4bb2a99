package app.language.selector

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Gives every activity the app's language when it is created, and again when it comes back
 * after the language was changed.
 */
class LanguageSetup(
    private val applyLocale: (Activity) -> Unit,
    private val hasAppliedLocale: (Activity) -> Boolean
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        applyLocale(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (!hasAppliedLocale(activity)) applyLocale(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
