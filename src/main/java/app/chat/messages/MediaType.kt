/*
 * Fixed set of media kinds for a message, including UNKNOWN.
 */
package app.chat.messages

enum class MediaType {
  IMAGE, AUDIO, VIDEO, PDF, TEXT, UNKNOWN
}
