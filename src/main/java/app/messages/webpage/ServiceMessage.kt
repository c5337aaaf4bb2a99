/*
 * Copies a base message, then its init block overwrites the copied serviceType with the type
 * passed in.
 */
package app.messages.webpage

import app.chat.model.MessageServiceType

open class ServiceMessage(baseMessage: Message2,
                          serviceMessageType: MessageServiceType) : Message2(baseMessage) {

    init {
        this.serviceType = serviceMessageType
    }

}
