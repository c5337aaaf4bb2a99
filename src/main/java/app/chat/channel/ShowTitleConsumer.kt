/*
 * Shows each received string on the view as the channel title.
 */
package app.chat.channel

import io.reactivex.functions.Consumer

class ShowTitleConsumer (val view: ChannelChatView) : Consumer<String> {
    override fun accept(item: String) = view.showChannelTitle(item)

}
