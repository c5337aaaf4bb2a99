/*
 * Base holder for media message rows. It adds two helpers, called by subclasses from their bind,
 * that decide from a message's errorCode whether a sender avatar and a sender title are shown. It
 * keeps the parent ViewGroup so the avatar outline drawable can be resolved from its context.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.chat.model.ChatType2
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.util.setVisible
import com.taldanex.R

abstract class MediaMessageHolder<M : Message2>(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    onMessageClickListener: ChatListener
) : BaseMessageViewHolder<M>(parent, layout, onMessageClickListener) {

    protected val parentView: ViewGroup = parent

    /**
     * Only for Group is the container shown, the bitmap set and the outline background applied;
     * clipToOutline then crops the bitmap to that background's shape. Any other value just hides
     * the container.
     */
    fun bindAvatar(view: View, imageView: ImageView, item: Message2) {
        if (item.errorCode == ChatType2.Group) {
            setVisible(view, true)
            imageView.setImageBitmap(item.image)
            imageView.background = ContextCompat.getDrawable(
                parentView.context,
                R.drawable.shape_avatar_outline
            )
            imageView.clipToOutline = true
        } else {
            setVisible(view, false)
        }
    }

    /**
     * Group and Channel show the sender name; any other value hides the view and leaves its old
     * text in place.
     */
    fun bindTitle(textView: TextView, item: Message2) {
        if (item.errorCode != ChatType2.Group &&
            item.errorCode != ChatType2.Channel
        ) {
            setVisible(textView, false)
        } else {
            setVisible(textView, true)
            textView.text = item.sender
        }
    }
}
