package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatByUrlCommentsCountResult;
import com.taldanex.apigen.enums.ChatByUrlResult;
import com.taldanex.apigen.enums.ChatCommentsInfoByUrlResult;
import com.taldanex.apigen.enums.ChatJoinUrlResult;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.ChatType;
import com.taldanex.apigen.enums.MessageForwardResult;
import com.taldanex.apigen.enums.RemoveChatMessagesResult;
import com.taldanex.apigen.enums.SendBackupResult;
import com.taldanex.apigen.enums.SetAdminResult;
import com.taldanex.apigen.enums.UpdateChatMembersResult;
import com.taldanex.apigen.enums.UpdateChatResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ChatDraftResult;
import com.taldanex.apigen.structs.ChatDraftV2Result;
import com.taldanex.apigen.structs.ChatMemberInfoResult;
import com.taldanex.apigen.structs.ChatMemberRoleResult;
import com.taldanex.apigen.structs.ChatProperties;
import com.taldanex.apigen.structs.ChatTypeProperties;
import com.taldanex.apigen.structs.ChatTypeResult;
import com.taldanex.apigen.structs.ChatTypeResultV2;
import com.taldanex.apigen.structs.ContactIdWithDescription;
import com.taldanex.apigen.structs.DateTimeResult;
import com.taldanex.apigen.structs.Int64ListResult;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.InvoiceInfoResult;
import com.taldanex.apigen.structs.MessageContentStateResult;
import com.taldanex.apigen.structs.MessageDeliveryStatusResult;
import com.taldanex.apigen.structs.MessageInfoResult;
import com.taldanex.apigen.structs.MessageMimeTypeResult;
import com.taldanex.apigen.structs.MessagePreviewInfoResult;
import com.taldanex.apigen.structs.MessageRemoveResultStruct;
import com.taldanex.apigen.structs.MessageTypeResult;
import com.taldanex.apigen.structs.MessagesIdsResult;
import com.taldanex.apigen.structs.MessagesIdsResultV2;
import com.taldanex.apigen.structs.OptionalInt64Result;
import com.taldanex.apigen.structs.ServiceMessageTypeResult;
import com.taldanex.apigen.structs.StringResult;
import com.taldanex.apigen.structs.TransactionInfoResult;
import com.dropbox.djinni.SignalConnection;

import java.util.ArrayList;

public abstract class ChatsManager
{
    //Set callbacks:

    public interface singleChatCreatedSignalDelegate
    {
        boolean invoke(long chatId);
    }

    public interface totalUnreadMessagesCountChangedSignalDelegate
    {
        boolean invoke(int totalUnreadMessagesCount);
    }

    public interface ChatCommentsInfoByUrlResultDelegate {
        void invoke(ChatCommentsInfoByUrlResult value, int commentsCount, ArrayList<Long> chatIds);
    }

    public interface ChatByUrlCommentsCountResultDelegate {
        void invoke(ChatByUrlCommentsCountResult value, int commentsCount);
    }

    public interface ChatByUrlResultDelegate {
        void invoke(ChatByUrlResult value, long chatId);
    }

    public interface ChatJoinUrlResultDelegate {
        void invoke(ChatJoinUrlResult value, String chatUrl);
    }

    public interface ChatMembersResultDelegate {
        void invoke(UpdateChatMembersResult resultCode);
    }

    public interface RemoveChatMessagesResultDelegate {
        void invoke(RemoveChatMessagesResult result, ArrayList<MessageRemoveResultStruct> messageRemoveResults);
    }

    public interface ChatSendingMessagesResultDelegate {
        void invoke(IntResult res, long chatId, ArrayList<Long> messageIds);
    }

    public interface ChatMessagesResultDelegateV4 {
        void invoke(MessagesIdsResultV2 res);
    }

    public interface updateChatNameSignalDelegate
    {
        boolean invoke(long chatId);
    }

    public interface updateChatNameResultSignalDelegate
    {
        boolean invoke(long chatId, UpdateChatResult updateChatResult);
    }

    public interface updateChatNameAndAvatarV2ResultSignalDelegate
    {
        boolean invoke(long chatId, UpdateChatResult updateChatResult);
    }

    public interface updateChatNameAndAvatarSignalDelegate
    {
        boolean invoke(long chatId);
    }

    public interface updateChatAvatarSignalDelegate
    {
        boolean invoke(long chatId);
    }

    public interface updateChatAvatarResultSignalDelegate
    {
        boolean invoke(long chatId, UpdateChatResult updateChatResult);
    }

    public interface updateChatAvatarV2ResultSignalDelegate
    {
        boolean invoke(long chatId, UpdateChatResult updateChatResult);
    }

    public interface setChatAdminResultSignalDelegate
    {
        boolean invoke(long chatId, SetAdminResult result);
    }

    public interface setChatAdminSignalDelegate
    {
        boolean invoke(long chatId, long contactId, ChatMemberRole role);
    }

    public interface updateChatUnreadSignalDelegate
    {
        boolean invoke(long chatId);
    }

    public interface sendBackupResultSignalDelegate
    {
        boolean invoke(SendBackupResult result);
    }

    public interface sendBackupProgressSignalDelegate
    {
        boolean invoke(byte percent);
    }

    //Methods:

    public static final class CppProxy extends ChatsManager
    {
        private native SignalConnection native_connect_singleChatCreated(long nativeRef, ChatsManager.singleChatCreatedSignalDelegate delegate);

        private native SignalConnection native_connect_totalUnreadMessagesCountChanged(long nativeRef, ChatsManager.totalUnreadMessagesCountChangedSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatName(long nativeRef, ChatsManager.updateChatNameSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatNameResult(long nativeRef, ChatsManager.updateChatNameResultSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatNameAndAvatar(long nativeRef, ChatsManager.updateChatNameAndAvatarSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatAvatar(long nativeRef, ChatsManager.updateChatAvatarSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatAvatarResult(long nativeRef, ChatsManager.updateChatAvatarResultSignalDelegate delegate);

        private native SignalConnection native_connect_setChatAdminResult(long nativeRef, ChatsManager.setChatAdminResultSignalDelegate delegate);

        private native SignalConnection native_connect_setChatAdmin(long nativeRef, ChatsManager.setChatAdminSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatUnread(long nativeRef, ChatsManager.updateChatUnreadSignalDelegate delegate);

        private native SignalConnection native_connect_sendBackupResult(long nativeRef, ChatsManager.sendBackupResultSignalDelegate delegate);

        private native SignalConnection native_connect_sendBackupProgress(long nativeRef, ChatsManager.sendBackupProgressSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatNameAndAvatarV2Result(long nativeRef, ChatsManager.updateChatNameAndAvatarV2ResultSignalDelegate delegate);

        private native SignalConnection native_connect_updateChatAvatarV2Result(long nativeRef, ChatsManager.updateChatAvatarV2ResultSignalDelegate delegate);

        //-------------------------------------------------------------------------

        private native long native_requestCreateChannelWithAvatar(long nativeRef, ArrayList<Long> contactIds,
                                                                  String title, byte[] avatar, byte[] avatarMimeType);

        private native long native_requestCreateGroupChatV2(long nativeRef, ArrayList<Long> contactIds, String name);

        private native long native_requestCreateGroupChatV3(long nativeRef, ArrayList<Long> contactIds, String name,
                                                            ChatTypeProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV2(long nativeRef, ArrayList<Long> contactIds,
                                                                      String name, byte[] avatar, byte[] avatarMime);

        private native long native_requestCreateGroupChatWithAvatarV3(long nativeRef, ArrayList<Long> contactIds, String name,
                                                                      byte[] avatar, byte[] avatarMimeType,
                                                                      ChatTypeProperties properties);

        private native void native_requestChatFirstUnreadMessage(long nativeRef, long chatId);

        private native void native_requestChatMessagesFromMessageV4(long nativeRef, long chatId, long messageId,
                                                                    long utcTime, int sortOrder, int skipCount,
                                      ChatMessagesResultDelegateV4 delegate);

        private native void native_removeChatMessages(long nativeRef, long chatId, ArrayList<Long> messageIds,
                                                      RemoveChatMessagesResultDelegate delegate);

        private native void native_requestCloseChat(long nativeRef, long chatId);
        private native void native_requestAddMembersToChat(long nativeRef, long chatId, ArrayList<Long> userIds);

        private native void native_replyWithChatMessage(long nativeRef, long messageId, String replyText);

        private native void native_replyWithChatSticker(long nativeRef, long messageId, String stickerPackName);
        private native void native_replyWithChatMessageWithFile(long nativeRef, long chatId, String text, String filePath);
        private native void native_replyWithChatImageMessage(long nativeRef, long chatId, String imagePath, String imageTitle);
        private native void native_replyWithChatVoiceMessage(long nativeRef, long chatId, String chatVoicePath, String chatVoiceTitle);

        private native void native_editMessage(long nativeRef, long messageId, String replyText);
        private native void native_requestChatSendingMessages(long nativeRef, long chatId);
        private native void native_requestAddMembersToChatV2(long nativeRef, long chatId, ArrayList<ContactIdWithDescription> arrayList);
        private native MessageForwardResult native_forwardMessage(long nativeRef, long chatId, long messageId);
        private native ArrayList<MessageForwardResult> native_forwardMessages(long nativeRef, ArrayList<Long> messageIds, ArrayList<Long> chatIds);
        private native MessageForwardResult native_forwardMessageSync(long nativeRef, long chatId, long messageId);
        private native ArrayList<MessageForwardResult> native_forwardMessagesSync(long nativeRef, ArrayList<Long> messageIds, ArrayList<Long> chatIds);

        private native long native_getSendChatAttachSizeMax(long nativeRef);

        private native byte native_getSendChatAttachCountMax(long nativeRef);

        private native byte native_getRemoveChatMessagesMax(long nativeRef);

        private native byte native_getGroupChatsMaxUsers(long nativeRef);

        //-------------------------------------------------------------------------

        private native ArrayList<Long> native_getChatsListSync(long nativeRef);

        private native ArrayList<Long> native_getChatsList(long nativeRef);

        private native ArrayList<Long> native_getChatsListFilteredSync(long nativeRef, String customFilterName);

        private native ArrayList<Long> native_getChatsListFiltered(long nativeRef, String customFilterName);

        private native ArrayList<Long> native_getChatsListFiltered2Sync(long nativeRef, String customFilterName1,
                                                                        String customFilterName2);

        private native ArrayList<Long> native_getChatsListFiltered2(long nativeRef, String customFilterName1,
                                                                    String customFilterName2);

        private native Int64Result native_getChatIdSync(long nativeRef, long messageId);

        private native Int64Result native_getChatId(long nativeRef, long messageId);

        private native boolean native_isChatPrivateSync(long nativeRef, long chatId);

        private native boolean native_isChatPrivate(long nativeRef, long chatId);

        private native ChatTypeResult native_getChatTypeSync(long nativeRef, long chatId);

        private native ChatTypeResult native_getChatType(long nativeRef, long chatId);

        private native ChatTypeResultV2 native_getChatTypeV2Sync(long nativeRef, long chatId);

        private native ChatTypeResultV2 native_getChatTypeV2(long nativeRef, long chatId);

        private native StringResult native_getChatNameSync(long nativeRef, long chatId);

        private native StringResult native_getChatName(long nativeRef, long chatId);

        private native StringResult native_getChatIVTitleSync(long nativeRef, long chatId);

        private native StringResult native_getChatIVTitle(long nativeRef, long chatId);

        private native ByteArrayResult native_getChatPhotoSync(long nativeRef, long chatId);

        private native ByteArrayResult native_getChatPhoto(long nativeRef, long chatId);

        private native DateTimeResult native_getChatCreationDateSync(long nativeRef, long chatId);

        private native DateTimeResult native_getChatCreationDate(long nativeRef, long chatId);

        private native IntResult native_getChatMissedCallsCountSync(long nativeRef, long chatId);

        private native IntResult native_getChatMissedCallsCount(long nativeRef, long chatId);

        private native BoolResult native_getChatMutedSync(long nativeRef, long chatId);

        private native BoolResult native_getChatMuted(long nativeRef, long chatId);

        private native Int64Result native_getChatLastMessageIdSync(long nativeRef, long chatId);

        private native Int64Result native_getChatLastMessageId(long nativeRef, long chatId);

        private native IntResult native_getChatUnreadMessageCountSync(long nativeRef, long chatId);

        private native IntResult native_getChatUnreadMessageCount(long nativeRef, long chatId);

        private native BoolResult native_getChatJoinedSync(long nativeRef, long chatId);

        private native BoolResult native_getChatJoined(long nativeRef, long chatId);

        private native Int64Result native_getChatIdOnServerSync(long nativeRef, long chatId);

        private native Int64Result native_getChatIdOnServer(long nativeRef, long chatId);

        private native Int64ListResult native_getChatMembersListSync(long nativeRef, long chatId);

        private native Int64ListResult native_getChatMembersList(long nativeRef, long chatId);

        private native ChatMemberInfoResult native_getChatMemberInfoSync(long nativeRef, long chatId, long contactId);

        private native ChatMemberInfoResult native_getChatMemberInfo(long nativeRef, long chatId, long contactId);

        private native ChatDraftV2Result native_getChatDraftV2StructSync(long nativeRef, long chatId);

        private native ChatDraftV2Result native_getChatDraftV2Struct(long nativeRef, long chatId);

        private native Int64Result native_getChatColorIdSync(long nativeRef, long chatId);

        private native Int64Result native_getChatColorId(long nativeRef, long chatId);

        private native OptionalInt64Result native_getChatFirstUnreadMessageSync(long nativeRef, long chatId);

        private native OptionalInt64Result native_getChatFirstUnreadMessage(long nativeRef, long chatId);

        private native MessagesIdsResult native_getChatMessagesIdsFromMessageSync(long nativeRef, long chatId,
                                    long messageId, int sortOrderIndex, int messagesCount);

        private native MessagesIdsResult native_getChatMessagesIdsFromMessage(long nativeRef, long chatId, long messageId,
                                                                              int sortOrderIndex, int messagesCount);

        private native MessagesIdsResult native_getChatMessagesIdsSync(long nativeRef, long chatId,
                                                                       int sortOrderIndex, int messagesCount);

        private native MessagesIdsResult native_getChatMessagesIds(long nativeRef, long chatId,
                                                                   int sortOrderIndex, int messagesCount);

        private native int native_getTotalUnreadMessagesCountSync(long nativeRef);

        private native int native_getTotalUnreadMessagesCount(long nativeRef);

        private native void native_requestChatSendingMessagesV2(long nativeRef, long chatId, ChatSendingMessagesResultDelegate delegate);

        private native ByteArrayResult native_getChatSmallAvatarV2Sync(long nativeRef, long chatId);

        private native ByteArrayResult native_getChatSmallAvatarV2(long nativeRef, long chatId);

        private native ByteArrayResult native_getChatBigAvatarV2(long nativeRef, long chatId);

        private native ChatMemberRoleResult native_getChatMemberRoleInChatSync(long nativeRef, long chatId, long contactId);

        private native ChatMemberRoleResult native_getChatMemberRoleInChat(long nativeRef, long chatId, long contactId);

        private native DateTimeResult native_getMessageDateTimeSync(long nativeRef, long messageId);

        private native DateTimeResult native_getMessageDateTime(long nativeRef, long messageId);

        private native DateTimeResult native_getMessageEditedDateTimeSync(long nativeRef, long messageId);

        private native DateTimeResult native_getMessageEditedDateTime(long nativeRef, long messageId);

        private native BoolResult native_getMessageEditedFlagSync(long nativeRef, long messageId);

        private native BoolResult native_getMessageEditedFlag(long nativeRef, long messageId);

        private native DateTimeResult native_getMessageDestructionDateTimeSync(long nativeRef, long messageId);

        private native DateTimeResult native_getMessageDestructionDateTime(long nativeRef, long messageId);

        private native MessageDeliveryStatusResult native_getMessageDeliveryStatusSync(long nativeRef, long messageId);

        private native MessageDeliveryStatusResult native_getMessageDeliveryStatus(long nativeRef, long messageId);

        private native StringResult native_getMessageDataSync(long nativeRef, long messageId);

        private native StringResult native_getMessageData(long nativeRef, long messageId);

        private native MessageTypeResult native_getMessageTypeSync(long nativeRef, long messageId);

        private native MessageTypeResult native_getMessageType(long nativeRef, long messageId);

        private native StringResult native_getMessageTextSync(long nativeRef, long messageId);

        private native StringResult native_getMessageText(long nativeRef, long messageId);

        private native Int64Result native_getMessageContactIdSync(long nativeRef, long messageId);

        private native Int64Result native_getMessageContactId(long nativeRef, long messageId);

        private native Int64Result native_getContactMessageContactIdSync(long nativeRef, long messageId);

        private native Int64Result native_getContactMessageContactId(long nativeRef, long messageId);

        private native Int64Result native_getMessageReplyIdSync(long nativeRef, long messageId);

        private native Int64Result native_getMessageReplyId(long nativeRef, long messageId);

        private native Int64Result native_getMessageChatIdSync(long nativeRef, long messageId);

        private native Int64Result native_getMessageChatId(long nativeRef, long messageId);

        private native Int64Result native_getMessageContentFileSizeSync(long nativeRef, long messageId);

        private native Int64Result native_getMessageContentFileSize(long nativeRef, long messageId);

        private native MessageContentStateResult native_getMessageContentStateSync(long nativeRef, long messageId);

        private native MessageContentStateResult native_getMessageContentState(long nativeRef, long messageId);

        private native StringResult native_getMessageContentFileNameSync(long nativeRef, long messageId);

        private native StringResult native_getMessageContentFileName(long nativeRef, long messageId);

        private native Int64Result native_getMessageFileProgressSync(long nativeRef, long messageId);

        private native Int64Result native_getMessageFileProgress(long nativeRef, long messageId);

        private native BoolResult native_getMessageForwardedFlagSync(long nativeRef, long messageId);

        private native BoolResult native_getMessageForwardedFlag(long nativeRef, long messageId);

        private native StringResult native_getReferrerToMessageSync(long nativeRef, long messageId);

        private native StringResult native_getReferrerToMessage(long nativeRef, long messageId);

        private native Int64Result native_getReferrerChatIdForCommentsChatSync(long nativeRef, long chatId);

        private native Int64Result native_getReferrerChatIdForCommentsChat(long nativeRef, long chatId);

        private native StringResult native_getChatIVOriginalUrlSync(long nativeRef, long chatId);

        private native StringResult native_getChatIVOriginalUrl(long nativeRef, long chatId);

        private native ByteArrayResult native_getMessageMimeTypeSync(long nativeRef, long messageId);

        private native ByteArrayResult native_getMessageMimeType(long nativeRef, long messageId);

        private native MessageMimeTypeResult native_getMessageMimeTypeEnumSync(long nativeRef, long messageId);

        private native MessageMimeTypeResult native_getMessageMimeTypeEnum(long nativeRef, long messageId);

        private native ByteArrayResult native_getMessageThumbnailSync(long nativeRef, long messageId);

        private native ByteArrayResult native_getMessageThumbnail(long nativeRef, long messageId);

        private native MessageInfoResult native_getMessageInfo(long nativeRef, long messageId);

        private native MessageInfoResult native_getMessageInfoSync(long nativeRef, long messageId);

        private native ServiceMessageTypeResult native_getServiceMessageTypeEnumSync(long nativeRef, long messageId);

        private native ServiceMessageTypeResult native_getServiceMessageTypeEnum(long nativeRef, long messageId);

        private native TransactionInfoResult native_getPaymentTransactionInfoSync(long nativeRef, long messageId);

        private native TransactionInfoResult native_getPaymentTransactionInfo(long nativeRef, long messageId);

        private native InvoiceInfoResult native_getPaymentInvoiceInfoSync(long nativeRef, long messageId);

        private native InvoiceInfoResult native_getPaymentInvoiceInfo(long nativeRef, long messageId);

        private native MessagePreviewInfoResult native_getMessagePreviewInfoSync(long nativeRef, long messageId);

        private native MessagePreviewInfoResult native_getMessagePreviewInfo(long nativeRef, long messageId);

        private native StringResult native_getChatReferrerUrlSync(long nativeRef, long chatId);

        private native StringResult native_getChatReferrerUrl(long nativeRef, long chatId);

        private native void native_requestChatByUrl(long nativeRef, String chatUrl, ChatByUrlResultDelegate delegate);

        private native void native_requestChatCommentsInfoByUrl(long nativeRef, String messageUrl,
                                                                ChatCommentsInfoByUrlResultDelegate delegate);

        private native void native_requestChatJoinUrl(long nativeRef, long chatId, ChatJoinUrlResultDelegate delegate);

        private native void native_requestChatByUrlCommentsCount(long nativeRef, String messageUrl,
                                                                 ChatByUrlCommentsCountResultDelegate delegate);

        private native BoolResult native_isSingleChatWithUnknownContactSync(long nativeRef, long chatId);

        private native BoolResult native_isSingleChatWithUnknownContact(long nativeRef, long chatId);

        private native BoolResult native_isChatSmallAvatarEmpty(long nativeRef, long chatId);

        private native BoolResult native_getChatDraftHasReplyIdSync(long nativeRef, long chatId);

        private native BoolResult native_getChatDraftHasReplyId(long nativeRef, long chatId);

        private native StringResult native_getChatDraftSync(long nativeRef, long chatId);

        private native StringResult native_getChatDraft(long nativeRef, long chatId);

        private native ChatDraftResult native_getChatDraftStructSync(long nativeRef, long chatId);

        private native ChatDraftResult native_getChatDraftStruct(long nativeRef, long chatId);

        private native long native_getBigAvatarSizeLimit(long nativeRef);

        private native long native_getSmallAvatarSizeLimit(long nativeRef);

        private native void native_requestAddMembersToChatV3(long nativeRef, long chatId, ArrayList<ContactIdWithDescription> arrayList,
                                                             ChatMembersResultDelegate result);

        private native long native_requestCreateGroupChatV5(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                            String name, ChatProperties properties);

        private native long native_requestCreateGroupChatV4(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                            String name, ChatTypeProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV5(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                                      String name, byte[] avatar, byte[] avatarMimeType,
                                                                      ChatProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV4(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                                      String name, byte[] avatar, byte[] avatarMimeType,
                                                                      ChatTypeProperties properties);

        private native long native_requestCreateChannelWithAvatarSync(long nativeRef, ArrayList<Long> contactIds,
                                                                      String chatName, byte[] smallAvatar,
                                                                      byte[] smallAvatarMimeType);

        private native long native_requestCreateGroupChatV2Sync(long nativeRef, ArrayList<Long> contactIds, String chatName);

        private native long native_requestCreateGroupChatWithAvatarV2Sync(long nativeRef, ArrayList<Long> contactIds,
                                                                          String chatName, byte[] smallAvatar,
                                                                          byte[] smallAvatarMimeType);

        private native long native_requestCreateGroupChatV3Sync(long nativeRef, ArrayList<Long> contactIds, String chatName,
                                                                ChatTypeProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV3Sync(long nativeRef, ArrayList<Long> contactIds,
                                                                          String chatName, byte[] smallAvatar,
                                                                          byte[] smallAvatarMimeType,
                                                                          ChatTypeProperties properties);

        private native long native_requestCreateGroupChatV4Sync(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                                String chatName, ChatTypeProperties properties);

        private native long native_requestCreateGroupChatV5Sync(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                                String chatName, ChatProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV4Sync(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                                          String chatName, byte[] smallAvatar,
                                                                          byte[] smallAvatarMimeType,
                                                                          ChatTypeProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV5Sync(long nativeRef, ArrayList<ContactIdWithDescription> contactIds,
                                                                          String chatName, byte[] smallAvatar,
                                                                          byte[] smallAvatarMimeType,
                                                                          ChatProperties properties);

        private native int native_getGroupChatsMaxUsersV2(long nativeRef, ChatType chatType);

    }
}
