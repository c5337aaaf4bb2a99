/*
 * Passes each emitted String to the view's showChatTitle, as an Rx Consumer.
 */
package app.chat.groupcall

import io.reactivex.functions.Consumer

class ChatTitleConsumer(val view: GroupChatView) : Consumer<String> {

    override fun accept(title: String) {
        view.showChatTitle(title)
    }
}
