/*
 * Treats two messages as the same row when their messageIds match, and as unchanged when equals
 * holds.
 */
package app.chat.messages

import androidx.recyclerview.widget.DiffUtil
import app.messages.webpage.Message2

class MessageDiffCallback : DiffUtil.ItemCallback<Message2>() {
  override fun areItemsTheSame(oldItem: Message2, newItem: Message2): Boolean {
    return oldItem.messageId == newItem.messageId
  }

  override fun areContentsTheSame(oldItem: Message2, newItem: Message2): Boolean {
    return oldItem == newItem
  }
}
