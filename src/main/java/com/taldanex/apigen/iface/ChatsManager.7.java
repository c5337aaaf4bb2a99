package com.taldanex.apigen.iface;

import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ChatDraftResult;
import com.taldanex.apigen.structs.ChatDraftV2Result;
import com.taldanex.apigen.structs.ChatMemberInfoResult;
import com.taldanex.apigen.structs.ChatMemberRoleResult;
import com.taldanex.apigen.structs.ChatTypeResult;
import com.taldanex.apigen.structs.ChatTypeResultV2;
import com.taldanex.apigen.structs.DateTimeResult;
import com.taldanex.apigen.structs.Int64ListResult;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.MessageDeliveryStatusResult;
import com.taldanex.apigen.structs.MessageInfoResult;
import com.taldanex.apigen.structs.MessagesIdsResult;
import com.taldanex.apigen.structs.OptionalInt64Result;
import com.taldanex.apigen.structs.StringResult;

// The CppProxy nested class forwards chat and message queries to the native core; most calls
// first check that the core is alive.
public abstract class ChatsManager {
    public static final class CppProxy extends ChatsManager {
        private final long nativeRef;

        @Override
        public ChatDraftResult getChatDraftStruct(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftStruct(this.nativeRef, chatId);
        }

        @Override
        public ChatDraftResult getChatDraftStructSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftStructSync(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatDraftSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftSync(this.nativeRef, chatId);
        }

        @Override
        public ChatDraftV2Result getChatDraftV2Struct(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftV2Struct(this.nativeRef, chatId);
        }

        @Override
        public ChatDraftV2Result getChatDraftV2StructSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftV2StructSync(this.nativeRef, chatId);
        }

        @Override
        public OptionalInt64Result getChatFirstUnreadMessage(long chatId)
        {

            return native_getChatFirstUnreadMessage(this.nativeRef, chatId);
        }

        @Override
        public OptionalInt64Result getChatFirstUnreadMessageSync(long chatId)
        {

            return native_getChatFirstUnreadMessageSync(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatIVOriginalUrl(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVOriginalUrl(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatIVOriginalUrlSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVOriginalUrlSync(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatIVTitle(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVTitle(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatIVTitleSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVTitleSync(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatId(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatIdOnServer(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIdOnServer(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatIdOnServerSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIdOnServerSync(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIdSync(this.nativeRef, chatId);
        }

        @Override
        public BoolResult getChatJoined(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatJoined(this.nativeRef, chatId);
        }

        @Override
        public BoolResult getChatJoinedSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatJoinedSync(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatLastMessageId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatLastMessageId(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatLastMessageIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatLastMessageIdSync(this.nativeRef, chatId);
        }

        @Override
        public ChatMemberInfoResult getChatMemberInfo(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberInfo(this.nativeRef, chatId, userId);
        }

        @Override
        public ChatMemberInfoResult getChatMemberInfoSync(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberInfoSync(this.nativeRef, chatId, userId);
        }

        @Override
        public ChatMemberRoleResult getChatMemberRoleInChat(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberRoleInChat(this.nativeRef, chatId, userId);
        }

        @Override
        public ChatMemberRoleResult getChatMemberRoleInChatSync(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberRoleInChatSync(this.nativeRef, chatId, userId);
        }

        @Override
        public Int64ListResult getChatMembersList(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMembersList(this.nativeRef, chatId);
        }

        @Override
        public Int64ListResult getChatMembersListSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMembersListSync(this.nativeRef, chatId);
        }

        @Override
        public MessagesIdsResult getChatMessagesIds(long chatId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIds(this.nativeRef, chatId, offset, limit);
        }

        @Override
        public MessagesIdsResult getChatMessagesIdsFromMessage(long chatId, long messageId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIdsFromMessage(this.nativeRef, chatId, messageId, offset, limit);
        }

        @Override
        public MessagesIdsResult getChatMessagesIdsFromMessageSync(long chatId, long messageId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIdsFromMessageSync(this.nativeRef, chatId, messageId, offset, limit);
        }

        @Override
        public MessagesIdsResult getChatMessagesIdsSync(long chatId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIdsSync(this.nativeRef, chatId, offset, limit);
        }

        @Override
        public IntResult getChatMissedCallsCount(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMissedCallsCount(this.nativeRef, chatId);
        }

        @Override
        public IntResult getChatMissedCallsCountSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMissedCallsCountSync(this.nativeRef, chatId);
        }

        @Override
        public BoolResult getChatMuted(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMuted(this.nativeRef, chatId);
        }

        @Override
        public BoolResult getChatMutedSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMutedSync(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatName(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatName(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatNameSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatNameSync(this.nativeRef, chatId);
        }

        @Override
        public ByteArrayResult getChatPhoto(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatPhoto(this.nativeRef, chatId);
        }

        @Override
        public ByteArrayResult getChatPhotoSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatPhotoSync(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatReferrerUrl(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatReferrerUrl(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatReferrerUrlSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatReferrerUrlSync(this.nativeRef, chatId);
        }

        @Override
        public ByteArrayResult getChatSmallAvatarV2(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatSmallAvatarV2(this.nativeRef, chatId);
        }

        @Override
        public ByteArrayResult getChatSmallAvatarV2Sync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatSmallAvatarV2Sync(this.nativeRef, chatId);
        }

        @Override
        public ChatTypeResult getChatType(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatType(this.nativeRef, chatId);
        }

        @Override
        public ChatTypeResult getChatTypeSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatTypeSync(this.nativeRef, chatId);
        }

        @Override
        public ChatTypeResultV2 getChatTypeV2(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatTypeV2(this.nativeRef, chatId);
        }

        @Override
        public ChatTypeResultV2 getChatTypeV2Sync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatTypeV2Sync(this.nativeRef, chatId);
        }

        @Override
        public IntResult getChatUnreadMessageCount(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatUnreadMessageCount(this.nativeRef, chatId);
        }

        @Override
        public IntResult getChatUnreadMessageCountSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatUnreadMessageCountSync(this.nativeRef, chatId);
        }

        @Override
        public java.util.ArrayList<Long> getChatsList()
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsList(this.nativeRef);
        }

        @Override
        public java.util.ArrayList<Long> getChatsListFiltered(String option)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFiltered(this.nativeRef, option);
        }

        @Override
        public java.util.ArrayList<Long> getChatsListFiltered2(String option1, String option2)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFiltered2(this.nativeRef, option1, option2);
        }

        @Override
        public java.util.ArrayList<Long> getChatsListFiltered2Sync(String option1, String option2)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFiltered2Sync(this.nativeRef, option1, option2);
        }

        @Override
        public java.util.ArrayList<Long> getChatsListFilteredSync(String option)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFilteredSync(this.nativeRef, option);
        }

        @Override
        public java.util.ArrayList<Long> getChatsListSync()
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListSync(this.nativeRef);
        }

        @Override
        public Int64Result getContactMessageContactId(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getContactMessageContactId(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getContactMessageContactIdSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getContactMessageContactIdSync(this.nativeRef, messageId);
        }

        @Override
        public byte getGroupChatsMaxUsers()
        {

            return native_getGroupChatsMaxUsers(this.nativeRef);
        }

        @Override
        public int getGroupChatsMaxUsersV2(com.taldanex.apigen.enums.ChatType chatType)
        {

            return native_getGroupChatsMaxUsersV2(this.nativeRef, chatType);
        }

        @Override
        public Int64Result getMessageChatId(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageChatId(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageChatIdSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageChatIdSync(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageContactId(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContactId(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageContactIdSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContactIdSync(this.nativeRef, messageId);
        }

        @Override
        public StringResult getMessageContentFileName(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileName(this.nativeRef, messageId);
        }

        @Override
        public StringResult getMessageContentFileNameSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileNameSync(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageContentFileSize(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileSize(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageContentFileSizeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileSizeSync(this.nativeRef, messageId);
        }

        @Override
        public com.taldanex.apigen.structs.MessageContentStateResult getMessageContentState(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentState(this.nativeRef, messageId);
        }

        @Override
        public com.taldanex.apigen.structs.MessageContentStateResult getMessageContentStateSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentStateSync(this.nativeRef, messageId);
        }

        @Override
        public StringResult getMessageData(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageData(this.nativeRef, messageId);
        }

        @Override
        public StringResult getMessageDataSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDataSync(this.nativeRef, messageId);
        }

        @Override
        public DateTimeResult getMessageDateTime(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDateTime(this.nativeRef, messageId);
        }

        @Override
        public DateTimeResult getMessageDateTimeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDateTimeSync(this.nativeRef, messageId);
        }

        @Override
        public MessageDeliveryStatusResult getMessageDeliveryStatus(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDeliveryStatus(this.nativeRef, messageId);
        }

        @Override
        public MessageDeliveryStatusResult getMessageDeliveryStatusSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDeliveryStatusSync(this.nativeRef, messageId);
        }

        @Override
        public DateTimeResult getMessageDestructionDateTime(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDestructionDateTime(this.nativeRef, messageId);
        }

        @Override
        public DateTimeResult getMessageDestructionDateTimeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDestructionDateTimeSync(this.nativeRef, messageId);
        }

        @Override
        public DateTimeResult getMessageEditedDateTime(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedDateTime(this.nativeRef, messageId);
        }

        @Override
        public DateTimeResult getMessageEditedDateTimeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedDateTimeSync(this.nativeRef, messageId);
        }

        @Override
        public BoolResult getMessageEditedFlag(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedFlag(this.nativeRef, messageId);
        }

        @Override
        public BoolResult getMessageEditedFlagSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedFlagSync(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageFileProgress(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageFileProgress(this.nativeRef, messageId);
        }

        @Override
        public Int64Result getMessageFileProgressSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageFileProgressSync(this.nativeRef, messageId);
        }

        @Override
        public BoolResult getMessageForwardedFlag(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageForwardedFlag(this.nativeRef, messageId);
        }

        @Override
        public BoolResult getMessageForwardedFlagSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageForwardedFlagSync(this.nativeRef, messageId);
        }

        @Override
        public MessageInfoResult getMessageInfo(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageInfo(this.nativeRef, messageId);
        }

        @Override
        public MessageInfoResult getMessageInfoSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageInfoSync(this.nativeRef, messageId);
        }
    }
}
