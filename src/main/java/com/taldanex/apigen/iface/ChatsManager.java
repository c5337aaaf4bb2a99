package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.ChatType;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.DeleteChatResult;
import com.taldanex.apigen.enums.LeaveChatResult;
import com.taldanex.apigen.enums.MessageForwardResult;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ChatDraftResult;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.taldanex.apigen.structs.ChatDraftV2Result;
import com.taldanex.apigen.structs.ChatMemberInfoResult;
import com.taldanex.apigen.structs.ChatMemberRoleResult;
import com.taldanex.apigen.structs.ChatTypeResult;
import com.taldanex.apigen.structs.ChatTypeResultV2;
import com.taldanex.apigen.structs.DateTimeResult;
import com.taldanex.apigen.structs.Int64ListResult;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.MessageContentStateResult;
import com.taldanex.apigen.structs.MessageDeliveryStatusResult;
import com.taldanex.apigen.structs.MessageInfoResult;
import com.taldanex.apigen.structs.MessagesIdsResult;
import com.taldanex.apigen.structs.OptionalInt64Result;
import com.taldanex.apigen.structs.StringResult;
import com.dropbox.djinni.SignalConnection;

import java.util.ArrayList;

/**
 * Manager of chats and messages
 * Chats and messages are identified with unique identifiers of type long
 */
public abstract class ChatsManager {
    public interface createGroupChatV3ResultSignalDelegate { boolean invoke(long requestId, NewChatResult result); }
    public interface createGroupChatV2ResultSignalDelegate { boolean invoke(long requestId, NewChatResult result); }
    public interface chatDeletedOnOtherDeviceSignalDelegate { boolean invoke(long chatId); }
    public interface chatLastMessageStatusChangedSignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface chatMuteChangedSignalDelegate { boolean invoke(long chatId); }
    public interface chatClosedAndDeletedSignalDelegate { boolean invoke(long chatId); }
    public interface chatClosedSignalDelegate { boolean invoke(long chatId); }
    public interface kickedFromChatSignalDelegate { boolean invoke(long chatId); }
    public interface chatMembersUpdatedSignalDelegate { boolean invoke(long chatId); }
    public interface memberLeftChatSignalDelegate { boolean invoke(long chatId, long contactId); }
    public interface memberRemovedFromChatSignalDelegate { boolean invoke(long chatId, long contactId); }
    public interface memberJoinedSignalDelegate { boolean invoke(long chatId, long contactId); }
    public interface memberAddedToChatSignalDelegate { boolean invoke(long chatId, long contactId); }
    public interface addMembersToChatSignalDelegate { boolean invoke(long chatId); }
    public interface deleteAndLeaveChatResultSignalDelegate { boolean invoke(long chatId, LeaveChatResult result); }
    public interface leaveChatResultSignalDelegate { boolean invoke(long chatId, LeaveChatResult result); }
    public interface deleteAndCloseChatResultSignalDelegate { boolean invoke(long chatId, CloseChatResult result); }
    public interface closeChatResultSignalDelegate { boolean invoke(long chatId, CloseChatResult result); }
    public interface deleteChatResultSignalDelegate { boolean invoke(long chatId, DeleteChatResult result); }
    public interface createGroupChatResultSignalDelegate { boolean invoke(long requestId, NewChatResult result); }
    public interface groupChatCreatedSignalDelegate { boolean invoke(long chatId); }
    public interface chatScreenshotTakenResultSignalDelegate { boolean invoke(long chatId, ChatScreenshonTakenResult result); }
    public interface chatActivityStatusChangedSignalDelegate { boolean invoke(long chatId, long contactId, ChatActivity activity); }
    public interface lastMessageChangedSignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageAdded4SignalDelegate { boolean invoke(long chatId, long messageId, long unreadCount, boolean isSilent); }
    public interface messageAdded3SignalDelegate { boolean invoke(long chatId, long messageId, boolean isChatCurrent); }
    public interface messageEdited2SignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messagesDeleted2SignalDelegate { boolean invoke(long chatId, ArrayList<Long> messageIds); }
    public interface messageAdded2SignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageContentProgressChanged2SignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageContentStateChanged2SignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageDeliveryStatusChanged2SignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageReplyContentChangedSignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageChangedSignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface messageEditedSignalDelegate { boolean invoke(long messageId); }
    public interface messagesDeletedSignalDelegate { boolean invoke(ArrayList<Long> messageIds); }
    public interface messageAddedSignalDelegate { boolean invoke(long messageId); }
    public interface messageContentProgressChangedSignalDelegate { boolean invoke(long messageId); }
    public interface messageContentStateChangedSignalDelegate { boolean invoke(long messageId); }
    public interface messageDeliveryStatusChangedSignalDelegate { boolean invoke(long messageId); }
    public interface chatFirstUnreadMessageResultSignalDelegate { boolean invoke(long chatId, long messageId); }
    public interface chatSendingMessagesResultSignalDelegate { boolean invoke(long chatId, ArrayList<Long> messageIds); }
    public interface chatMessagesFromMessageResultSignalDelegate { boolean invoke(long requestId, long chatId, int offset, ArrayList<Long> messageIds); }
    public interface chatMessagesResultSignalDelegate { boolean invoke(long requestId, long chatId, int offset, ArrayList<Long> messageIds); }
    public interface chatDraftChangedSignalDelegate { boolean invoke(long chatId, ChatDraftV2 draft); }

    /**
     * Add new payment invoice message to chat
     */
    @Deprecated
    public abstract BoolResult addNewPaymentInvoice(long chatId, String title, String description, String payload, byte[] data);

    public abstract BoolResult addNewPaymentInvoiceSync(long chatId, String title, String description, String payload, byte[] data);

    /**
     * Add new payment transaction message to chat
     */
    @Deprecated
    public abstract BoolResult addNewPaymentTransaction(long chatId, String transactionId, String description, String amount, String currency);

    public abstract BoolResult addNewPaymentTransactionSync(long chatId, String transactionId, String description, String amount, String currency);

    /**
     * Cancel loading of all chats messages
     */
    @Deprecated
    public abstract BoolResult cancelAllChatMessagesRequests();

    public abstract BoolResult cancelAllChatMessagesRequestsSync();

    /**
     * Cancel loading of messages of a chat
     */
    @Deprecated
    public abstract BoolResult cancelChatMessagesRequest(long chatId);

    public abstract BoolResult cancelChatMessagesRequestSync(long chatId);

    /**
     * Clear chat draft message
     */
    @Deprecated
    public abstract boolean clearChatDraft(long chatId);

    /**
     * Clear reply message id of chat draft message
     */
    @Deprecated
    public abstract boolean clearChatDraftReplyId(long chatId);

    public abstract boolean clearChatDraftReplyIdSync(long chatId);

    public abstract boolean clearChatDraftSync(long chatId);

    /**
     * Clear all chat messages in given chat
     */
    @Deprecated
    public abstract boolean clearChatMessages(long chatId);

    public abstract boolean clearChatMessagesSync(long chatId);

    /**
     * Clear chat unread messages count
     */
    @Deprecated
    public abstract boolean clearChatUnreadMessageCount(long chatId);

    public abstract boolean clearChatUnreadMessageCountSync(long chatId);

    public abstract SignalConnection connect_addMembersToChat(addMembersToChatSignalDelegate delegate);

    /**
     * Activity status changed in chat
     */
    public abstract SignalConnection connect_chatActivityStatusChanged(chatActivityStatusChangedSignalDelegate delegate);

    public abstract SignalConnection connect_chatClosed(chatClosedSignalDelegate delegate);

    public abstract SignalConnection connect_chatClosedAndDeleted(chatClosedAndDeletedSignalDelegate delegate);

    public abstract SignalConnection connect_chatDeletedOnOtherDevice(chatDeletedOnOtherDeviceSignalDelegate delegate);

    /**
     * Chat draft message changed
     */
    public abstract SignalConnection connect_chatDraftChanged(chatDraftChangedSignalDelegate delegate);

    public abstract SignalConnection connect_chatFirstUnreadMessageResult(chatFirstUnreadMessageResultSignalDelegate delegate);

    /**
     * Chat last message changed its status
     */
    public abstract SignalConnection connect_chatLastMessageStatusChanged(chatLastMessageStatusChangedSignalDelegate delegate);

    public abstract SignalConnection connect_chatMembersUpdated(chatMembersUpdatedSignalDelegate delegate);

    /**
     * Chat messages loaded starting from given message
     */
    public abstract SignalConnection connect_chatMessagesFromMessageResult(chatMessagesFromMessageResultSignalDelegate delegate);

    public abstract SignalConnection connect_chatMessagesResult(chatMessagesResultSignalDelegate delegate);

    /**
     * Chat mute flag changed
     */
    public abstract SignalConnection connect_chatMuteChanged(chatMuteChangedSignalDelegate delegate);

    public abstract SignalConnection connect_chatScreenshotTakenResult(chatScreenshotTakenResultSignalDelegate delegate);

    public abstract SignalConnection connect_chatSendingMessagesResult(chatSendingMessagesResultSignalDelegate delegate);

    public abstract SignalConnection connect_closeChatResult(closeChatResultSignalDelegate delegate);

    /**
     * Notification about new group chat
     */
    public abstract SignalConnection connect_createGroupChatResult(createGroupChatResultSignalDelegate delegate);

    /**
     * Notification about new group chat V2
     */
    public abstract SignalConnection connect_createGroupChatV2Result(createGroupChatV2ResultSignalDelegate delegate);

    /**
     * Notification about new group chat V3
     */
    public abstract SignalConnection connect_createGroupChatV3Result(createGroupChatV3ResultSignalDelegate delegate);

    public abstract SignalConnection connect_deleteAndCloseChatResult(deleteAndCloseChatResultSignalDelegate delegate);

    public abstract SignalConnection connect_deleteAndLeaveChatResult(deleteAndLeaveChatResultSignalDelegate delegate);

    /**
     * Result of chat deletion
     */
    public abstract SignalConnection connect_deleteChatResult(deleteChatResultSignalDelegate delegate);

    /**
     * Notification about new group chat
     */
    public abstract SignalConnection connect_groupChatCreated(groupChatCreatedSignalDelegate delegate);

    public abstract SignalConnection connect_kickedFromChat(kickedFromChatSignalDelegate delegate);

    /**
     * Chat's last message changed
     */
    public abstract SignalConnection connect_lastMessageChanged(lastMessageChangedSignalDelegate delegate);

    public abstract SignalConnection connect_leaveChatResult(leaveChatResultSignalDelegate delegate);

    public abstract SignalConnection connect_memberAddedToChat(memberAddedToChatSignalDelegate delegate);

    /**
     * Member joined to group
     */
    public abstract SignalConnection connect_memberJoined(memberJoinedSignalDelegate delegate);

    public abstract SignalConnection connect_memberLeftChat(memberLeftChatSignalDelegate delegate);

    public abstract SignalConnection connect_memberRemovedFromChat(memberRemovedFromChatSignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded(messageAddedSignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded2(messageAdded2SignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded3(messageAdded3SignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded4(messageAdded4SignalDelegate delegate);

    /**
     * Message content changed
     */
    public abstract SignalConnection connect_messageChanged(messageChangedSignalDelegate delegate);

    /**
     * Progress of message content changed between server and client
     */
    public abstract SignalConnection connect_messageContentProgressChanged(messageContentProgressChangedSignalDelegate delegate);

    /**
     * Progress of message content changed between server and client
     */
    public abstract SignalConnection connect_messageContentProgressChanged2(messageContentProgressChanged2SignalDelegate delegate);

    /**
     * State of message content changed
     */
    public abstract SignalConnection connect_messageContentStateChanged(messageContentStateChangedSignalDelegate delegate);

    /**
     * State of message content changed
     */
    public abstract SignalConnection connect_messageContentStateChanged2(messageContentStateChanged2SignalDelegate delegate);

    /**
     * Message delivery status changed
     */
    public abstract SignalConnection connect_messageDeliveryStatusChanged(messageDeliveryStatusChangedSignalDelegate delegate);

    /**
     * Message delivery status changed
     */
    public abstract SignalConnection connect_messageDeliveryStatusChanged2(messageDeliveryStatusChanged2SignalDelegate delegate);

    public abstract SignalConnection connect_messageEdited(messageEditedSignalDelegate delegate);

    /**
     * Message content edited
     */
    public abstract SignalConnection connect_messageEdited2(messageEdited2SignalDelegate delegate);

    /**
     * Reply message content changed for given reply message id
     */
    public abstract SignalConnection connect_messageReplyContentChanged(messageReplyContentChangedSignalDelegate delegate);

    public abstract SignalConnection connect_messagesDeleted(messagesDeletedSignalDelegate delegate);

    /**
     * Messages deleted from chat
     */
    public abstract SignalConnection connect_messagesDeleted2(messagesDeleted2SignalDelegate delegate);

    public abstract SignalConnection connect_myChatRoleChanged(myChatRoleChangedSignalDelegate delegate);

    public abstract SignalConnection connect_openSingleChatResult(openSingleChatResultSignalDelegate delegate);

    public abstract SignalConnection connect_removeMembersFromChat(removeMembersFromChatSignalDelegate delegate);

    public abstract SignalConnection connect_restoreBackupProgress(restoreBackupProgressSignalDelegate delegate);

    public abstract SignalConnection connect_restoreBackupResult(restoreBackupResultSignalDelegate delegate);

    public abstract SignalConnection connect_sendBackupProgress(sendBackupProgressSignalDelegate delegate);

    public abstract SignalConnection connect_sendBackupResult(sendBackupResultSignalDelegate delegate);

    public abstract SignalConnection connect_setChatAdmin(setChatAdminSignalDelegate delegate);

    public abstract SignalConnection connect_setChatAdminResult(setChatAdminResultSignalDelegate delegate);

    public abstract SignalConnection connect_singleChatCreated(singleChatCreatedSignalDelegate delegate);

    /**
     * Total unread messages count over all chats changed
     */
    public abstract SignalConnection connect_totalUnreadMessagesCountChanged(totalUnreadMessagesCountChangedSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatAvatar(updateChatAvatarSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatAvatarResult(updateChatAvatarResultSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatAvatarV2Result(updateChatAvatarV2ResultSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatName(updateChatNameSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatNameAndAvatar(updateChatNameAndAvatarSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatNameAndAvatarV2Result(updateChatNameAndAvatarV2ResultSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatNameResult(updateChatNameResultSignalDelegate delegate);

    public abstract SignalConnection connect_updateChatUnread(updateChatUnreadSignalDelegate delegate);

    /**
     * Edit text message
     */
    public abstract void editMessage(long messageId, String description);

    /**
     * Forward message to chat
     */
    @Deprecated
    public abstract MessageForwardResult forwardMessage(long messageId, long chatId);

    /**
     * Forward message to chat synchronously
     */
    public abstract MessageForwardResult forwardMessageSync(long messageId, long chatId);

    /**
     * Forward several messages to several chats
     */
    @Deprecated
    public abstract java.util.ArrayList<MessageForwardResult> forwardMessages(java.util.ArrayList<Long> messageIds, java.util.ArrayList<Long> chatIds);

    /**
     * Forward several messages to several chats synchronously
     */
    public abstract java.util.ArrayList<MessageForwardResult> forwardMessagesSync(java.util.ArrayList<Long> messageIds, java.util.ArrayList<Long> chatIds);

    public abstract long getBigAvatarSizeLimit();

    public abstract ByteArrayResult getChatBigAvatarV2(long chatId);

    /**
     * Chat color Id
     */
    @Deprecated
    public abstract Int64Result getChatColorId(long chatId);

    /**
     * Chat color Id synchronously
     */
    public abstract Int64Result getChatColorIdSync(long chatId);

    /**
     * Date and time of chat creation
     */
    @Deprecated
    public abstract DateTimeResult getChatCreationDate(long chatId);

    /**
     * Date and time of chat creation
     */
    public abstract DateTimeResult getChatCreationDateSync(long chatId);

    /**
     * Chat draft message
     */
    @Deprecated
    public abstract StringResult getChatDraft(long chatId);

    /**
     * Check if chat draft message has a reply message attached
     */
    @Deprecated
    public abstract BoolResult getChatDraftHasReplyId(long chatId);

    /**
     * Check if chat draft message has a reply message attached synchronously
     */
    public abstract BoolResult getChatDraftHasReplyIdSync(long chatId);

    /**
     * Chat draft message as struct
     */
    @Deprecated
    public abstract ChatDraftResult getChatDraftStruct(long chatId);

    /**
     * Chat draft message as struct
     */
    public abstract ChatDraftResult getChatDraftStructSync(long chatId);

    /**
     * Chat draft message
     */
    public abstract StringResult getChatDraftSync(long chatId);

    @Deprecated
    public abstract ChatDraftV2Result getChatDraftV2Struct(long chatId);

    public abstract ChatDraftV2Result getChatDraftV2StructSync(long chatId);

    /**
     * Id of the first unread message in the chat
     */
    @Deprecated
    public abstract OptionalInt64Result getChatFirstUnreadMessage(long chatId);

    /**
     * Id of the first unread message in the chat
     */
    public abstract OptionalInt64Result getChatFirstUnreadMessageSync(long chatId);

    /**
     * Instant view original URL
     */
    @Deprecated
    public abstract StringResult getChatIVOriginalUrl(long chatId);

    /**
     * Instant view original URL
     */
    public abstract StringResult getChatIVOriginalUrlSync(long chatId);

    /**
     * Instant view title
     */
    @Deprecated
    public abstract StringResult getChatIVTitle(long chatId);

    /**
     * Instant view title
     */
    public abstract StringResult getChatIVTitleSync(long chatId);

    @Deprecated
    public abstract Int64Result getChatId(long chatId);

    /**
     * Chat unique identifier on server, may differ from local
     */
    @Deprecated
    public abstract Int64Result getChatIdOnServer(long chatId);

    /**
     * Chat unique identifier on server, may differ from local, synchronous
     */
    public abstract Int64Result getChatIdOnServerSync(long chatId);

    /**
     * Returns local chat unique id
     */
    public abstract Int64Result getChatIdSync(long chatId);

    /**
     * Check if current user joined given group chat
     */
    @Deprecated
    public abstract BoolResult getChatJoined(long chatId);

    /**
     * Check if current user joined given group chat
     */
    public abstract BoolResult getChatJoinedSync(long chatId);

    /**
     * Chat last message sent or received id
     */
    @Deprecated
    public abstract Int64Result getChatLastMessageId(long chatId);

    /**
     * Chat last message sent or received id
     */
    public abstract Int64Result getChatLastMessageIdSync(long chatId);

    /**
     * Member information in given chat
     */
    @Deprecated
    public abstract ChatMemberInfoResult getChatMemberInfo(long chatId, long chatMemberId);

    /**
     * Member information in given chat
     */
    public abstract ChatMemberInfoResult getChatMemberInfoSync(long chatId, long chatMemberId);

    /**
     * Role of the member in the chat
     */
    @Deprecated
    public abstract ChatMemberRoleResult getChatMemberRoleInChat(long chatId, long chatMemberId);

    /**
     * Role of the member in the chat
     */
    public abstract ChatMemberRoleResult getChatMemberRoleInChatSync(long chatId, long chatMemberId);

    /**
     * Users included into group chat
     */
    @Deprecated
    public abstract Int64ListResult getChatMembersList(long chatId);

    /**
     * Users included into group chat
     */
    public abstract Int64ListResult getChatMembersListSync(long chatId);

    /**
     * List of chat messages
     */
    @Deprecated
    public abstract MessagesIdsResult getChatMessagesIds(long chatId, int pageSize, int offset);

    /**
     * List of chat messages after given message
     */
    @Deprecated
    public abstract MessagesIdsResult getChatMessagesIdsFromMessage(long chatId, long messageId, int pageSize, int offset);

    /**
     * List of chat messages after given message synchronously
     */
    public abstract MessagesIdsResult getChatMessagesIdsFromMessageSync(long chatId, long messageId, int pageSize, int offset);

    /**
     * List of chat messages synchronously
     */
    public abstract MessagesIdsResult getChatMessagesIdsSync(long chatId, int pageSize, int offset);

    /**
     * Chat missed calls count
     */
    @Deprecated
    public abstract IntResult getChatMissedCallsCount(long chatId);

    /**
     * Chat missed calls count
     */
    public abstract IntResult getChatMissedCallsCountSync(long chatId);

    /**
     * Chat mute flag
     */
    @Deprecated
    public abstract BoolResult getChatMuted(long chatId);

    /**
     * Chat mute flag
     */
    public abstract BoolResult getChatMutedSync(long chatId);

    /**
     * Chat name
     */
    @Deprecated
    public abstract StringResult getChatName(long chatId);

    /**
     * Chat name
     */
    public abstract StringResult getChatNameSync(long chatId);

    /**
     * Chat photo bytes
     */
    @Deprecated
    public abstract ByteArrayResult getChatPhoto(long chatId);

    /**
     * Chat photo bytes
     */
    public abstract ByteArrayResult getChatPhotoSync(long chatId);

    /**
     * Chat referrer url
     */
    @Deprecated
    public abstract StringResult getChatReferrerUrl(long chatId);

    /**
     * Chat referrer url
     */
    public abstract StringResult getChatReferrerUrlSync(long chatId);

    @Deprecated
    public abstract ByteArrayResult getChatSmallAvatarV2(long chatId);

    public abstract ByteArrayResult getChatSmallAvatarV2Sync(long chatId);

    /**
     * Type of the chat
     */
    @Deprecated
    public abstract ChatTypeResult getChatType(long chatId);

    /**
     * Type of the chat
     */
    public abstract ChatTypeResult getChatTypeSync(long chatId);

    @Deprecated
    public abstract ChatTypeResultV2 getChatTypeV2(long chatId);

    public abstract ChatTypeResultV2 getChatTypeV2Sync(long chatId);

    /**
     * Count of unread messages in chat
     */
    @Deprecated
    public abstract IntResult getChatUnreadMessageCount(long chatId);

    /**
     * Count of unread messages in chat
     */
    public abstract IntResult getChatUnreadMessageCountSync(long chatId);

    /**
     * List of chats user is included into
     */
    @Deprecated
    public abstract java.util.ArrayList<Long> getChatsList();

    /**
     * List of chats matched by prefix
     */
    @Deprecated
    public abstract java.util.ArrayList<Long> getChatsListFiltered(String chatsPrefix);

    /**
     * List of chats matched by two prefixes
     */
    @Deprecated
    public abstract java.util.ArrayList<Long> getChatsListFiltered2(String chatsPrefix, String chatsPrefix2);

    /**
     * List of chats matched by two prefixes synchronously
     */
    public abstract java.util.ArrayList<Long> getChatsListFiltered2Sync(String chatsPrefix, String chatsPrefix2);

    /**
     * List of chats matched by prefix
     */
    public abstract java.util.ArrayList<Long> getChatsListFilteredSync(String chatsPrefix);

    public abstract java.util.ArrayList<Long> getChatsListSync();

    /**
     * Contact id in contact message
     */
    @Deprecated
    public abstract Int64Result getContactMessageContactId(long messageId);

    /**
     * Contact id in contact message
     */
    public abstract Int64Result getContactMessageContactIdSync(long messageId);

    public abstract byte getGroupChatsMaxUsers();

    public abstract int getGroupChatsMaxUsersV2(ChatType chatType);

    /**
     * Chat identifier in context of chat message
     */
    @Deprecated
    public abstract Int64Result getMessageChatId(long messageId);

    /**
     * Chat identifier in context of chat message
     */
    public abstract Int64Result getMessageChatIdSync(long messageId);

    /**
     * ContactId associated with message content
     */
    @Deprecated
    public abstract Int64Result getMessageContactId(long messageId);

    /**
     * ContactId associated with message content
     */
    public abstract Int64Result getMessageContactIdSync(long messageId);

    /**
     * File name of message file content
     */
    @Deprecated
    public abstract StringResult getMessageContentFileName(long messageId);

    /**
     * File name of message file content
     */
    public abstract StringResult getMessageContentFileNameSync(long messageId);

    /**
     * File size of message file content
     */
    @Deprecated
    public abstract Int64Result getMessageContentFileSize(long messageId);

    /**
     * File size of message file content
     */
    public abstract Int64Result getMessageContentFileSizeSync(long messageId);

    /**
     * State of message content
     */
    @Deprecated
    public abstract MessageContentStateResult getMessageContentState(long messageId);

    /**
     * State of message content
     */
    public abstract MessageContentStateResult getMessageContentStateSync(long messageId);

    /**
     * Data of message
     */
    @Deprecated
    public abstract StringResult getMessageData(long messageId);

    /**
     * Data of message
     */
    public abstract StringResult getMessageDataSync(long messageId);

    /**
     * Date and time message was sent
     */
    @Deprecated
    public abstract DateTimeResult getMessageDateTime(long messageId);

    /**
     * Date and time message was sent
     */
    public abstract DateTimeResult getMessageDateTimeSync(long messageId);

    /**
     * Delivery status of the message
     */
    @Deprecated
    public abstract MessageDeliveryStatusResult getMessageDeliveryStatus(long messageId);

    /**
     * Delivery status of the message
     */
    public abstract MessageDeliveryStatusResult getMessageDeliveryStatusSync(long messageId);

    /**
     * Auto destruction date and time
     */
    @Deprecated
    public abstract DateTimeResult getMessageDestructionDateTime(long messageId);

    /**
     * Auto destruction date and time
     */
    public abstract DateTimeResult getMessageDestructionDateTimeSync(long messageId);

    /**
     * Message edited date and time
     */
    @Deprecated
    public abstract DateTimeResult getMessageEditedDateTime(long messageId);

    /**
     * Message edited date and time
     */
    public abstract DateTimeResult getMessageEditedDateTimeSync(long messageId);

    /**
     * Message edited flag
     */
    @Deprecated
    public abstract BoolResult getMessageEditedFlag(long messageId);

    /**
     * Message edited flag
     */
    public abstract BoolResult getMessageEditedFlagSync(long messageId);

    /**
     * Message file progress
     */
    @Deprecated
    public abstract Int64Result getMessageFileProgress(long messageId);

    /**
     * Message file progress synchronously
     */
    public abstract Int64Result getMessageFileProgressSync(long messageId);

    /**
     * Message forwarded flag
     */
    @Deprecated
    public abstract BoolResult getMessageForwardedFlag(long messageId);

    /**
     * Message forwarded flag
     */
    public abstract BoolResult getMessageForwardedFlagSync(long messageId);

    /**
     * Message info, part of the whole message data
     */
    @Deprecated
    public abstract MessageInfoResult getMessageInfo(long messageId);

    /**
     * Message info, part of the whole message data
     */
    public abstract MessageInfoResult getMessageInfoSync(long messageId);

    /**
     * Mime type of message content
     */
    @Deprecated
    public abstract ByteArrayResult getMessageMimeType(long messageId);
}
