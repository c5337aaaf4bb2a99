/*
 * Chat event meaning nothing changed; EMPTY is one shared instance.
 */
package app.chat.model

class NoChange : ChatEventBase() {
    companion object {
        val EMPTY = NoChange()
    }

}
