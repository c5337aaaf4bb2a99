package app.base

import android.widget.Toast

abstract class BaseDialogFragment<P : Presenter> : f.b.k.d_2() {

    protected lateinit var presenter: P

    protected fun showToast(message: String) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }
}
