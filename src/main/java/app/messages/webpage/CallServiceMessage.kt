/*
 * Service message for a call: the type is fixed to CallService, and it adds the call result and
 * duration.
 */
package app.messages.webpage

import app.chat.model.MessageServiceType
import com.taldanex.apigen.enums.CallResult

class CallServiceMessage(baseMessage: Message2,
                         val callResult: CallResult,
                         val callDuration: Int
) : ServiceMessage(baseMessage, MessageServiceType.CallService)
