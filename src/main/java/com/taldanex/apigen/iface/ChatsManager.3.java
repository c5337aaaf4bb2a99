package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.DeleteChatResult;
import com.taldanex.apigen.enums.LeaveChatResult;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.enums.SetAdminResult;
import com.taldanex.apigen.enums.UpdateChatResult;
import com.taldanex.apigen.structs.ChatDraft;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.dropbox.djinni.SignalConnection;

import g.a.l0.b_2;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ChatsManager {

    public abstract void setMessageReadStatus(long messageId, boolean read) ;

    public abstract void sendChatMessage(long chatId, String msgtext) ;

    public abstract void sendChatSticker(long chatId, String id) ;

    public abstract void sendChatImageMessage(long chatId, String filename, String transfername) ;

    public abstract void sendChatVoiceMessage(long chatId, String filename, String transfername) ;

    public abstract void sendChatMessageWithFile(long chatId, String filename, String transfername) ;

    public abstract void sendChatActivityStatus(long chatId, ChatActivity status) ;

    @Deprecated
    public abstract boolean setChatMuted(long chatId, boolean muted) ;

    public abstract boolean setChatMutedSync(long chatId, boolean muted) ;

    @Deprecated
    public abstract boolean updateChatDraft(long chatId, String text) ;

    public abstract boolean updateChatDraftSync(long chatId, String text) ;

    @Deprecated
    public abstract boolean updateChatDraftStruct(long chatId, ChatDraft chatDraft) ;

    public abstract boolean updateChatDraftStructSync(long chatId, ChatDraft chatDraft) ;

    @Deprecated
    public abstract boolean updateChatSenderDisplayName(long chatId, String displayName) ;

    public abstract boolean updateChatSenderDisplayNameSync(long chatId, String displayName) ;

    @Deprecated
    public abstract boolean updateChatMissedCallsCount(long chatId, int missedCalls) ;

    public abstract boolean updateChatMissedCallsCountSync(long chatId, int missedCalls) ;

    public class RX_chatDraftChanged {

        public long chatId;

        public ChatDraftV2 draft;
    }

    @Deprecated
    public abstract boolean updateChatDraftV2Struct(long chatId, ChatDraftV2 chatDraft) ;

    public abstract boolean updateChatDraftV2StructSync(long chatId, ChatDraftV2 chatDraft) ;

    public class RX_chatMessagesResult {

        public long chatId;

        public int count;

        public long position;

        public ArrayList<Long> messagesIds;
    }

    public class RX_chatMessagesFromMessageResult {

        public long chatId;

        public int count;

        public long messageId;

        public ArrayList<Long> messagesIds;
    }

    public class RX_chatSendingMessagesResult {

        public long chatId;

        public ArrayList<Long> messagesIds;
    }

    public class RX_chatFirstUnreadMessageResult {

        public long chatId;

        public long messageId;
    }

    public class RX_messageDeliveryStatusChanged {

        public long messageId;
    }

    public class RX_messageContentStateChanged {

        public long messageId;
    }

    public abstract void startContentDownloading(long messageId) ;

    public abstract void stopContentDownloading(long messageId) ;

    public class RX_messageContentProgressChanged {

        public long messageId;
    }

    public abstract void startContentUploading(long messageId) ;

    public abstract void stopContentUploading(long messageId) ;

    public class RX_messageAdded {

        public long messageId;
    }

    public class RX_messagesDeleted {

        public ArrayList<Long> messagesIds;
    }

    public class RX_messageEdited {

        public long messageId;
    }

    public class RX_messageChanged {

        public long chatId;

        public long messageId;
    }

    public class RX_messageReplyContentChanged {

        public long chatId;

        public long messageId;
    }

    public class RX_messageDeliveryStatusChanged2 {

        public long messageId;

        public long chatId;
    }

    public class RX_messageContentStateChanged2 {

        public long messageId;

        public long chatId;
    }

    public class RX_messageContentProgressChanged2 {

        public long messageId;

        public long chatId;
    }

    public class RX_messageAdded2 {

        public long messageId;

        public long chatId;
    }

    public class RX_messagesDeleted2 {

        public ArrayList<Long> messagesIds;

        public long chatId;
    }

    public class RX_messageEdited2 {

        public long messageId;

        public long chatId;
    }

    public class RX_messageAdded3 {

        public long messageId;

        public long chatId;

        public boolean haveMore;
    }

    public class RX_messageAdded4 {

        public long messageId;

        public long chatId;

        public long prevMessageId;

        public boolean haveMore;
    }

    public class RX_lastMessageChanged {

        public long chatId;

        public long messageId;
    }

    public class RX_totalUnreadMessagesCountChanged {

        public int count;
    }

    public class RX_chatActivityStatusChanged {

        public long chatId;

        public ChatActivity status;
        public long contactId;
    }

    public class RX_chatScreenshotTakenResult {

        public long chatId;

        public ChatScreenshonTakenResult result;
    }

    public abstract void sendChatScreenshotTaken(long chatId) ;

    public class RX_groupChatCreated {

        public long chatId;
    }

    public class RX_singleChatCreated {

        public long chatId;
    }

    public class RX_openSingleChatResult {

        public long chatId;
    }

    public class RX_createGroupChatResult {

        public long chatId;

        public NewChatResult result;
    }

    public class RX_deleteChatResult {

        public long chatId;

        public DeleteChatResult result;
    }

    public class RX_closeChatResult {

        public long chatId;

        public CloseChatResult result;
    }

    public class RX_deleteAndCloseChatResult {

        public long chatId;

        public CloseChatResult result;
    }

    public class RX_leaveChatResult {

        public long chatId;

        public LeaveChatResult result;
    }

    public class RX_deleteAndLeaveChatResult {

        public long chatId;

        public LeaveChatResult result;
    }

    public class RX_updateChatName {

        public long chatId;
    }

    public class RX_updateChatNameResult {

        public long chatId;

        public UpdateChatResult result;
    }

    public class RX_updateChatAvatar {

        public long chatId;
    }

    public class RX_updateChatAvatarResult {

        public long chatId;

        public UpdateChatResult result;
    }

    public class RX_updateChatNameAndAvatar {

        public long chatId;
    }

    public class RX_updateChatUnread {

        public long chatId;
    }

    public class RX_addMembersToChat {

        public long chatId;
    }

    public class RX_memberAddedToChat {

        public long chatId;

        public long contactId;
    }

    public class RX_memberJoined {

        public long chatId;

        public long contactId;
    }

    public class RX_removeMembersFromChat {

        public long chatId;
    }

    public class RX_memberRemovedFromChat {

        public long chatId;

        public long contactId;
    }

    public class RX_memberLeftChat {

        public long chatId;

        public long contactId;
    }

    public class RX_setChatAdminResult {

        public long chatId;

        public SetAdminResult result;
    }

    public class RX_setChatAdmin {

        public long chatId;

        public long contactId;

        public ChatMemberRole newRole;
    }

    public class RX_chatMembersUpdated {

        public long chatId;
    }

    public class RX_kickedFromChat {

        public long chatId;
    }

    public class RX_chatClosed {

        public long chatId;
    }

    public class RX_chatClosedAndDeleted {

        public long chatId;
    }

    public class RX_chatMuteChanged {

        public long chatId;
    }

    public class RX_chatLastMessageStatusChanged {

        public long chatId;

        public long messageId;
    }

    public class RX_chatDeletedOnOtherDevice {

        public long chatId;
    }

    /** Native-backed implementation; holds one event subject per event type. */
    public static final class CppProxy extends ChatsManager {
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private b_2<ChatsManager.RX_chatDraftChanged> rx_chatDraftChanged_subject = null;
        private b_2<ChatsManager.RX_chatMessagesResult> rx_chatMessagesResult_subject = null;
        private b_2<ChatsManager.RX_chatMessagesFromMessageResult> rx_chatMessagesFromMessageResult_subject = null;
        private b_2<ChatsManager.RX_chatSendingMessagesResult> rx_chatSendingMessagesResult_subject = null;
        private b_2<ChatsManager.RX_chatFirstUnreadMessageResult> rx_chatFirstUnreadMessageResult_subject = null;
        private b_2<ChatsManager.RX_messageDeliveryStatusChanged> rx_messageDeliveryStatusChanged_subject = null;
        private b_2<ChatsManager.RX_messageContentStateChanged> rx_messageContentStateChanged_subject = null;
        private b_2<ChatsManager.RX_messageContentProgressChanged> rx_messageContentProgressChanged_subject = null;
        private b_2<ChatsManager.RX_messageAdded> rx_messageAdded_subject = null;
        private b_2<ChatsManager.RX_messagesDeleted> rx_messagesDeleted_subject = null;
        private b_2<ChatsManager.RX_messageEdited> rx_messageEdited_subject = null;
        private b_2<ChatsManager.RX_messageChanged> rx_messageChanged_subject = null;
        private b_2<ChatsManager.RX_messageReplyContentChanged> rx_messageReplyContentChanged_subject = null;
        private b_2<ChatsManager.RX_messageDeliveryStatusChanged2> rx_messageDeliveryStatusChanged2_subject = null;
        private b_2<ChatsManager.RX_messageContentStateChanged2> rx_messageContentStateChanged2_subject = null;
        private b_2<ChatsManager.RX_messageContentProgressChanged2> rx_messageContentProgressChanged2_subject = null;
        private b_2<ChatsManager.RX_messageAdded2> rx_messageAdded2_subject = null;
        private b_2<ChatsManager.RX_messagesDeleted2> rx_messagesDeleted2_subject = null;
        private b_2<ChatsManager.RX_messageEdited2> rx_messageEdited2_subject = null;
        private b_2<ChatsManager.RX_messageAdded3> rx_messageAdded3_subject = null;
        private b_2<ChatsManager.RX_messageAdded4> rx_messageAdded4_subject = null;
        private b_2<ChatsManager.RX_lastMessageChanged> rx_lastMessageChanged_subject = null;
        private b_2<ChatsManager.RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged_subject = null;
        private b_2<ChatsManager.RX_chatActivityStatusChanged> rx_chatActivityStatusChanged_subject = null;
        private b_2<ChatsManager.RX_chatScreenshotTakenResult> rx_chatScreenshotTakenResult_subject = null;
        private b_2<ChatsManager.RX_groupChatCreated> rx_groupChatCreated_subject = null;
        private b_2<ChatsManager.RX_singleChatCreated> rx_singleChatCreated_subject = null;
        private b_2<ChatsManager.RX_openSingleChatResult> rx_openSingleChatResult_subject = null;
        private b_2<ChatsManager.RX_createGroupChatResult> rx_createGroupChatResult_subject = null;
        private b_2<ChatsManager.RX_deleteChatResult> rx_deleteChatResult_subject = null;
        private b_2<ChatsManager.RX_closeChatResult> rx_closeChatResult_subject = null;
        private b_2<ChatsManager.RX_deleteAndCloseChatResult> rx_deleteAndCloseChatResult_subject = null;
        private b_2<ChatsManager.RX_leaveChatResult> rx_leaveChatResult_subject = null;
        private b_2<ChatsManager.RX_deleteAndLeaveChatResult> rx_deleteAndLeaveChatResult_subject = null;
        private b_2<ChatsManager.RX_updateChatName> rx_updateChatName_subject = null;
        private b_2<ChatsManager.RX_updateChatNameResult> rx_updateChatNameResult_subject = null;
        private b_2<ChatsManager.RX_updateChatAvatar> rx_updateChatAvatar_subject = null;
        private b_2<ChatsManager.RX_updateChatAvatarResult> rx_updateChatAvatarResult_subject = null;
        private b_2<ChatsManager.RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar_subject = null;
        private b_2<ChatsManager.RX_updateChatUnread> rx_updateChatUnread_subject = null;
        private b_2<ChatsManager.RX_addMembersToChat> rx_addMembersToChat_subject = null;
        private b_2<ChatsManager.RX_memberAddedToChat> rx_memberAddedToChat_subject = null;
        private b_2<ChatsManager.RX_memberJoined> rx_memberJoined_subject = null;
        private b_2<ChatsManager.RX_removeMembersFromChat> rx_removeMembersFromChat_subject = null;
        private b_2<ChatsManager.RX_memberRemovedFromChat> rx_memberRemovedFromChat_subject = null;
        private b_2<ChatsManager.RX_memberLeftChat> rx_memberLeftChat_subject = null;
        private b_2<ChatsManager.RX_setChatAdminResult> rx_setChatAdminResult_subject = null;
        private b_2<ChatsManager.RX_setChatAdmin> rx_setChatAdmin_subject = null;
        private b_2<ChatsManager.RX_chatMembersUpdated> rx_chatMembersUpdated_subject = null;
        private b_2<ChatsManager.RX_kickedFromChat> rx_kickedFromChat_subject = null;
        private b_2<ChatsManager.RX_chatClosed> rx_chatClosed_subject = null;
        private b_2<ChatsManager.RX_chatClosedAndDeleted> rx_chatClosedAndDeleted_subject = null;
        private b_2<ChatsManager.RX_chatMuteChanged> rx_chatMuteChanged_subject = null;
        private b_2<ChatsManager.RX_chatLastMessageStatusChanged> rx_chatLastMessageStatusChanged_subject = null;
        private b_2<ChatsManager.RX_chatDeletedOnOtherDevice> rx_chatDeletedOnOtherDevice_subject = null;
        private b_2<ChatsManager.RX_sendBackupProgress> rx_sendBackupProgress_subject = null;
        private b_2<ChatsManager.RX_sendBackupResult> rx_sendBackupResult_subject = null;
        private b_2<ChatsManager.RX_restoreBackupProgress> rx_restoreBackupProgress_subject = null;
        private b_2<ChatsManager.RX_restoreBackupResult> rx_restoreBackupResult_subject = null;
        private b_2<ChatsManager.RX_createGroupChatV2Result> rx_createGroupChatV2Result_subject = null;
        private b_2<ChatsManager.RX_createGroupChatV3Result> rx_createGroupChatV3Result_subject = null;
        private b_2<ChatsManager.RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result_subject = null;
        private b_2<ChatsManager.RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result_subject = null;
        private b_2<ChatsManager.RX_myChatRoleChanged> rx_myChatRoleChanged_subject = null;
        private final long nativeRef;
    }

}
