/*
 * Shows each received string on the view as the channel name.
 */
package app.chat.channel

import io.reactivex.functions.Consumer

class SendTextConsumer (val view: ChannelChatView) : Consumer<String> {
    override fun accept(item: String) = view.showChannelName(item)

}
