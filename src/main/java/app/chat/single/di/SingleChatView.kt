/*
 * Adds single-chat display calls to MediaEditorView, covering range, block, file, mute, title,
 * online status, preview and subscription state, plus an action that runs after confirmation.
 */
package app.chat.single.di

import app.chat.presenter.MediaEditorView

interface SingleChatView : MediaEditorView {

    fun showMessageRange(from: Long, to: Long)

    fun setFeatureEnabled(enabled: Boolean)

    fun setBlocked(blocked: Boolean)

    fun showFileSent(fileName: String, path: String)

    fun showLoading3()

    fun showFileName(name: String)

    fun setMuted2(muted: Boolean)

    fun showTitle(title: String)

    fun setOnline(online: Boolean)

    fun showStatus(status: String)

    fun showPreview(text: String)

    fun confirmAction(message: String, action: () -> Unit)

    fun showAlertNeedBuySubscription()
}
