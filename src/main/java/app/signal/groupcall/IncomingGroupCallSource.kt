/*
 * Turns the gateway's incoming-call events into SignalGroupCall values, for group chats only. Each
 * event moves to Schedulers.single() and is reduced to its chat id. It is kept only if the call
 * still exists and the synchronous chat type lookup returns Group. It is then wrapped as an
 * incoming SignalGroupCall.
 */
package app.signal.groupcall

import app.base.BaseGatewayScope
import app.chat.adapter.ChatGatewayImpl
import app.chat.model.CoreChatType
import app.chat.model.CoreChatTypeInfo
import app.signal.call.CallSingleType
import com.taldanex.apigen.iface.CallsManager
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class IncomingGroupCallSource : BaseGatewayScope(), GroupCallSource {
    override fun signalIncomingCall(): Observable<SignalGroupCall> {
        return gateway
            .callsManager
            .rx_incomingCall()
            .observeOn(Schedulers.single())
            .map(IncomingCallToChatId)
            .filter {
                val stillExists = gateway.callsManager.checkCallStillExists(it)

                // The chat type is only looked up while the call still exists
                stillExists && getChatTypeInfo(it).chatType == CoreChatType.Group
            }
            .map(ChatIdToGroupCall)
    }

    private object IncomingCallToChatId : Function<CallsManager.RX_incomingCall, Long> {
        override fun apply(t: CallsManager.RX_incomingCall): Long {
            return t.chatId
        }
    }

    private object ChatIdToGroupCall : Function<Long, SignalGroupCall> {
        override fun apply(t: Long): SignalGroupCall {
            return SignalGroupCall(t, CallSingleType.Incoming)
        }
    }

    /**
     * Builds the full chat type info from one synchronous result, though the filter reads only
     * chatType.
     */
    private fun getChatTypeInfo(chatId: Long): CoreChatTypeInfo {
        val chatTypeResult = gateway.chatsManager.getChatTypeV2Sync(chatId)
        val chatType = ChatGatewayImpl.mappers.mapChatTypeResult(chatTypeResult)
        val properties = ChatGatewayImpl.mappers.mapChatProperties(chatTypeResult.properties)
        return CoreChatTypeInfo(chatType, properties)
    }
}
