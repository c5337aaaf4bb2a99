/*
 * Activity base where back presses go to the presenter; the screen closes only when the presenter
 * calls closeWithAnimation.
 */
package app.base3

import android.widget.Toast
import com.taldanex.R

abstract class BaseActivity<P> : app.base.BaseActivity<P>(), NavigableView
        where P : BaseView {
    override fun closeWithAnimation() {
        // This calls super, not this.onBackPressed, because the override would send the request
        // back to the presenter again.
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_enter_back, R.anim.fade_exit_back)
    }

    open fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    fun isNavigable(): Boolean {
        return true
    }
}
