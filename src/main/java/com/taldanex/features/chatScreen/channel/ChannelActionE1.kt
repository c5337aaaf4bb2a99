/*
 * Callable as a plain () -> Unit that hands the message's messageId to onMessageDeleteClick; the
 * cast throws unless the presenter is a ChannelChatRouter.
 */
package com.taldanex.features.chatScreen.channel

import app.chat.channel.ChannelChatRouter
import app.messages.webpage.Message2

class ChannelActionE1(val activity1: ChannelChatActivity, val message: Message2) : () -> Unit {
    fun execute() {
        (activity1.presenter as ChannelChatRouter).onMessageDeleteClick(message.messageId)
    }

    override fun invoke() {
        execute()
    }
}
