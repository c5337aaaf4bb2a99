/*
 * Declares callbacks for actions on chat messages; ChatListFactory.createPresenter passes an
 * implementation to MessageAdapter. Implementers must supply every method except onScrollEnd.
 */
package app.chat.presenter

import app.messages.webpage.ContactMessage
import app.messages.webpage.FileMessage
import app.messages.webpage.FileThumbMessage
import app.messages.webpage.Message2
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.WebPageMessage

interface ChatListener {

	fun onAlertClick(message: ContactMessage)

	fun onAvatarClick(contactId: Long)

	fun onMediaClick(message: FileMessage)

	fun onRangeChanged(txtOffset: Long, imgOffset: Long)

	fun onChatClick(contactId: Long)

	/**
	 * This is the only member with a default body, so it does nothing unless overridden.
	 */
	fun onScrollEnd() {}

	fun onSeekTo(seek: Float, duration: Long)

	fun onScrollStart()

	fun onLinkClick(message: FileThumbMessage)

	fun onFileClick(message: MiniBubbleMessage)

	/**
	 * This is the only callback that returns a value, a Boolean handed back to its caller.
	 */
	fun onMessageAction(message: Message2) : Boolean

	fun onMessageDelete(message: Message2)

	fun onMessageReply(message: Message2)

	fun onMessageLongClick2(message: Message2, position: Int)

	fun onMediaDownload(message: WebPageMessage)

	fun onMentionClick(uid: String, messageId: Long)

}
