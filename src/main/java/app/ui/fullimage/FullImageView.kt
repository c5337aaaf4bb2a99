/*
 * Callbacks the full-image presenter uses for save feedback and for toggling the save text.
 */
package app.ui.fullimage

import app.base.FragmentView

internal interface FullImageView : FragmentView {
    fun showErrorNotSaved()
    fun showMessageSaveSuccess()
    fun hideTextSaveToGallery()
    fun showTextSaveToGallery()
}
