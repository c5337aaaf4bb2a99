/*
 * RxJava mapping function that reduces a messages-deleted event to the list of deleted message ids
 * it carries.
 */
package app.chat.presenter

import com.taldanex.apigen.iface.ChatsManager
import io.reactivex.functions.Function
import java.util.ArrayList

object DeletedMessageIdsMapper : Function<ChatsManager.RX_messagesDeleted, ArrayList<Long>> {
    override fun apply(result: ChatsManager.RX_messagesDeleted): ArrayList<Long> {
        return result.messagesIds
    }
}
