/*
 * Callbacks the presenter uses to set the toolbar title and to reload the visible tab.
 */
package app.di.feed

import app.base.SecureView

interface ForwardView : SecureView {

    fun setShareContentTitle()
    fun setForwardToolbarTitle()
    fun setShareContactToolbarTitle()
    fun onPageChanged()
}
