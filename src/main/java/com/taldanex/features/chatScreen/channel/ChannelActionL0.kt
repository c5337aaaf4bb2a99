/*
 * Callable as a plain () -> Unit that hands id to onMessageDeleteClick on the activity's
 * ChannelChatRouter presenter.
 */
package com.taldanex.features.chatScreen.channel

import app.chat.channel.ChannelChatRouter

class ChannelActionL0(val activity1: ChannelChatActivity, val id: Long) : () -> Unit {
    fun execute() {
        (activity1.presenter as ChannelChatRouter).onMessageDeleteClick(id)
    }

    override fun invoke() {
        execute()
    }
}
