/*
 * Copies a base message and adds its text and a silent flag.
 */
package app.messages.webpage

class TextMessage(baseMessage: Message2,
                  val text: String,
                  val isSilent: Boolean) : Message2(baseMessage)
