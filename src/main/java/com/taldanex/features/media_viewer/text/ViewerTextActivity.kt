/*
 * Shows a file's text on its own screen. onCreate sets up the toolbar, then passes the file URI
 * string from the starting intent to the presenter. The FileTextView callbacks setTitle and
 * setText put a name in the toolbar and text in the message view.
 */
package com.taldanex.features.media_viewer.text

import android.os.Bundle
import android.widget.TextView
import app.resources.ResourceIds
import app.base3.BaseActivity
import app.feature.filetext.FileTextPresenterContract
import app.feature.filetext.FileTextView
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

class ViewerTextActivity() : BaseActivity<FileTextPresenterContract>(), FileTextView {

    override val layoutResId: Int = R.layout.activity_viewer_text

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        // The "fileURI" extra is required; the !! throws if the starting intent lacks it.
        val fileUri: String = intent.getStringExtra("fileURI")!!

        presenter.loadFileName(fileUri)
    }

    fun setupToolbar() {
        // The close button finishes this screen, and the subtitle is hidden so the toolbar shows
        // only the title.
        findViewById<CustomToolbar>(ResourceIds.toolbar).setupCloseButton(true) {
            finish()
        }
        findViewById<CustomToolbar>(ResourceIds.toolbar).hideSubtitle()
    }

	override fun setTitle(fileName: String) {
	    findViewById<CustomToolbar>(ResourceIds.toolbar).setToolbarTitle(fileName)
    }

    override fun setText(text: String) {
        findViewById<TextView>(ResourceIds.textMessage).text = text
    }
}
