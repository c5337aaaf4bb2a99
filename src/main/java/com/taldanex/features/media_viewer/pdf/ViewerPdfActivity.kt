/*
 * Displays a PDF from the fileURI extra in a PDFView with a light grey background, a scroll handle
 * and spacing of 10 between pages. The activity is its own load, page-change and page-error
 * listener: loading and page changes are only logged, while a page that fails to render shows a
 * toast with its index. Back navigation on the custom toolbar and the file name lookup both go
 * through the presenter, and setTitle writes a title into that toolbar.
 */
package com.taldanex.features.media_viewer.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import com.github.barteksc.pdfviewer.PDFView
import app.resources.ResourceIds
import app.base3.BaseActivity
import app.base3.BaseView
import app.feature.filename.FileNameView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import timber.log.Timber

class ViewerPdfActivity :
    BaseActivity<BaseView>(),
    FileNameView,
    OnPageChangeListener,
    OnLoadCompleteListener,
    OnPageErrorListener
{

    override val layoutResId: Int get() {
        return R.layout.activity_viewer_pdf
    }

    // Parsed in onCreate before setupPdfView reads it, so it is set before any use in this class.
    lateinit var fileUri: Uri
    // Never changed in this class, so the document always opens at page index 0.
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileUri = Uri.parse(intent.getStringExtra("fileURI"))
        setupPdfView()
    }

    private fun setupPdfView() {
        setupToolbar()
        findViewById<PDFView>(ResourceIds.pdfView).setBackgroundColor(Color.LTGRAY)
        // configure the document view and start loading it
        findViewById<PDFView>(ResourceIds.pdfView).fromUri(fileUri)
            .defaultPage(currentPage)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this)
            .load()

        presenter.loadFileName(fileUri.toString())
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<CustomToolbar?>(ResourceIds.toolbar))
        findViewById<CustomToolbar>(ResourceIds.toolbar)
            .setupBackNavigation(true) {
            presenter.onCloseRequested()
        }
    }

    override fun loadComplete(nbPages: Int) {
        Timber.d("loadComplete pages:${nbPages}")
    }

    override fun setTitle(title: String) {
        findViewById<CustomToolbar>(ResourceIds.toolbar).setToolbarTitle(title)
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        Timber.d("onPageChanged page:$page and pageCount:$pageCount")
    }

    override fun onPageError(page: Int, t: Throwable?) {
        // The failing page index from the viewer is formatted into the message; the throwable is
        // neither shown nor logged.
        showToast(String.format(getString(R.string.viewer_pdf_error_load_page), page))
    }

    companion object {
        fun start(context: Context, fileUri: Uri) {
            val intent = Intent(context, ViewerPdfActivity::class.java)
            // The URI is sent as a string and parsed back with Uri.parse in onCreate.
            intent.putExtra("fileURI", fileUri.toString())
            context.startActivity(intent)
        }
    }
}
