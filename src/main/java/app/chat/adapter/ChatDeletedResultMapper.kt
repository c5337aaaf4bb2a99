/*
 * Turns the manager's deleted-on-other-device chat event into the app's ChatDeletedOnOtherDevice
 * model, keeping only the chat id, for use in an Rx map.
 */
package app.chat.adapter

import app.chat.model.ChatDeletedOnOtherDevice
import com.taldanex.apigen.iface.ChatsManager

object ChatDeletedResultMapper :
        io.reactivex.functions.Function<ChatsManager.RX_chatDeletedOnOtherDevice, ChatDeletedOnOtherDevice> {
    override fun apply(result: ChatsManager.RX_chatDeletedOnOtherDevice): ChatDeletedOnOtherDevice {
        return ChatDeletedOnOtherDevice(result.chatId)
    }
}
