package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatByUrlCommentsCountResult;
import com.taldanex.apigen.enums.ChatByUrlResult;
import com.taldanex.apigen.enums.ChatCommentsInfoByUrlResult;
import com.taldanex.apigen.enums.ChatJoinUrlResult;
import com.taldanex.apigen.enums.ChatMemberRole;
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
import com.taldanex.apigen.enums.RestoreBackupResult;
import com.taldanex.apigen.enums.SendBackupResult;
import com.taldanex.apigen.enums.SetAdminResult;
import com.taldanex.apigen.enums.UpdateChatMembersResult;
import com.taldanex.apigen.enums.UpdateChatResult;
import com.taldanex.apigen.structs.ChatDraft;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.taldanex.apigen.structs.IVUrlInfo;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.MessageRemoveResultStruct;
import com.taldanex.apigen.structs.MessagesIdsResultV2;
import com.taldanex.apigen.structs.ProcessUrlInfo;

public abstract class ChatsManager {

    public class RX_chatDraftChanged
    {
        public long chatId;
        public ChatDraftV2 draft;
    }

    public class RX_chatMessagesResult
    {
        public long chatId;
        public long position;
        public int count;
        public java.util.ArrayList<Long> messagesIds;
    }

    public class RX_chatMessagesFromMessageResult
    {
        public long chatId;
        public long messageId;
        public int count;
        public java.util.ArrayList<Long> messagesIds;
    }

    public class RX_chatSendingMessagesResult
    {
        public long chatId;
        public java.util.ArrayList<Long> messagesIds;
    }

    public class RX_chatFirstUnreadMessageResult
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageDeliveryStatusChanged
    {
        public long messageId;
    }

    public class RX_messageContentStateChanged
    {
        public long messageId;
    }

    public class RX_messageContentProgressChanged
    {
        public long messageId;
    }

    public class RX_messageAdded
    {
        public long messageId;
    }

    public class RX_messagesDeleted
    {
        public java.util.ArrayList<Long> messagesIds;
    }

    public class RX_messageEdited
    {
        public long messageId;
    }

    public class RX_messageChanged
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageReplyContentChanged
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageDeliveryStatusChanged2
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageContentStateChanged2
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageContentProgressChanged2
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageAdded2
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messagesDeleted2
    {
        public long chatId;
        public java.util.ArrayList<Long> messagesIds;
    }

    public class RX_messageEdited2
    {
        public long chatId;
        public long messageId;
    }

    public class RX_messageAdded3
    {
        public long chatId;
        public long messageId;
        public boolean haveMore;
    }

    public class RX_messageAdded4
    {
        public long chatId;
        public long messageId;
        public long prevMessageId;
        public boolean haveMore;
    }

    public class RX_lastMessageChanged
    {
        public long chatId;
        public long messageId;
    }

    public class RX_totalUnreadMessagesCountChanged
    {
        public int count;
    }

    public class RX_chatActivityStatusChanged
    {
        public long chatId;
        public ChatActivity status;
        public long contactId;
    }

    public class RX_chatScreenshotTakenResult
    {
        public long chatId;
        public ChatScreenshonTakenResult result;
    }

    public class RX_groupChatCreated
    {
        public long chatId;
    }

    public class RX_singleChatCreated
    {
        public long chatId;
    }

    public class RX_openSingleChatResult
    {
        public long chatId;
    }

    public class RX_createGroupChatResult
    {
        public long chatId;
        public NewChatResult result;
    }

    public class RX_createGroupChatV2Result
    {
        public long chatId;
        public NewChatResult result;
    }

    public class RX_createGroupChatV3Result
    {
        public long chatId;
        public NewChatResult result;
    }

    public class RX_deleteChatResult
    {
        public long chatId;
        public DeleteChatResult result;
    }

    public class RX_closeChatResult
    {
        public long chatId;
        public CloseChatResult result;
    }

    public class RX_deleteAndCloseChatResult
    {
        public long chatId;
        public CloseChatResult result;
    }

    public class RX_leaveChatResult
    {
        public long chatId;
        public LeaveChatResult result;
    }

    public class RX_deleteAndLeaveChatResult
    {
        public long chatId;
        public LeaveChatResult result;
    }

    public class RX_updateChatName
    {
        public long chatId;
    }

    public class RX_updateChatNameResult
    {
        public long chatId;
        public UpdateChatResult result;
    }

    public class RX_updateChatAvatar
    {
        public long chatId;
    }

    public class RX_updateChatAvatarResult
    {
        public long chatId;
        public UpdateChatResult result;
    }

    public class RX_updateChatNameAndAvatar
    {
        public long chatId;
    }

    public class RX_updateChatUnread
    {
        public long chatId;
    }

    public class RX_addMembersToChat
    {
        public long chatId;
    }

    public class RX_memberAddedToChat
    {
        public long chatId;
        public long contactId;
    }

    public class RX_memberJoined
    {
        public long chatId;
        public long contactId;
    }

    public class RX_removeMembersFromChat
    {
        public long chatId;
    }

    public class RX_memberRemovedFromChat
    {
        public long chatId;
        public long contactId;
    }

    public class RX_memberLeftChat
    {
        public long chatId;
        public long contactId;
    }

    public class RX_setChatAdminResult
    {
        public long chatId;
        public SetAdminResult result;
    }

    public class RX_setChatAdmin
    {
        public long chatId;
        public long contactId;
        public ChatMemberRole newRole;
    }

    public class RX_chatMembersUpdated
    {
        public long chatId;
    }

    public class RX_kickedFromChat
    {
        public long chatId;
    }

    public class RX_chatClosed
    {
        public long chatId;
    }

    public class RX_chatClosedAndDeleted
    {
        public long chatId;
    }

    public class RX_chatMuteChanged
    {
        public long chatId;
    }

    public class RX_chatLastMessageStatusChanged
    {
        public long chatId;
        public long messageId;
    }

    public class RX_chatDeletedOnOtherDevice
    {
        public long chatId;
    }

    public class RX_sendBackupProgress
    {
        public byte percent;
    }

    public class RX_sendBackupResult
    {
        public SendBackupResult result;
    }

    public class RX_restoreBackupProgress
    {
        public byte percent;
    }

    public class RX_restoreBackupResult
    {
        public RestoreBackupResult result;
    }

    public class RX_updateChatNameAndAvatarV2Result
    {
        public long chatId;
        public UpdateChatResult result;
    }

    public class RX_updateChatAvatarV2Result
    {
        public long chatId;
        public UpdateChatResult result;
    }

    public class RX_myChatRoleChanged
    {
        public long chatId;
        public ChatMemberRole newRole;
    }

    public interface myChatRoleChangedSignalDelegate
    {
        public boolean invoke(long chatId, ChatMemberRole newRole);
    }

    public interface updateChatNameAndAvatarV2ResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    public interface updateChatAvatarV2ResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    public interface createGroupChatV3ResultSignalDelegate
    {
        public boolean invoke(long chatId, NewChatResult result);
    }

    public interface createGroupChatV2ResultSignalDelegate
    {
        public boolean invoke(long chatId, NewChatResult result);
    }

    public interface restoreBackupResultSignalDelegate
    {
        public boolean invoke(RestoreBackupResult result);
    }

    public interface restoreBackupProgressSignalDelegate
    {
        public boolean invoke(byte percent);
    }

    public interface sendBackupResultSignalDelegate
    {
        public boolean invoke(SendBackupResult result);
    }

    public interface sendBackupProgressSignalDelegate
    {
        public boolean invoke(byte percent);
    }

    public interface chatDeletedOnOtherDeviceSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface chatLastMessageStatusChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface chatMuteChangedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface chatClosedAndDeletedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface chatClosedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface kickedFromChatSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface chatMembersUpdatedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface setChatAdminSignalDelegate
    {
        public boolean invoke(long chatId, long contactId, ChatMemberRole newRole);
    }

    public interface setChatAdminResultSignalDelegate
    {
        public boolean invoke(long chatId, SetAdminResult result);
    }

    public interface memberLeftChatSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    public interface memberRemovedFromChatSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    public interface removeMembersFromChatSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface memberJoinedSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    public interface memberAddedToChatSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    public interface addMembersToChatSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface updateChatUnreadSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface updateChatNameAndAvatarSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface updateChatAvatarResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    public interface updateChatAvatarSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface updateChatNameResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    public interface updateChatNameSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface deleteAndLeaveChatResultSignalDelegate
    {
        public boolean invoke(long chatId, LeaveChatResult result);
    }

    public interface leaveChatResultSignalDelegate
    {
        public boolean invoke(long chatId, LeaveChatResult result);
    }

    public interface deleteAndCloseChatResultSignalDelegate
    {
        public boolean invoke(long chatId, CloseChatResult result);
    }

    public interface closeChatResultSignalDelegate
    {
        public boolean invoke(long chatId, CloseChatResult result);
    }

    public interface deleteChatResultSignalDelegate
    {
        public boolean invoke(long chatId, DeleteChatResult result);
    }

    public interface createGroupChatResultSignalDelegate
    {
        public boolean invoke(long chatId, NewChatResult result);
    }

    public interface openSingleChatResultSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface singleChatCreatedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface groupChatCreatedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    public interface chatScreenshotTakenResultSignalDelegate
    {
        public boolean invoke(long chatId, ChatScreenshonTakenResult result);
    }

    public interface chatActivityStatusChangedSignalDelegate
    {
        public boolean invoke(long chatId, long contactId, ChatActivity status);
    }

    public interface totalUnreadMessagesCountChangedSignalDelegate
    {
        public boolean invoke(int count);
    }

    public interface lastMessageChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageAdded4SignalDelegate
    {
        public boolean invoke(long chatId, long messageId, long prevMessageId, boolean haveMore);
    }

    public interface messageAdded3SignalDelegate
    {
        public boolean invoke(long chatId, long messageId, boolean haveMore);
    }

    public interface messageEdited2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messagesDeleted2SignalDelegate
    {
        public boolean invoke(long chatId, java.util.ArrayList<Long> messagesIds);
    }

    public interface messageAdded2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageContentProgressChanged2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageContentStateChanged2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageDeliveryStatusChanged2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageReplyContentChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface messageEditedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    public interface messagesDeletedSignalDelegate
    {
        public boolean invoke(java.util.ArrayList<Long> messagesIds);
    }

    public interface messageAddedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    public interface messageContentProgressChangedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    public interface messageContentStateChangedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    public interface messageDeliveryStatusChangedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    public interface chatFirstUnreadMessageResultSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    public interface chatSendingMessagesResultSignalDelegate
    {
        public boolean invoke(long chatId, java.util.ArrayList<Long> messagesIds);
    }

    public interface chatMessagesFromMessageResultSignalDelegate
    {
        public boolean invoke(long chatId, long messageId, int count, java.util.ArrayList<Long> messagesIds);
    }

    public interface chatMessagesResultSignalDelegate
    {
        public boolean invoke(long chatId, long position, int count, java.util.ArrayList<Long> messagesIds);
    }

    public interface chatDraftChangedSignalDelegate
    {
        public boolean invoke(long chatId, ChatDraftV2 draft);
    }

    public interface MessageMiniBubbleInfoResultDelegate
    {
        public void invoke(MessageMiniBubbleInfoResult result, String topText, String bottomText, byte[] image);
    }

    public interface ChatCommentsInfoByUrlResultDelegate
    {
        public void invoke(ChatCommentsInfoByUrlResult result, int commentsCount, java.util.ArrayList<Long> participantIds);
    }

    public interface ChatByUrlCommentsCountResultDelegate
    {
        public void invoke(ChatByUrlCommentsCountResult result, int commentsCount);
    }

    public interface ChatByUrlResultDelegate
    {
        public void invoke(ChatByUrlResult result, long chatId);
    }

    public interface IVForCommentsChatResultDelegate
    {
        public void invoke(IVForCommentsChatResult result, IVUrlInfo urlInfo);
    }

    public interface JoinChatByChatIdResultDelegate
    {
        public void invoke(GetChatResult result, long chatId);
    }

    public interface GetChatByParentUrlResultDelegate
    {
        public void invoke(GetChatResult result, long chatId);
    }

    public interface GetChatByJoinUrlResultDelegate
    {
        public void invoke(GetChatResult result, long chatId);
    }

    public interface ChatJoinUrlResultDelegate
    {
        public void invoke(ChatJoinUrlResult result, String joinUrl);
    }

    public interface ChatMembersResultDelegate
    {
        public void invoke(UpdateChatMembersResult result);
    }

    public interface OpenSingleChatResultDelegate
    {
        public void invoke(OpenSingleChatResult result, long chatId);
    }

    public interface RemoveChatMessagesResultDelegate
    {
        public void invoke(RemoveChatMessagesResult result, java.util.ArrayList<MessageRemoveResultStruct> messageRemovingResults);
    }

    public interface ProcessUrlForMessageResultDelegate
    {
        public void invoke(ProcessUrlForMessageResult result, ProcessUrlInfo urlInfo);
    }

    public interface IVForMessageResultDelegate
    {
        public void invoke(IVForMessageResult result, IVUrlInfo urlInfo);
    }

    public interface ProcessUrlResultDelegate
    {
        public void invoke(ProcessUrlResult result, ProcessUrlInfo urlInfo);
    }

    public interface IVForUrlResultDelegate
    {
        public void invoke(IVForUrlResult result, IVUrlInfo urlInfo);
    }

    public interface MessagePreviewImageResultDelegate
    {
        public void invoke(PreviewImageResult result, byte[] previewImage);
    }

    public interface SearchChatMessagesDelegate
    {
        public void invoke(IntResult result, long chatId, long messageId, long messagesCount, java.util.ArrayList<Long> messagesIds);
    }

    public interface ChatSendingMessagesResultDelegate
    {
        public void invoke(IntResult result, long chatId, java.util.ArrayList<Long> messagesIds);
    }

    public interface ChatMessagesResultDelegateV4
    {
        public void invoke(MessagesIdsResultV2 result);
    }

    public static final class CppProxy extends ChatsManager
    {
        private native void native_setMessageReadStatus(long _nativeRef, long messageId, boolean read);

        private native void native_startContentDownloading(long _nativeRef, long messageId);

        private native void native_stopContentDownloading(long _nativeRef, long messageId);

        private native void native_startContentUploading(long _nativeRef, long messageId);

        private native void native_stopContentUploading(long _nativeRef, long messageId);

        private native boolean native_updateChatDraft(long _nativeRef, long chatId, String draft);

        private native boolean native_updateChatDraftStruct(long _nativeRef, long chatId, ChatDraft docdraft);

        private native boolean native_updateChatDraftV2Struct(long _nativeRef, long chatId, ChatDraftV2 docdraft);

        private native boolean native_updateChatDraftSync(long _nativeRef, long chatId, String draft);

        private native boolean native_updateChatDraftStructSync(long _nativeRef, long chatId, ChatDraft docdraft);

        private native boolean native_updateChatDraftV2StructSync(long _nativeRef, long chatId, ChatDraftV2 docdraft);

        private native boolean native_updateChatMissedCallsCount(long _nativeRef, long chatId, int count);

        private native boolean native_updateChatMissedCallsCountSync(long _nativeRef, long chatId, int count);

        private native boolean native_updateChatSenderDisplayName(long _nativeRef, long chatId, String displayName);

        private native boolean native_updateChatSenderDisplayNameSync(long _nativeRef, long chatId, String displayName);

        private native void native_requestOpenSingleChatV2(long _nativeRef, long contactId, ChatsManager.OpenSingleChatResultDelegate callback);

        private native long native_requestOpenSingleChat(long _nativeRef, long contactId);

        private native long native_requestOpenSingleChatSync(long _nativeRef, long contactId);

        private native long native_requestCreateUnencryptedFreeToJoinGroupChat(long _nativeRef, java.util.ArrayList<Long> contactsIds, String title, byte[] extraData, byte[] sharedData);

        private native long native_requestCreateUnencryptedFreeToJoinGroupChatSync(long _nativeRef, java.util.ArrayList<Long> contactsIds, String title, byte[] extraData, byte[] sharedData);

        private native long native_requestCreateUnencryptedChannel(long _nativeRef, java.util.ArrayList<Long> contactsIds, String title, byte[] extraData, byte[] sharedData);

        private native long native_requestCreateUnencryptedChannelSync(long _nativeRef, java.util.ArrayList<Long> contactsIds, String title, byte[] extraData, byte[] sharedData);

        private native void native_requestDeleteChat(long _nativeRef, long chatId);

        private native void native_requestDeleteAndCloseChat(long _nativeRef, long chatId);

        private native void native_requestLeaveChat(long _nativeRef, long chatId);

        private native void native_requestDeleteAndLeaveChat(long _nativeRef, long chatId);

        private native void native_requestUpdateChatName(long _nativeRef, long chatId, String name);

        private native void native_requestUpdateChatAvatarV2(long _nativeRef, long chatId, byte[] data, byte[] metadata);

        private native void native_requestUpdateChatNameAndAvatarV2(long _nativeRef, long chatId, String name, byte[] data, byte[] metadata);

        private native void native_requestRemoveMembersFromChat(long _nativeRef, long chatId, java.util.ArrayList<Long> contactsIds);

        private native void native_requestRemoveMembersFromChatV2(long _nativeRef, long chatId, java.util.ArrayList<Long> contactsIds, ChatsManager.ChatMembersResultDelegate callback);

        private native void native_requestSetChatAdmin(long _nativeRef, long chatId, long contactId, boolean admin);

        private native boolean native_setChatMuted(long _nativeRef, long chatId, boolean muted);

        private native boolean native_setChatMutedSync(long _nativeRef, long chatId, boolean muted);

        private native void native_sendChatScreenshotTaken(long _nativeRef, long chatId);

        private native void native_sendChatActivityStatus(long _nativeRef, long chatId, ChatActivity activity);

        private native void native_requestSendBackup(long _nativeRef);

        private native void native_requestRestoreBackup(long _nativeRef, long serverId);

        private native void native_requestJoinChatByChatId(long _nativeRef, long chatId, ChatsManager.JoinChatByChatIdResultDelegate callback);

        private native void native_requestGetChatByParentUrl(long _nativeRef, String url, String version, boolean withAvatar, ChatsManager.GetChatByParentUrlResultDelegate callback);

        private native void native_requestGetChatByJoinUrl(long _nativeRef, String url, String version, boolean withAvatar, ChatsManager.GetChatByJoinUrlResultDelegate callback);

        private native void native_requestIVForCommentsChat(long _nativeRef, long chatId, ChatsManager.IVForCommentsChatResultDelegate callback);

        private native void native_requestIVForMessage(long _nativeRef, long messageId, ChatsManager.IVForMessageResultDelegate callback);

        private native void native_requestProcessUrlForMessage(long _nativeRef, long messageId, ChatsManager.ProcessUrlForMessageResultDelegate callback);

        private native void native_requestIVForUrl(long _nativeRef, String url, ChatsManager.IVForUrlResultDelegate callback);

        private native void native_requestProcessUrl(long _nativeRef, String url, ChatsManager.ProcessUrlResultDelegate callback);

        private native void native_requestMessagePreviewImage(long _nativeRef, long messageId, ChatsManager.MessagePreviewImageResultDelegate callback);

        private native void native_requestMessageMiniBubbleInfo(long _nativeRef, long messageId, ChatsManager.MessageMiniBubbleInfoResultDelegate callback);

        private native void native_requestSearchChatMessages(long _nativeRef, long chatId, String searchQuery, long offset, long limit, ChatsManager.SearchChatMessagesDelegate callback);

        private native void native_sendChatMessage(long _nativeRef, long chatId, String message);

        private native void native_sendChatMessageWithFile(long _nativeRef, long chatId, String filePath, String message);

        private native void native_sendChatImageMessage(long _nativeRef, long chatId, String filePath, String message);

        private native void native_sendChatVoiceMessage(long _nativeRef, long chatId, String filePath, String message);

        private native void native_sendChatContactMessage(long _nativeRef, long chatId, long contactId);

        private native void native_sendChatSticker(long _nativeRef, long chatId, String stickerId);
    }
}
