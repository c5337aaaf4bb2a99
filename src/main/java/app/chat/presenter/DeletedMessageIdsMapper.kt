package app.chat.presenter

import com.taldanex.apigen.iface.ChatsManager
import g.a.e0.f_2
import java.util.ArrayList

object DeletedMessageIdsMapper : f_2<ChatsManager.RX_messagesDeleted, ArrayList<Long>> {
    override fun apply(result: ChatsManager.RX_messagesDeleted): ArrayList<Long> {
        return result.messagesIds
    }
}
