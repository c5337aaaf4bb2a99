/*
 * Base for injected fragments that forwards lifecycle callbacks to the presenter only while the
 * core is reachable or the host activity can run without it. The decision reuses the host
 * BaseActivity's canRunWithoutCore, and counted result requests are added to the host rather than
 * to the fragment.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.taldanex.apigen.iface.ApiManager
import dagger.android.support.DaggerFragment

abstract class BaseFragment<P : Presenter> : DaggerFragment(), FragmentView {

    lateinit var presenter: P

    override fun applySecureFlag() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    protected open fun showToast(message: String) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    override fun onPause() {
        super.onPause()
        if (isCoreAvailable()) {
            presenter.onViewPaused()
        }
    }

    final override fun onResume() {
        super.onResume()
        // Unlike the activity, the core is checked here synchronously, not through
        // presenter.onResume.
        if (isCoreAvailable()) {
            presenter.onViewResumed()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isCoreAvailable()) {
            presenter.onViewStopped()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCoreAvailable()) {
            presenter.onViewCreated()
        }
    }

    protected fun isCoreAvailable(): Boolean {
        return if (canActivityRunWithoutCore()) true else ApiManager.areCoreAlive()
    }

    protected fun canActivityRunWithoutCore(): Boolean {
        // A detached fragment has a null activity and counts as able to run without the core; a
        // host that is not a BaseActivity makes the cast throw.
        val parent = this.getActivity() as BaseActivity<*>?
        return parent?.canRunWithoutCore() ?: true
    }

    // Counts launches made with the tracked request codes on the host activity
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (requestCode == 4 || requestCode == 1 || requestCode == 3 || requestCode == 5) {
            // Throws if the fragment is detached or hosted by another activity type; unlike the
            // activity version, there is no lifecycle-state check.
            val parent = requireActivity() as BaseActivity<*>
            parent.activityResultCount = parent.activityResultCount + 1
        }
        super.startActivityForResult(intent, requestCode)
    }
}
