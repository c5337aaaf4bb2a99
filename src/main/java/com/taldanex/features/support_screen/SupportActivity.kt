package com.taldanex.features.support_screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import app.about.AboutPresenter
import app.about.AboutView
import app.about.asset.AssetUrls
import app.base.BaseActivity
import app.chat.model.TechnicalInfo
import app.dialog.TechnicalInfoDialog
import app.prefs.AppSettings
import app.resources.ResourceIds
import app.util.onClick
import com.taldanex.R
import com.taldanex.features.support_screen.web_view.WebActivity
import com.taldanex.ui.view.CustomToolbar
import javax.inject.Inject

/**
 * Support screen: about, privacy policy and FAQ pages, support e-mail and technical info.
 */
class SupportActivity : BaseActivity<AboutPresenter>(), AboutView {

    @Inject
    lateinit var presenter2: AppSettings

    override val layoutResId = R.layout.support_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setBasePath(AssetUrls.getBaseUrl() + presenter2.language.language)
        findViewById<CustomToolbar>(ResourceIds.toolbar).run {
            setToolbarTitle(getString(R.string.support_title))
            setupBackNavigation(true) { onBackPressed() }
        }
        findViewById<TextView>(ResourceIds.textAboutTaldanex).onClick { presenter.openAbout() }
        findViewById<TextView>(ResourceIds.textPrivacyPolicy).onClick { presenter.openPrivacyPolicy() }
        findViewById<TextView>(ResourceIds.textFaq).onClick { presenter.openFaq() }
        findViewById<TextView>(R.id.textSupportEmail).onClick { presenter.sendEmail(getString(R.string.support_email)) }
        findViewById<TextView>(ResourceIds.textTechnicalInfo).onClick { presenter.loadTechnicalInfo() }
    }

    override fun openMailApp(mailTo: String) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)))
    }

    override fun openWebPage(url: String) {
        startActivity(Intent(this, WebActivity::class.java).putExtra("intent_address", url))
    }

    override fun showTechnicalInfo(info: TechnicalInfo) {
        TechnicalInfoDialog.newInstance(info).show(supportFragmentManager, "technical_info")
    }
}
