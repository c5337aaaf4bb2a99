/*
 * Reduces a closed-and-deleted chat event to its chat id for an Rx map.
 */
package app.chat.adapter

import com.taldanex.apigen.iface.ChatsManager

object ChatClosedIdMapper2 : io.reactivex.functions.Function<ChatsManager.RX_chatClosedAndDeleted, Long> {
    override fun apply(it: ChatsManager.RX_chatClosedAndDeleted): Long {
        return it.chatId
    }
}
