/*
 * Base for injected dialog fragments that exposes the presenter to subclasses and releases the
 * presenter's subscriptions when the fragment is destroyed.
 */
package app.base

import android.widget.Toast
import dagger.android.support.DaggerAppCompatDialogFragment

abstract class BaseDialogFragment<P : Presenter> : DaggerAppCompatDialogFragment() {

    protected lateinit var presenter: P

    protected fun showToast(message: String) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }
}
