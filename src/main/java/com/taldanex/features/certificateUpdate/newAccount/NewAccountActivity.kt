/*
 * Screen with a toolbar and a recreate-container button, driven by a ConfirmAccountPresenter: a
 * tap goes to presenter.onResendCodeClicked, and the presenter's showResendCodeEnabled callback
 * opens RecreateContainerActivity.
 */
package com.taldanex.features.certificateUpdate.newAccount

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.resources.ResourceIds
import app.base.BaseActivity
import app.confirm.account.contract.ConfirmAccountPresenter
import app.confirm.account.contract.ConfirmAccountView
import app.util.setOnClick
import com.taldanex.R
import com.taldanex.features.recreateContainerScreen.RecreateContainerActivity
import com.taldanex.ui.view.CustomToolbar

class NewAccountActivity : BaseActivity<ConfirmAccountPresenter>(), ConfirmAccountView {

    override val layoutResId: Int
        get() = R.layout.activity_certificate_new_account

    override fun showResendCodeEnabled() {
        // This screen is not finished, so going back from RecreateContainerActivity returns here.
        startActivity(Intent(this, RecreateContainerActivity::class.java))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the fade back animations replace the default closing transition.
        overridePendingTransition(R.anim.fade_enter_back, R.anim.fade_exit_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    fun setupToolbar() {
        findViewById<CustomToolbar>(ResourceIds.toolbar)
            .setupBackNavigation(true) { onBackPressed() }

        findViewById<CustomToolbar>(ResourceIds.toolbar)
            .setToolbarTitle(getString(R.string.title_about_new_taldanex_account))

        findViewById<Button>(ResourceIds.buttonRecreateContainer).setOnClick {
            presenter.onResendCodeClicked()
        }

    }

}
