/*
 * Renders one service message as text in a single TextView. bind casts the item to ServiceMessage,
 * picks a string resource from serviceType and isPinned, and passes it to one of four formatters.
 * Each formatter fills the resource's format slots from message fields, wraps the result in a
 * SpannableString, and adds click actions to the sender and, in formatWithTwoLinks, to the
 * recipient. Taps go to the ChatListener reached as messageClickListener. Two types show a fixed
 * string, and any type without its own branch clears the text.
 */
package app.chat.holder

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import app.chat.model.MessageServiceType
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.ServiceMessage
import app.resources.ResourceIds
import app.util.formatMessageTime
import app.util.setClickableSpan
import com.taldanex.R

class MessageServiceViewHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener,
) : BaseMessageViewHolder<Message2>(parent, R.layout.message_service, onMessageClickListener) {

    /**
     * The cast throws ClassCastException when the item is not a ServiceMessage, so this holder
     * must only be bound to such items. The when reads serviceType from item, and the formatters
     * get the cast reference to the same object.
     */
    override fun bind(item: Message2, payloads: List<Any>) {
        val message = item as ServiceMessage
        // For most types, isPinned true selects the _plural resource and false the _singular one.
        // For example, GroupChatCreated with isPinned false formats
        // message_group_chat_created_singular with the sender.
        when (item.serviceType) {
            // A plain resource string is set with no format arguments and no spans. The
            // movementMethod keeps whatever value an earlier bind left on this view.
            MessageServiceType.SingleChatCreated ->
                itemView.findViewById<TextView>(ResourceIds.textMessageMessageService).text =
                    itemView.context.getString(R.string.message_single_chat_created)
            MessageServiceType.GroupChatCreated -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_created_plural
                } else {
                    R.string.message_group_chat_created_singular
                }
            )
            // Two format arguments are used, sender then recipient, and each of them can get its
            // own click action.
            MessageServiceType.GroupChatUserAdded -> formatWithTwoLinks(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_user_added_plural
                } else {
                    R.string.message_group_chat_user_added_singular
                }
            )
            // Both exclusion types share one string pair, so the resulting text differs only
            // through the sender and recipient values.
            MessageServiceType.GroupChatUserExcluded,
            MessageServiceType.GroupChatYouAreExcluded -> formatWithTwoLinks(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_user_excluded_plural
                } else {
                    R.string.message_group_chat_user_excluded_singular
                }
            )
            MessageServiceType.GroupChatUserExit -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_user_exit_plural
                } else {
                    R.string.message_group_chat_user_exit_singular
                }
            )
            // formatNameArgs fills the second slot with chatTitle rather than a recipient, and
            // only the sender gets a click action.
            MessageServiceType.GroupChatNameChanged -> formatNameArgs(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_name_changed_plural
                } else {
                    R.string.message_group_chat_name_changed_singular
                }
            )
            MessageServiceType.GroupChatAvatarChanged -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_avatar_changed_plural
                } else {
                    R.string.message_group_chat_avatar_changed_singular
                }
            )
            MessageServiceType.GroupChatClosed -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_closed_plural
                } else {
                    R.string.message_group_chat_closed_singular
                }
            )
            MessageServiceType.GroupChatJoined -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_user_joined_plural
                } else {
                    R.string.message_group_chat_user_joined_singular
                }
            )
            // The condition is inverted here compared with the cases above: isPinned false gives
            // group_msg_add_admin and true gives group_msg_became_an_admin.
            MessageServiceType.GroupChatAdminRightsAssigned -> formatSingleArg(
                message = message,
                messageStringId = if (!item.isPinned) {
                    R.string.group_msg_add_admin
                } else {
                    R.string.group_msg_became_an_admin
                }
            )
            // Same inverted condition as the assigned case: isPinned false gives
            // group_msg_delete_admin and true gives group_msg_no_longer_an_admin.
            MessageServiceType.GroupChatAdminRightsUnAssigned -> formatSingleArg(
                message = message,
                messageStringId = if (!item.isPinned) {
                    R.string.group_msg_delete_admin
                } else {
                    R.string.group_msg_no_longer_an_admin
                }
            )
            MessageServiceType.ChannelCreated -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.channel_msg_channel_created_plural
                } else {
                    R.string.channel_msg_channel_created_singular
                }
            )
            MessageServiceType.ChannelUserAdded -> formatWithTwoLinks(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.channel_msg_user_added_plural
                } else {
                    R.string.channel_msg_user_added_singular
                }
            )
            MessageServiceType.ChannelUserExcluded,
            MessageServiceType.ChannelYouAreExcluded -> formatWithTwoLinks(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.channel_msg_user_excluded_plural
                } else {
                    R.string.channel_msg_user_excluded_singular
                }
            )
            MessageServiceType.ChannelUserExit -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.channel_msg_user_exit_plural
                } else {
                    R.string.channel_msg_user_exit_singular
                }
            )
            MessageServiceType.ChannelNameChanged -> formatNameArgs(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.channel_msg_name_changed_plural
                } else {
                    R.string.channel_msg_name_changed_singular
                }
            )
            MessageServiceType.ChannelAvatarChanged -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.channel_msg_avatar_changed_plural
                } else {
                    R.string.channel_msg_avatar_changed_singular
                }
            )
            MessageServiceType.ChannelClosed -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) R.string.channel_msg_channel_closed_plural
                else R.string.channel_msg_channel_closed_singular
            )
            MessageServiceType.ChannelJoined -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) R.string.channel_msg_user_joined_plural
                else R.string.channel_msg_user_joined_singular
            )
            // Channel admin changes reuse the group_msg_ strings with the same inverted condition
            // as the group branches, so both kinds show identical text.
            MessageServiceType.ChannelAdminRightsAssigned -> formatSingleArg(
                message = message,
                messageStringId = if (!item.isPinned) {
                    R.string.group_msg_add_admin
                } else {
                    R.string.group_msg_became_an_admin
                }
            )
            MessageServiceType.ChannelAdminRightsUnAssigned -> formatSingleArg(
                message = message,
                messageStringId = if (!item.isPinned) {
                    R.string.group_msg_delete_admin
                } else {
                    R.string.group_msg_no_longer_an_admin
                }
            )
            // formatWithTimestamp puts the sender into the first slot and the result of
            // formatMessageTime applied to chatId into the second.
            MessageServiceType.ConferenceCallStarted -> formatWithTimestamp(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.message_group_chat_call_started_plural
                } else {
                    R.string.message_group_chat_call_started_singular
                }
            )
            // A fixed resource string like SingleChatCreated, with no sender and no click action.
            MessageServiceType.UserJoinedMessenger ->
                itemView.findViewById<TextView>(ResourceIds.textMessageMessageService).text =
                    itemView.context.getString(R.string.contact_registered_msg)
            MessageServiceType.ScreenshotTaken -> formatSingleArg(
                message = message,
                messageStringId = if (item.isPinned) {
                    R.string.screenshot_created_plural
                } else {
                    R.string.screenshot_created_singular
                }
            )
            else -> itemView.findViewById<TextView>(ResourceIds.textMessageMessageService).text = ""
        }
    }

    /**
     * Fills one format slot with sender. When sender is empty, the text is still set but no click
     * action is attached. A tap on the sender calls onChatClick with timer.
     */
    fun formatSingleArg(message: ServiceMessage, messageStringId: Int) {
        val textMessage = itemView.findViewById<TextView>(ResourceIds.textMessageMessageService)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans in its
        // text, so the click actions added below would not fire.
        textMessage.movementMethod = LinkMovementMethod.getInstance()
        // For a resource "%s left" and sender "Ann", str is "Ann left". String.format uses the
        // default locale.
        val str = String.format(itemView.context.getString(messageStringId), message.sender)
        val span = SpannableString(str)
        // The empty check skips setClickableSpan when there is no sender name to link.
        if (message.sender.isNotEmpty()) {
            span.setClickableSpan(message.sender) {
                messageClickListener.onChatClick(message.timer)
            }
        }
        textMessage.text = span
    }

    /**
     * Fills two slots in order, sender then chatTitle. Only the sender gets a click action, and
     * the title stays plain text.
     */
    fun formatNameArgs(message: ServiceMessage, messageStringId: Int) {
        val textMessage = itemView.findViewById<TextView>(ResourceIds.textMessageMessageService)
        textMessage.movementMethod = LinkMovementMethod.getInstance()
        val str = String.format(
            itemView.context.getString(messageStringId),
            message.sender,
            message.chatTitle
        )
        val span = SpannableString(str)
        if (message.sender.isNotEmpty()) {
            span.setClickableSpan(message.sender) {
                messageClickListener.onChatClick(message.timer)
            }
        }
        textMessage.text = span
    }

    /**
     * The second slot holds the time text that formatMessageTime builds from chatId. That part is
     * not clickable.
     */
    fun formatWithTimestamp(message: ServiceMessage, messageStringId: Int) {
        val textMessage = itemView.findViewById<TextView>(ResourceIds.textMessageMessageService)
        textMessage.movementMethod = LinkMovementMethod.getInstance()
        val str = String.format(
            itemView.context.getString(messageStringId),
            message.sender,
            itemView.context.formatMessageTime(message.chatId)
        )
        val span = SpannableString(str)
        if (message.sender.isNotEmpty()) {
            span.setClickableSpan(message.sender) {
                messageClickListener.onChatClick(message.timer)
            }
        }
        textMessage.text = span
    }

    /**
     * Sender and recipient each get their own action: a tap on the sender passes timer to
     * onChatClick, and a tap on the recipient passes localId. The two checks are independent, so
     * either name can be linked without the other.
     */
    fun formatWithTwoLinks(message: ServiceMessage, messageStringId: Int) {
        val textMessage = itemView.findViewById<TextView>(ResourceIds.textMessageMessageService)
        textMessage.movementMethod = LinkMovementMethod.getInstance()
        val str = String.format(
            itemView.context.getString(messageStringId),
            message.sender,
            message.recipient
        )
        val span = SpannableString(str)
        if (message.sender.isNotEmpty()) {
            span.setClickableSpan(message.sender) {
                messageClickListener.onChatClick(message.timer)
            }
        }
        // Skipped when recipient is empty, leaving only the sender link (if any) on the text.
        if (message.recipient.isNotEmpty()) {
            span.setClickableSpan(message.recipient) {
                messageClickListener.onChatClick(message.localId)
            }
        }
        textMessage.text = span
    }
}
