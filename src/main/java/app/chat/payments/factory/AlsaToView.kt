/*
 * Presenter contract that lets the payment chat screen send pay and help messages.
 */
package app.chat.payments.factory

import app.chat.presenter.MediaListView

interface AlsaToView: MediaListView {

    fun sendPayMessage(message: String)

    fun sendHelpMessage(message: String)
}
