/*
 * A chat screen that handles presenter callbacks by: setting the title to the private-message
 * string, setting the favorites avatar, opening FileManagerActivity for a chat id, and adding a
 * clear-history toolbar item when the feature is enabled. It also keeps the mute and unmute items
 * hidden. Back press and overlay dismissal set an OK result with the incoming chat_id first.
 */
package com.taldanex.features.chatScreen.private_chat

import android.app.Activity
import android.content.Intent
import app.resources.ResourceIds
import app.chat.presenter.BaseChatActivity
import app.privatechat.factory.PrivateChatScreen
import app.privatechat.factory.PrivateChatView
import app.util.ViewUtils
import com.taldanex.R
import com.taldanex.features.fileManager.FileManagerActivity
import com.taldanex.ui.view.CustomToolbar

class PrivateChatActivity : BaseChatActivity<PrivateChatScreen>(), PrivateChatView {

    override fun showLastSeen(chatId: Long) {
        // Opens FileManagerActivity for the given chat id.
        val intent = Intent(this, FileManagerActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        // When false nothing is added. Each true call adds one more clear-history item.
        if (enabled) {
            findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(
                R.string.menu_clear_history, onClick = {
                    presenter.clearHistory()
                })
        }
    }

    override fun setGridVisible(visible: Boolean) {
        // Both items are hidden whatever the argument.
        ViewUtils.setVisible(menuMute, false)
        ViewUtils.setVisible(menuUnmute, false)
    }

    override fun showLoading2() {
        setChatTitle(getString(R.string.private_message))
    }

    override fun hideLoading3() {
        setFavoritesAvatar()
    }

    override fun onBackPressed() {
        setResultChatId()
        super.onBackPressed()
    }

    override fun dismissOverlay() {
        setResultChatId()
        super.dismissOverlay()
    }

    fun setResultChatId() {
        // Echoes the incoming chat_id; a missing extra yields -1.
        setResult(
            Activity.RESULT_OK, Intent().putExtra(
                "chat_id", intent.getLongExtra("chat_id", -1)
            )
        )
    }
}
