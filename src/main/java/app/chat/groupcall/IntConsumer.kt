/*
 * Forwards each emitted Int to the view's showParticipantCount, as an Rx Consumer.
 */
package app.chat.groupcall

import io.reactivex.functions.Consumer

class IntConsumer(val view: GroupChatView) : Consumer<Int> {

    override fun accept(count: Int) {
        view.showParticipantCount(count)
    }
}
