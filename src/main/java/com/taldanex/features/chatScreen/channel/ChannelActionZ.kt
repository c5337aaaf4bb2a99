/*
 * Callable as a plain () -> Unit that hands id to onMessageDeleteClick on the activity's
 * ChannelChatRouter presenter.
 */
package com.taldanex.features.chatScreen.channel

import app.chat.channel.ChannelChatRouter

class ChannelActionZ(val activity: ChannelChatActivity, val id: Long) : () -> Unit {
    fun execute() {
        (activity.presenter as ChannelChatRouter).onMessageDeleteClick(id)
    }

    override fun invoke() {
        execute()
    }
}
