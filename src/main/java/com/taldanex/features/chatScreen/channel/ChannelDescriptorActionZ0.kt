/*
 * Callable as a plain () -> Unit that hands the message's messageId to onMessageDeleteClick; the
 * cast throws unless the presenter is a ChannelChatRouter.
 */
package com.taldanex.features.chatScreen.channel

import app.chat.channel.ChannelChatRouter
import app.messages.webpage.Message2

class ChannelDescriptorActionZ0(val activity: ChannelChatActivity, val message: Message2) : () -> Unit {
    fun execute() {
        (activity.presenter as ChannelChatRouter).onMessageDeleteClick(message.messageId)
    }

    override fun invoke() {
        execute()
    }
}
