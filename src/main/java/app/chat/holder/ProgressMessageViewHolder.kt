/*
 * Shows a loading row in the chat list, inflated from message_progress_bar; bind ignores the
 * message and payloads and only looks up the progress bar, so the indicator's look comes from the
 * layout.
 */
package app.chat.holder

import android.view.ViewGroup
import android.widget.ProgressBar
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.resources.ResourceIds
import com.taldanex.R

class ProgressMessageViewHolder(
    parent: ViewGroup,
    listener: ChatListener
) : BaseMessageViewHolder<Message2>(parent, R.layout.message_progress_bar, listener) {

    override fun bind(message: Message2, payloads: List<Any>) {
        val progressBar = itemView.findViewById<ProgressBar>(ResourceIds.progressMessageProgressBar)

        progressBar.progress
    }
}
