/*
 * Copies a base message and adds a command name and a payload string.
 */
package app.messages.webpage

class JsonPayloadMessage(message: Message2,
                         val commandName: String,
                         val payload: String) : Message2(message)
