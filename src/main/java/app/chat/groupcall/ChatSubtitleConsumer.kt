/*
 * Passes each emitted String to the view's showChatSubtitle, as an Rx Consumer.
 */
package app.chat.groupcall

import io.reactivex.functions.Consumer

class ChatSubtitleConsumer(val view: GroupChatView) : Consumer<String> {

    override fun accept(subtitle: String) {
        view.showChatSubtitle(subtitle)
    }
}
