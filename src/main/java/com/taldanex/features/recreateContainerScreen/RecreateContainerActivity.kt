/*
 * Hosts the screen for recreating a container and acts as its presenter's view. setupViews binds
 * the toolbar and the single button after the layout is inflated. The overridden view methods then
 * carry out what the presenter asks for: restarting the app from its launch intent, sending a push
 * token, showing the dialog or logging an error.
 */
package com.taldanex.features.recreateContainerScreen

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.recreate.di.RecreateContainerDialogCallback
import app.recreate.di.RecreateContainerView
import app.util.onClick
import app.util.sendPushToken
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import timber.log.Timber

class RecreateContainerActivity : BaseActivity<RecreateContainerDialogCallback>(), RecreateContainerView {

    lateinit var dialogRecreateContainer: AlertDialog
    override val layoutResId: Int = R.layout.recreate_container_layout

    lateinit var buttonRecreateContainerLayout: Button
    lateinit var toolbarRecreateContainerLayout: CustomToolbar

    /**
     * Runs from onCreate after super.onCreate. The lateinit button and toolbar fields stay unset
     * until it does, so reading them earlier throws UninitializedPropertyAccessException.
     */
    fun setupViews() {
        buttonRecreateContainerLayout = findViewById(R.id.buttonRecreateContainerLayout)
        toolbarRecreateContainerLayout = findViewById(R.id.toolbarRecreateContainerLayout)
        toolbarRecreateContainerLayout.setToolbarTitle(getString(R.string.verify_container_tv_forgot_password))
        toolbarRecreateContainerLayout.setupBackNavigation(true) { onBackPressed() }
        buttonRecreateContainerLayout.onClick { presenter.onDialogCancel() }
    }

    override fun closeScreen() {
        dialogRecreateContainer.show()
    }

    /**
     * Rebuilds the app's own launch intent. CLEAR_TOP with NEW_TASK removes the activities stacked
     * above the launcher activity. When no launch activity exists, the intent is null, and this
     * screen only finishes without restarting anything.
     */
    override fun restartApp() {
        val packageManager: PackageManager = baseContext.packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage(baseContext.packageName)
        intent?.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // finish is called before startActivity, so this screen is already closing when the
        // launcher activity starts.
        finish()
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun generateNewToken() {
        sendPushToken(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun canRunWithoutCore(): Boolean {
        return true
    }

    /**
     * Only writes a debug log line, and the user sees no message.
     */
    override fun showError() {
        Timber.d("Error on recreate container")
    }
}
