package app.messages.webpage

class JsonPayloadMessage(message: Message2,
                         val name: String,
                         val json: String) : Message2(message)
