/*
 * View contract whose one callback shows the view pager fragment.
 */
package app.filemanager.di

import app.base.SecureView

interface FileListView : SecureView {
    fun showViewPagerFragment()
}
