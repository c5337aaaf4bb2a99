package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatByUrlCommentsCountResult;
import com.taldanex.apigen.enums.ChatByUrlResult;
import com.taldanex.apigen.enums.ChatCommentsInfoByUrlResult;
import com.taldanex.apigen.enums.ChatJoinUrlResult;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.DeleteChatResult;
import com.taldanex.apigen.enums.GetChatResult;
import com.taldanex.apigen.enums.IVForCommentsChatResult;
import com.taldanex.apigen.enums.IVForMessageResult;
import com.taldanex.apigen.enums.IVForUrlResult;
import com.taldanex.apigen.enums.LeaveChatResult;
import com.taldanex.apigen.enums.MessageMiniBubbleInfoResult;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.enums.OpenSingleChatResult;
import com.taldanex.apigen.enums.PreviewImageResult;
import com.taldanex.apigen.enums.ProcessUrlForMessageResult;
import com.taldanex.apigen.enums.ProcessUrlResult;
import com.taldanex.apigen.enums.RemoveChatMessagesResult;
import com.taldanex.apigen.enums.UpdateChatMembersResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.taldanex.apigen.structs.ChatProperties;
import com.taldanex.apigen.structs.ChatTypeProperties;
import com.taldanex.apigen.structs.ContactIdWithDescription;
import com.taldanex.apigen.structs.IVUrlInfo;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.InvoiceInfoResult;
import com.taldanex.apigen.structs.MessageMimeTypeResult;
import com.taldanex.apigen.structs.MessagePreviewInfoResult;
import com.taldanex.apigen.structs.MessageRemoveResultStruct;
import com.taldanex.apigen.structs.MessageTypeResult;
import com.taldanex.apigen.structs.MessagesIdsResultV2;
import com.taldanex.apigen.structs.ProcessUrlInfo;
import com.taldanex.apigen.structs.ServiceMessageTypeResult;
import com.taldanex.apigen.structs.StringResult;
import com.taldanex.apigen.structs.TransactionInfoResult;
import g.a.q;

import java.util.ArrayList;

public abstract class ChatsManager {

    public class RX_createGroupChatV3Result {
        public long chatId;
        public NewChatResult result;
    }

    public class RX_createGroupChatV2Result {
        public long chatId;
        public NewChatResult result;
    }

    public class RX_chatDeletedOnOtherDevice {
        public long chatId;
    }

    public class RX_chatLastMessageStatusChanged {
        public long chatId;
        public long messageId;
    }

    public class RX_chatMuteChanged {
        public long chatId;
    }

    public class RX_chatClosedAndDeleted {
        public long chatId;
    }

    public class RX_chatClosed {
        public long chatId;
    }

    public class RX_kickedFromChat {
        public long chatId;
    }

    public class RX_chatMembersUpdated {
        public long chatId;
    }

    public class RX_memberJoined {
        public long chatId;
        public long contactId;
    }

    public class RX_addMembersToChat {
        public long chatId;
    }

    public class RX_deleteAndLeaveChatResult {
        public long chatId;
        public LeaveChatResult result;
    }

    public class RX_deleteAndCloseChatResult {
        public long chatId;
        public CloseChatResult result;
    }

    public class RX_closeChatResult {
        public long chatId;
        public CloseChatResult result;
    }

    public class RX_deleteChatResult {
        public long chatId;
        public DeleteChatResult result;
    }

    public class RX_createGroupChatResult {
        public long chatId;
        public NewChatResult result;
    }

    public class RX_groupChatCreated {
        public long chatId;
    }

    public class RX_chatScreenshotTakenResult {
        public long chatId;
        public ChatScreenshonTakenResult result;
    }

    public class RX_chatActivityStatusChanged {
        public long chatId;
        public long contactId;
        public ChatActivity status;
    }

    public class RX_chatFirstUnreadMessageResult {
        public long chatId;
        public long messageId;
    }

    public class RX_chatSendingMessagesResult {
        public long chatId;
        public ArrayList<Long> messagesIds;
    }

    public class RX_chatMessagesFromMessageResult {
        public long chatId;
        public int count;
        public long messageId;
        public ArrayList<Long> messagesIds;
    }

    public class RX_chatMessagesResult {
        public long chatId;
        public int count;
        public ArrayList<Long> messagesIds;
        public long position;
    }

    public class RX_chatDraftChanged {
        public long chatId;
        public ChatDraftV2 draft;
    }

    public interface MessageMiniBubbleInfoResultDelegate {
        void invoke(MessageMiniBubbleInfoResult result, String label, String avatarHash, byte[] avatarData);
    }

    public interface ChatCommentsInfoByUrlResultDelegate {
        void invoke(ChatCommentsInfoByUrlResult result, int totalUnreadCommentsCount, ArrayList<Long> unreadByThreadId);
    }

    public interface ChatByUrlCommentsCountResultDelegate {
        void invoke(ChatByUrlCommentsCountResult result, int commentsCount);
    }

    public interface ChatByUrlResultDelegate {
        void invoke(ChatByUrlResult result, long chatId);
    }

    public interface IVForCommentsChatResultDelegate {
        void invoke(IVForCommentsChatResult result, IVUrlInfo ivUrlInfo);
    }

    public interface JoinChatByChatIdResultDelegate {
        void invoke(GetChatResult result, long chatId);
    }

    public interface GetChatByParentUrlResultDelegate {
        void invoke(GetChatResult result, long chatId);
    }

    public interface GetChatByJoinUrlResultDelegate {
        void invoke(GetChatResult result, long chatId);
    }

    public interface ChatJoinUrlResultDelegate {
        void invoke(ChatJoinUrlResult result, String urlName);
    }

    public interface ChatMembersResultDelegate {
        void invoke(UpdateChatMembersResult result);
    }

    public interface OpenSingleChatResultDelegate {
        void invoke(OpenSingleChatResult result, long chatId);
    }

    public interface RemoveChatMessagesResultDelegate {
        void invoke(RemoveChatMessagesResult result, ArrayList<MessageRemoveResultStruct> removeResultStructList);
    }

    public interface ProcessUrlForMessageResultDelegate {
        void invoke(ProcessUrlForMessageResult result, ProcessUrlInfo processUrlInfo);
    }

    public interface IVForMessageResultDelegate {
        void invoke(IVForMessageResult result, IVUrlInfo ivUrlInfo);
    }

    public interface ProcessUrlResultDelegate {
        void invoke(ProcessUrlResult result, ProcessUrlInfo processUrlInfo);
    }

    public interface IVForUrlResultDelegate {
        void invoke(IVForUrlResult result, IVUrlInfo ivUrlInfo);
    }

    public interface MessagePreviewImageResultDelegate {
        void invoke(PreviewImageResult result, byte[] image);
    }

    public interface SearchChatMessagesDelegate {
        void invoke(IntResult resultCode, long chatId, long fromTimestamp, long fromMessageId, ArrayList<Long> messagesIds);
    }

    public interface ChatSendingMessagesResultDelegate {
        void invoke(IntResult resultCode, long offset, ArrayList<Long> messagesIds);
    }

    public interface ChatMessagesResultDelegateV4 {
        void invoke(MessagesIdsResultV2 result);
    }

    @Deprecated
    public abstract MessageMimeTypeResult getMessageMimeTypeEnum(long messageId);

    public abstract MessageMimeTypeResult getMessageMimeTypeEnumSync(long messageId);

    public abstract ByteArrayResult getMessageMimeTypeSync(long messageId);

    @Deprecated
    public abstract MessagePreviewInfoResult getMessagePreviewInfo(long messageId);

    public abstract MessagePreviewInfoResult getMessagePreviewInfoSync(long messageId);

    @Deprecated
    public abstract Int64Result getMessageReplyId(long messageId);

    public abstract Int64Result getMessageReplyIdSync(long messageId);

    @Deprecated
    public abstract StringResult getMessageText(long messageId);

    public abstract StringResult getMessageTextSync(long messageId);

    @Deprecated
    public abstract ByteArrayResult getMessageThumbnail(long messageId);

    public abstract ByteArrayResult getMessageThumbnailSync(long messageId);

    @Deprecated
    public abstract MessageTypeResult getMessageType(long messageId);

    public abstract MessageTypeResult getMessageTypeSync(long messageId);

    @Deprecated
    public abstract InvoiceInfoResult getPaymentInvoiceInfo(long messageId);

    public abstract InvoiceInfoResult getPaymentInvoiceInfoSync(long messageId);

    @Deprecated
    public abstract TransactionInfoResult getPaymentTransactionInfo(long messageId);

    public abstract TransactionInfoResult getPaymentTransactionInfoSync(long messageId);

    @Deprecated
    public abstract Int64Result getReferrerChatIdForCommentsChat(long messageId);

    public abstract Int64Result getReferrerChatIdForCommentsChatSync(long messageId);

    @Deprecated
    public abstract StringResult getReferrerToMessage(long messageId);

    public abstract StringResult getReferrerToMessageSync(long messageId);

    public abstract byte getRemoveChatMessagesMax();

    public abstract byte getSendChatAttachCountMax();

    public abstract long getSendChatAttachSizeMax();

    @Deprecated
    public abstract ServiceMessageTypeResult getServiceMessageTypeEnum(long messageId);

    public abstract ServiceMessageTypeResult getServiceMessageTypeEnumSync(long messageId);

    public abstract long getSmallAvatarSizeLimit();

    @Deprecated
    public abstract int getTotalUnreadMessagesCount();

    public abstract int getTotalUnreadMessagesCountSync();

    @Deprecated
    public abstract boolean isChatPrivate(long chatId);

    public abstract boolean isChatPrivateSync(long chatId);

    public abstract BoolResult isChatSmallAvatarEmpty(long chatId);

    @Deprecated
    public abstract BoolResult isSingleChatWithUnknownContact(long chatId);

    public abstract BoolResult isSingleChatWithUnknownContactSync(long chatId);

    public abstract void removeChatMessages(long chatId, ArrayList<Long> messagesIds, RemoveChatMessagesResultDelegate delegate);

    public abstract void replyWithChatImageMessage(long toChatId, String filePath, String text);

    public abstract void replyWithChatMessage(long toChatId, String text);

    public abstract void replyWithChatMessageWithFile(long toChatId, String filePath, String text);

    public abstract void replyWithChatSticker(long toChatId, String stickerPath);

    public abstract void replyWithChatVoiceMessage(long toChatId, String filePath, String fileName);

    public abstract void requestAddMembersToChat(long chatId, ArrayList<Long> contactIds);

    public abstract void requestAddMembersToChatV2(long chatId, ArrayList<ContactIdWithDescription> members);

    public abstract void requestAddMembersToChatV3(long chatId, ArrayList<ContactIdWithDescription> members,
            ChatMembersResultDelegate delegate);

    public abstract void requestChatByUrl(String url, ChatByUrlResultDelegate delegate);

    public abstract void requestChatByUrlCommentsCount(String url, ChatByUrlCommentsCountResultDelegate delegate);

    public abstract void requestChatCommentsInfoByUrl(String url, ChatCommentsInfoByUrlResultDelegate delegate);

    public abstract void requestChatFirstUnreadMessage(long chatId);

    public abstract void requestChatJoinUrl(long chatId, ChatJoinUrlResultDelegate delegate);

    public abstract void requestChatMessagesFromMessageV4(long chatId, long messageId, long from, int offset, int count,
            ChatMessagesResultDelegateV4 delegate);

    public abstract void requestChatSendingMessages(long chatId);

    public abstract void requestChatSendingMessagesV2(long chatId, ChatSendingMessagesResultDelegate delegate);

    public abstract void requestCloseChat(long chatId);

    @Deprecated
    public abstract long requestCreateChannelWithAvatar(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    public abstract long requestCreateChannelWithAvatarSync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    @Deprecated
    public abstract long requestCreateGroupChatV2(ArrayList<Long> contactIds, String title);

    public abstract long requestCreateGroupChatV2Sync(ArrayList<Long> contactIds, String title);

    @Deprecated
    public abstract long requestCreateGroupChatV3(ArrayList<Long> contactIds, String title, ChatTypeProperties properties);

    public abstract long requestCreateGroupChatV3Sync(ArrayList<Long> contactIds, String title, ChatTypeProperties properties);

    @Deprecated
    public abstract long requestCreateGroupChatV4(ArrayList<ContactIdWithDescription> members, String title,
            ChatTypeProperties properties);

    public abstract long requestCreateGroupChatV4Sync(ArrayList<ContactIdWithDescription> members, String title,
            ChatTypeProperties properties);

    @Deprecated
    public abstract long requestCreateGroupChatV5(ArrayList<ContactIdWithDescription> members, String title, ChatProperties properties);

    public abstract long requestCreateGroupChatV5Sync(ArrayList<ContactIdWithDescription> members, String title,
            ChatProperties properties);

    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV2(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    public abstract long requestCreateGroupChatWithAvatarV2Sync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV3(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar,
            ChatTypeProperties properties);

    public abstract long requestCreateGroupChatWithAvatarV3Sync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar,
            ChatTypeProperties properties);

    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV4(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatTypeProperties properties);

    public abstract long requestCreateGroupChatWithAvatarV4Sync(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatTypeProperties properties);

    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV5(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatProperties properties);

    public abstract long requestCreateGroupChatWithAvatarV5Sync(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatProperties properties);

    @Deprecated
    public abstract long requestCreateUnencryptedChannel(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    public abstract long requestCreateUnencryptedChannelSync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    @Deprecated
    public abstract long requestCreateUnencryptedFreeToJoinGroupChat(ArrayList<Long> contactIds, String title, byte[] smallAvatar,
            byte[] bigAvatar);

    public abstract long requestCreateUnencryptedFreeToJoinGroupChatSync(ArrayList<Long> contactIds, String title, byte[] smallAvatar,
            byte[] bigAvatar);

    public abstract void requestDeleteAndCloseChat(long chatId);

    public abstract void requestDeleteAndLeaveChat(long chatId);

    public abstract void requestDeleteChat(long chatId);

    public abstract void requestGetChatByJoinUrl(String joinUrl, String password, boolean secretChat, GetChatByJoinUrlResultDelegate delegate);

    public abstract void requestGetChatByParentUrl(String parentUrl, String url, boolean secretChat,
            GetChatByParentUrlResultDelegate delegate);

    public abstract void requestIVForCommentsChat(long chatId, IVForCommentsChatResultDelegate delegate);

    public abstract void requestIVForMessage(long messageId, IVForMessageResultDelegate delegate);

    public abstract void requestIVForUrl(String url, IVForUrlResultDelegate delegate);

    public abstract void requestJoinChatByChatId(long chatId, JoinChatByChatIdResultDelegate delegate);

    public abstract void requestLeaveChat(long chatId);

    public abstract void requestMessageMiniBubbleInfo(long messageId, MessageMiniBubbleInfoResultDelegate delegate);

    public abstract void requestMessagePreviewImage(long messageId, MessagePreviewImageResultDelegate delegate);

    @Deprecated
    public abstract long requestOpenSingleChat(long peerContactId);

    public abstract long requestOpenSingleChatSync(long peerContactId);

    public abstract void requestOpenSingleChatV2(long peerContactId, OpenSingleChatResultDelegate delegate);

    public abstract void requestProcessUrl(String url, ProcessUrlResultDelegate delegate);

    public abstract void requestProcessUrlForMessage(long messageId, ProcessUrlForMessageResultDelegate delegate);

    public abstract void requestRemoveMembersFromChat(long chatId, ArrayList<Long> contactIds);

    public abstract void requestRemoveMembersFromChatV2(long chatId, ArrayList<Long> contactIds, ChatMembersResultDelegate delegate);

    public abstract void requestRestoreBackup(long backupId);

    public abstract void requestSearchChatMessages(long chatId, String pattern, long fromTimestamp, long fromMessageId, SearchChatMessagesDelegate delegate);

    public abstract void requestSendBackup();

    public abstract void requestSetChatAdmin(long chatId, long contactId, boolean admin);

    public abstract void requestUpdateChatAvatarV2(long chatId, byte[] smallAvatar, byte[] bigAvatar);

    public abstract void requestUpdateChatName(long chatId, String title);

    public abstract void requestUpdateChatNameAndAvatarV2(long chatId, String title, byte[] smallAvatar, byte[] bigAvatar);

    public abstract q<RX_addMembersToChat> rx_addMembersToChat();

    public abstract q<RX_chatActivityStatusChanged> rx_chatActivityStatusChanged();

    public abstract q<RX_chatClosed> rx_chatClosed();

    public abstract q<RX_chatClosedAndDeleted> rx_chatClosedAndDeleted();

    public abstract q<RX_chatDeletedOnOtherDevice> rx_chatDeletedOnOtherDevice();

    public abstract q<RX_chatDraftChanged> rx_chatDraftChanged();

    public abstract q<RX_chatFirstUnreadMessageResult> rx_chatFirstUnreadMessageResult();

    public abstract q<RX_chatLastMessageStatusChanged> rx_chatLastMessageStatusChanged();

    public abstract q<RX_chatMembersUpdated> rx_chatMembersUpdated();

    public abstract q<RX_chatMessagesFromMessageResult> rx_chatMessagesFromMessageResult();

    public abstract q<RX_chatMessagesResult> rx_chatMessagesResult();

    public abstract q<RX_chatMuteChanged> rx_chatMuteChanged();

    public abstract q<RX_chatScreenshotTakenResult> rx_chatScreenshotTakenResult();

    public abstract q<RX_chatSendingMessagesResult> rx_chatSendingMessagesResult();

    public abstract q<RX_closeChatResult> rx_closeChatResult();

    public abstract q<RX_createGroupChatResult> rx_createGroupChatResult();

    public abstract q<RX_createGroupChatV2Result> rx_createGroupChatV2Result();

    public abstract q<RX_createGroupChatV3Result> rx_createGroupChatV3Result();

    public abstract q<RX_deleteAndCloseChatResult> rx_deleteAndCloseChatResult();

    public abstract q<RX_deleteAndLeaveChatResult> rx_deleteAndLeaveChatResult();

    public abstract q<RX_deleteChatResult> rx_deleteChatResult();

    public abstract q<RX_groupChatCreated> rx_groupChatCreated();

    public abstract q<RX_kickedFromChat> rx_kickedFromChat();

    public abstract q<RX_lastMessageChanged> rx_lastMessageChanged();

    public abstract q<RX_leaveChatResult> rx_leaveChatResult();

    public abstract q<RX_memberAddedToChat> rx_memberAddedToChat();

    public abstract q<RX_memberJoined> rx_memberJoined();

    public abstract q<RX_memberLeftChat> rx_memberLeftChat();

    public abstract q<RX_memberRemovedFromChat> rx_memberRemovedFromChat();

    public abstract q<RX_messageAdded> rx_messageAdded();

    public abstract q<RX_messageAdded2> rx_messageAdded2();

    public abstract q<RX_messageAdded3> rx_messageAdded3();

    public abstract q<RX_messageAdded4> rx_messageAdded4();

    public abstract q<RX_messageChanged> rx_messageChanged();

    public abstract q<RX_messageContentProgressChanged> rx_messageContentProgressChanged();

    public abstract q<RX_messageContentProgressChanged2> rx_messageContentProgressChanged2();

    public abstract q<RX_messageContentStateChanged> rx_messageContentStateChanged();

    public abstract q<RX_messageContentStateChanged2> rx_messageContentStateChanged2();

    public abstract q<RX_messageDeliveryStatusChanged> rx_messageDeliveryStatusChanged();

    public abstract q<RX_messageDeliveryStatusChanged2> rx_messageDeliveryStatusChanged2();

    public abstract q<RX_messageEdited> rx_messageEdited();

    public abstract q<RX_messageEdited2> rx_messageEdited2();

    public abstract q<RX_messageReplyContentChanged> rx_messageReplyContentChanged();

    public abstract q<RX_messagesDeleted> rx_messagesDeleted();

    public abstract q<RX_messagesDeleted2> rx_messagesDeleted2();

    public abstract q<RX_myChatRoleChanged> rx_myChatRoleChanged();

    public abstract q<RX_openSingleChatResult> rx_openSingleChatResult();

    public abstract q<RX_removeMembersFromChat> rx_removeMembersFromChat();

    public abstract q<RX_restoreBackupProgress> rx_restoreBackupProgress();

    public abstract q<RX_restoreBackupResult> rx_restoreBackupResult();

    public abstract q<RX_sendBackupProgress> rx_sendBackupProgress();

    public abstract q<RX_sendBackupResult> rx_sendBackupResult();

    public abstract q<RX_setChatAdmin> rx_setChatAdmin();

    public abstract q<RX_setChatAdminResult> rx_setChatAdminResult();

    public abstract q<RX_singleChatCreated> rx_singleChatCreated();

    public abstract q<RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged();

    public abstract q<RX_updateChatAvatar> rx_updateChatAvatar();

    public abstract q<RX_updateChatAvatarResult> rx_updateChatAvatarResult();

    public abstract q<RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result();

    public abstract q<RX_updateChatName> rx_updateChatName();

    public abstract q<RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar();

    public abstract q<RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result();

    public abstract q<RX_updateChatNameResult> rx_updateChatNameResult();

    public abstract q<RX_updateChatUnread> rx_updateChatUnread();
}
