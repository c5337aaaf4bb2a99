/*
 * View contract for the payment bot chat that adds showAlsaTo and hideAlsaTo to the media editor
 * view.
 */
package app.chat.payments.factory

import app.chat.presenter.MediaEditorView

interface AlsaToScreen: MediaEditorView {

    fun showAlsaTo()

    fun hideAlsaTo()
}
