/*
 * Base for injected activities that ties a presenter to the activity lifecycle and falls back to a
 * restart when the core stops answering. onCreate sets the layout and calls
 * presenter.onViewInitialized, which may request the secure window flag. Pause and stop reach the
 * presenter only while the core is available or the subclass can run without it. handleCoreDeath
 * checks the stored dying state and then calls crashAndRestart, which schedules one launch of
 * LaunchScreenActivity and kills the process. The companion flags are shared by every activity in
 * the process, so only the first caller takes each one-time step.
 */
package app.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.prefs.AppSettings
import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.features.launch_screen.LaunchScreenActivity
import com.taldanex.utils.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity<P : Presenter> : DaggerAppCompatActivity(), SecureView, CoroutineScope {

    companion object {
        /**
         * True once the fallback has started in this process, or in an earlier one, because
         * loadDyingState reads it from preferences.
         */
        private val isDying = AtomicBoolean(false)
        private val dyingStateLoaded = AtomicBoolean(false)
        /**
         * Lets only the first crashAndRestart call in the process schedule the relaunch alarm.
         */
        private val restartScheduled = AtomicBoolean(false)
    }

    /**
     * Cancelled in onDestroy, so coroutines started through this activity end with it.
     */
    private val scope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    protected fun isCoreAvailable(): Boolean {
        // For example, a subclass whose canRunWithoutCore returns true gets true here without
        // ApiManager being asked.
        return if (canRunWithoutCore()) true else ApiManager.areCoreAlive()
    }

    /**
     * Must be set before onCreate reaches presenter.onViewInitialized, or the lateinit access
     * throws.
     */
    lateinit var presenter: P
    protected lateinit var activityHelper: AppSettings
    /**
     * Counts launches with request codes 1, 3, 4 and 5; BaseFragment adds its launches to the
     * host's count as well.
     */
    var activityResultCount: Int = 0

    abstract val layoutResId: Int

    open fun canRunWithoutCore(): Boolean {
        return false
    }

    override fun applySecureFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    open fun restartApp() {
        val intent = Intent(this, LaunchScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Never returns, because crashAndRestart ends the process. If the stored flag was already set,
     * the preferences step is skipped and the restart follows directly.
     */
    fun handleCoreDeath() {
        Timber.d("Core is dead. We are dying here!!! Fallback!!! Fallback!!!")
        loadDyingState()
        if (isDying.compareAndSet(false, true)) {
            val pref = this.getPreferences(MODE_PRIVATE)
            val timesDying =
                pref.getInt("DyingContiniouslyTimes", 0)
            // For example, a stored count of 3 quits without a restart, while 0 to 2 go on to the
            // restart.
            if (timesDying > 2) {
                // Too many fallbacks in a row: quit without scheduling a restart
                finishAffinity()
                exitProcess(0)
            }
            // Stores the flag so that the next process's loadDyingState starts with isDying true.
            pref.edit().putBoolean("AreWeDying", true).apply()
        }
        crashAndRestart()
    }

    /**
     * Double-checked locking, so preferences are read at most once per process even if several
     * threads call in.
     */
    private fun loadDyingState() {
        if (!dyingStateLoaded.get()) {
            synchronized(dyingStateLoaded) {
                if (!dyingStateLoaded.get()) {
                    val pref = this.getPreferences(MODE_PRIVATE)
                    isDying.set(pref.getBoolean("AreWeDying", false))
                    dyingStateLoaded.set(true)
                }
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        presenter.onViewInitialized()
        ExceptionHandler.onCreateActivity(this)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_6))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExceptionHandler.onDestroyActivity(this)
        presenter.onViewDestroyed()
        scope.cancel()
    }

    protected override fun onPause() {
        super.onPause()
        ExceptionHandler.onPauseActivity(this)
        if (isCoreAvailable()) {
            presenter.onViewPaused()
        }
    }

    /**
     * Final so that subclasses cannot skip the presenter; presenter.onResume decides
     * asynchronously whether onViewResumed runs.
     */
    protected final override fun onResume() {
        super.onResume()
        ExceptionHandler.onResumeActivity(this)
        presenter.onResume(canRunWithoutCore())
    }

    protected override fun onStop() {
        super.onStop()
        if (isCoreAvailable()) {
            presenter.onViewStopped()
        }
    }

    // Counts launches made with the tracked request codes; not one made once stopped (from the permission screen's
    // answer): onActivityStopped ran before it and added nothing for it, yet onActivityStarted would take it off
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // For example, code 2 is never counted, and code 4 is not counted while the activity is
        // only CREATED.
        if ((requestCode == 4 || requestCode == 1 || requestCode == 3 || requestCode == 5) && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activityResultCount = activityResultCount + 1
        }
        super.startActivityForResult(intent, requestCode)
    }

    protected fun crashAndRestart(): Nothing {
        if (restartScheduled.compareAndSet(false, true)) {
            val mStartActivity = Intent(this, LaunchScreenActivity::class.java)
            mStartActivity.putExtra("crash", true)
            mStartActivity.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val pi = PendingIntent.getActivity(
                this, 0, mStartActivity,
                PendingIntent.FLAG_ONE_SHOT
            )
            val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Sets an RTC alarm for the current time, so the launch screen starts almost at once
            // without waking the device.
            am[AlarmManager.RTC, System.currentTimeMillis()] = pi
        }

        // Clears the task before exiting, so the alarm's launch opens into a fresh process and a
        // new task.
        finishAffinity()

        exitProcess(0)
    }
}
