/*
 * MediaEditorView plus loading, feature-state and last-seen display calls.
 */
package app.privatechat.factory

import app.chat.presenter.MediaEditorView

interface PrivateChatView : MediaEditorView {

    fun showLoading2()

    fun setFeatureEnabled(enabled: Boolean)

    fun hideLoading3()

    fun showLastSeen(lastSeen: Long)
}
