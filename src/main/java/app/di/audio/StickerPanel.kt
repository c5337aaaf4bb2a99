/*
 * Contract for a panel that shows stickers for a message, reports expand, show and hide changes to
 * a listener, and hands each chosen voice message to the callback set through
 * setOnStickerSelected.
 */
package app.di.audio

import app.messages.webpage.Message
import app.messages.webpage.VoiceMessage

interface StickerPanel {

    fun isReady(): Boolean

    interface StickerPanelListener {

        fun onStateChanged(expanded: Boolean)

        fun onShow()

        fun onHide()
    }

    fun reset()

    fun isVisible(): Boolean

    fun isExpanded(): Boolean

    fun setEnabled(isEnabled: Boolean)

    fun showStickers(message: Message?,
                     stickerPanelListener: StickerPanelListener,
                     screenPriority: Int,
                     anotherScreenMessages: List<Message>)

    fun animateScroll(fraction: Float, viewHeight: Long)

    fun setOnStickerSelected(param: (VoiceMessage) -> Unit)
}
