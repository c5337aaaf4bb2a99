/*
 * Exposes a static create() that returns a new CommentChatProfileFragment.
 */
package app.chat.cyrimex

abstract class ChatIVFactory {
    companion object {

        @JvmStatic
        fun create() : CommentChatProfileFragment {
            return CommentChatProfileFragment()
        }
    }
}
