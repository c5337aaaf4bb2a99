package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.enums.RestoreBackupResult;
import com.taldanex.apigen.enums.SendBackupResult;
import com.taldanex.apigen.enums.SetAdminResult;
import com.taldanex.apigen.enums.UpdateChatResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ChatDraft;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.dropbox.djinni.SignalConnection;

import g.a.l0.b_2;
import g.a.q;

import java.util.ArrayList;

public abstract class ChatsManager {

    public class RX_totalUnreadMessagesCountChanged {
        public int count;
    }
    public class RX_singleChatCreated {
        public long chatId;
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
    public class RX_setChatAdminResult {
        public long chatId;
        public SetAdminResult result;
    }
    public class RX_setChatAdmin {
        public long chatId;
        public long contactId;
        public ChatMemberRole newRole;
    }
    public class RX_sendBackupProgress {
        public byte percent;
    }
    public class RX_sendBackupResult {
        public SendBackupResult result;
    }
    public class RX_restoreBackupResult {
        public RestoreBackupResult result;
    }
    public class RX_updateChatAvatarV2Result {
        public long chatId;
        public UpdateChatResult result;
    }
    public class RX_updateChatNameAndAvatarV2Result {
        public long chatId;
        public UpdateChatResult result;
    }

    public interface chatMembersUpdatedSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface addMembersToChatSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface chatClosedSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface closeChatResultSignalDelegate {
        boolean  invoke(long chat_id, CloseChatResult result);
    }

    public interface chatClosedAndDeletedSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface chatDeletedOnOtherDeviceSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface chatMuteChangedSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface createGroupChatResultSignalDelegate {
        boolean  invoke(long chat_id, NewChatResult result);
    }

    public interface groupChatCreatedSignalDelegate {
        boolean  invoke(long chat_id);
    }

    public interface chatScreenshotTakenResultSignalDelegate {
        boolean  invoke(long chat_id, ChatScreenshonTakenResult result);
    }

    public interface chatActivityStatusChangedSignalDelegate {
        boolean  invoke(long chat_id, long contact_id, ChatActivity activity);
    }

    public interface chatFirstUnreadMessageResultSignalDelegate {
        boolean  invoke(long chat_id, long message_id);
    }

    public interface chatSendingMessagesResultSignalDelegate {
        boolean  invoke(long chat_id, ArrayList<Long> sending_messages);
    }

    public interface chatMessagesFromMessageResultSignalDelegate {
        boolean  invoke(long chat_id, long from_message_id, int offset,
                ArrayList<Long> rowids_list);
    }

    public interface chatMessagesResultSignalDelegate {
        boolean  invoke(long chat_id, long first_unread_id, int total_unread, ArrayList<Long> rowids_list);
    }

    public interface chatDraftChangedSignalDelegate {
        boolean  invoke(long chat_id, ChatDraftV2 draft);
    }

    public interface chatLastMessageStatusChangedSignalDelegate {
        boolean  invoke(long chat_id, long message_id);
    }

    public static final class CppProxy extends ChatsManager
    {
        private final long nativeRef;
        private b_2<RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged_subject = null;
        private b_2<RX_singleChatCreated> rx_singleChatCreated_subject = null;
        private b_2<RX_updateChatName> rx_updateChatName_subject = null;
        private b_2<RX_updateChatNameResult> rx_updateChatNameResult_subject = null;
        private b_2<RX_updateChatAvatar> rx_updateChatAvatar_subject = null;
        private b_2<RX_updateChatAvatarResult> rx_updateChatAvatarResult_subject = null;
        private b_2<RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar_subject = null;
        private b_2<RX_updateChatUnread> rx_updateChatUnread_subject = null;
        private b_2<RX_setChatAdminResult> rx_setChatAdminResult_subject = null;
        private b_2<RX_setChatAdmin> rx_setChatAdmin_subject = null;
        private b_2<RX_sendBackupProgress> rx_sendBackupProgress_subject = null;
        private b_2<RX_sendBackupResult> rx_sendBackupResult_subject = null;
        private b_2<RX_restoreBackupResult> rx_restoreBackupResult_subject = null;
        private b_2<RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result_subject = null;
        private b_2<RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result_subject = null;

        @Override
        public q<RX_restoreBackupResult> rx_restoreBackupResult() {
            return rx_restoreBackupResult_subject;
        }
        
        @Override
        public q<RX_sendBackupProgress> rx_sendBackupProgress() {
            return rx_sendBackupProgress_subject;
        }
        
        @Override
        public q<RX_sendBackupResult> rx_sendBackupResult() {
            return rx_sendBackupResult_subject;
        }
        
        @Override
        public q<RX_setChatAdmin> rx_setChatAdmin() {
            return rx_setChatAdmin_subject;
        }
        
        @Override
        public q<RX_setChatAdminResult> rx_setChatAdminResult() {
            return rx_setChatAdminResult_subject;
        }
        
        @Override
        public q<RX_singleChatCreated> rx_singleChatCreated() {
            return rx_singleChatCreated_subject;
        }
        
        @Override
        public q<RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged() {
            return rx_totalUnreadMessagesCountChanged_subject;
        }
        
        @Override
        public q<RX_updateChatAvatar> rx_updateChatAvatar() {
            return rx_updateChatAvatar_subject;
        }
        
        @Override
        public q<RX_updateChatAvatarResult> rx_updateChatAvatarResult() {
            return rx_updateChatAvatarResult_subject;
        }
        
        @Override
        public q<RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result() {
            return rx_updateChatAvatarV2Result_subject;
        }
        
        @Override
        public q<RX_updateChatName> rx_updateChatName() {
            return rx_updateChatName_subject;
        }
        
        @Override
        public q<RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar() {
            return rx_updateChatNameAndAvatar_subject;
        }
        
        @Override
        public q<RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result() {
            return rx_updateChatNameAndAvatarV2Result_subject;
        }
        
        @Override
        public q<RX_updateChatNameResult> rx_updateChatNameResult() {
            return rx_updateChatNameResult_subject;
        }
        
        @Override
        public q<RX_updateChatUnread> rx_updateChatUnread() {
            return rx_updateChatUnread_subject;
        }

        private native void nativeDestroy(long nativeRef);

        @Override
        public void setMessageReadStatus(long message_id, boolean is_read)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_setMessageReadStatus(this.nativeRef, message_id, is_read);
        }

        @Override
        public void sendChatMessage(long chat_id, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatMessage(this.nativeRef, chat_id, message);
        }

        @Override
        public void sendChatSticker(long chat_id, String sticker)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatSticker(this.nativeRef, chat_id, sticker);
        }

        @Override
        public void sendChatMessageWithFile(long chat_id, String path, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatMessageWithFile(this.nativeRef, chat_id, path, message);
        }

        @Override
        public void sendChatVoiceMessage(long chat_id, String filePath, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatVoiceMessage(this.nativeRef, chat_id, filePath, message);
        }

        @Override
        public void sendChatContactMessage(long chat_id, long contact_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatContactMessage(this.nativeRef, chat_id, contact_id);
        }

        @Override
        public void sendChatImageMessage(long chat_id, String filePath, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatImageMessage(this.nativeRef, chat_id, filePath, message);
        }

        @Override
        public void startContentDownloading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_startContentDownloading(this.nativeRef, message_id);
        }

        @Override
        public void stopContentDownloading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_stopContentDownloading(this.nativeRef, message_id);
        }

        @Override
        public void startContentUploading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_startContentUploading(this.nativeRef, message_id);
        }

        @Override
        public void stopContentUploading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_stopContentUploading(this.nativeRef, message_id);
        }

        @Override
        public void sendChatActivityStatus(long chat_id, ChatActivity status)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatActivityStatus(this.nativeRef, chat_id, status);
        }

        @Override
        public void sendChatScreenshotTaken(long chat_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatScreenshotTaken(this.nativeRef, chat_id);
        }

        @Override
        public boolean setChatMuted(long id, boolean muted)
        {
            return native_setChatMuted(this.nativeRef, id, muted);
        }

        @Override
        public boolean setChatMutedSync(long id, boolean muted)
        {
            return native_setChatMutedSync(this.nativeRef, id, muted);
        }

        private native boolean native_clearChatDraft(long nativeRef, long chat_id);

        private native boolean native_clearChatDraftSync(long nativeRef, long chat_id);

        private native boolean native_clearChatDraftReplyId(long nativeRef, long chat_id);

        private native boolean native_clearChatDraftReplyIdSync(long nativeRef, long chat_id);

        @Override
        public boolean updateChatDraft(long chat_id, String text)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraft(this.nativeRef, chat_id, text);
        }

        @Override
        public boolean updateChatDraftSync(long chat_id, String text)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftSync(this.nativeRef, chat_id, text);
        }

        private native boolean native_clearChatMessages(long nativeRef, long chat_id);

        private native boolean native_clearChatMessagesSync(long nativeRef, long chat_id);

        @Override
        public boolean updateChatDraftStruct(long chat_id, ChatDraft draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftStruct(this.nativeRef, chat_id, draft);
        }

        @Override
        public boolean updateChatDraftStructSync(long chat_id, ChatDraft draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftStructSync(this.nativeRef, chat_id, draft);
        }

        @Override
        public boolean updateChatDraftV2Struct(long chat_id, ChatDraftV2 draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftV2Struct(this.nativeRef, chat_id, draft);
        }

        @Override
        public boolean updateChatDraftV2StructSync(long chat_id, ChatDraftV2 draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftV2StructSync(this.nativeRef, chat_id, draft);
        }

        @Override
        public boolean updateChatMissedCallsCount(long chat_id, int missed)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatMissedCallsCount(this.nativeRef, chat_id, missed);
        }

        @Override
        public boolean updateChatMissedCallsCountSync(long chat_id, int missed)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatMissedCallsCountSync(this.nativeRef, chat_id, missed);
        }

        @Override
        public boolean updateChatSenderDisplayName(long chat_id, String display_name)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatSenderDisplayName(this.nativeRef, chat_id, display_name);
        }

        @Override
        public boolean updateChatSenderDisplayNameSync(long chat_id, String display_name)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatSenderDisplayNameSync(this.nativeRef, chat_id, display_name);
        }

        private native boolean native_clearChatUnreadMessageCount(long nativeRef, long chat_id);

        private native boolean native_clearChatUnreadMessageCountSync(long nativeRef, long chat_id);

        private native BoolResult native_addNewPaymentInvoice(long nativeRef, long chat_id, String checkoutJson,
                String creditentialsJson, String inputVendorDataJson, byte[] thumb);

        private native BoolResult native_addNewPaymentInvoiceSync(long nativeRef, long chat_id, String checkoutJson,
                String creditentialsJson, String inputVendorDataJson, byte[] thumb);

        private native BoolResult native_addNewPaymentTransaction(long nativeRef, long chat_id, String checkoutJson,
                String creditentialsJson, String inputVendorDataJson, String transactionJson);

        private native BoolResult native_addNewPaymentTransactionSync(long nativeRef, long chat_id, String checkoutJson,
                String creditentialsJson, String inputVendorDataJson, String transactionJson);

        private native BoolResult native_cancelChatMessagesRequest(long nativeRef, long chat_id);

        private native BoolResult native_cancelChatMessagesRequestSync(long nativeRef, long chat_id);

        private native BoolResult native_cancelAllChatMessagesRequests(long nativeRef);

        private native BoolResult native_cancelAllChatMessagesRequestsSync(long nativeRef);

        private native SignalConnection native_connect_addMembersToChat(long nativeRef,
                ChatsManager.addMembersToChatSignalDelegate delegate);

        private native SignalConnection native_connect_chatActivityStatusChanged(long nativeRef,
                ChatsManager.chatActivityStatusChangedSignalDelegate delegate);

        private native SignalConnection native_connect_chatClosed(long nativeRef,
                ChatsManager.chatClosedSignalDelegate delegate);

        private native SignalConnection native_connect_chatClosedAndDeleted(long nativeRef,
                ChatsManager.chatClosedAndDeletedSignalDelegate delegate);

        private native SignalConnection native_connect_chatDeletedOnOtherDevice(long nativeRef,
                ChatsManager.chatDeletedOnOtherDeviceSignalDelegate delegate);

        private native SignalConnection native_connect_chatDraftChanged(long nativeRef,
                ChatsManager.chatDraftChangedSignalDelegate delegate);

        private native SignalConnection native_connect_chatFirstUnreadMessageResult(long nativeRef,
                ChatsManager.chatFirstUnreadMessageResultSignalDelegate delegate);

        private native SignalConnection native_connect_chatLastMessageStatusChanged(long nativeRef,
                ChatsManager.chatLastMessageStatusChangedSignalDelegate delegate);

        private native SignalConnection native_connect_chatMembersUpdated(long nativeRef,
                ChatsManager.chatMembersUpdatedSignalDelegate delegate);

        private native SignalConnection native_connect_chatMessagesFromMessageResult(long nativeRef,
                ChatsManager.chatMessagesFromMessageResultSignalDelegate delegate);

        private native SignalConnection native_connect_chatMessagesResult(long nativeRef,
                ChatsManager.chatMessagesResultSignalDelegate delegate);

        private native SignalConnection native_connect_chatMuteChanged(long nativeRef,
                ChatsManager.chatMuteChangedSignalDelegate delegate);

        private native SignalConnection native_connect_chatScreenshotTakenResult(long nativeRef,
                ChatsManager.chatScreenshotTakenResultSignalDelegate delegate);

        private native SignalConnection native_connect_chatSendingMessagesResult(long nativeRef,
                ChatsManager.chatSendingMessagesResultSignalDelegate delegate);

        private native SignalConnection native_connect_closeChatResult(long nativeRef,
                ChatsManager.closeChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_createGroupChatResult(long nativeRef,
                ChatsManager.createGroupChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_createGroupChatV2Result(long nativeRef,
                ChatsManager.createGroupChatV2ResultSignalDelegate delegate);

        private native SignalConnection native_connect_createGroupChatV3Result(long nativeRef,
                ChatsManager.createGroupChatV3ResultSignalDelegate delegate);

        private native SignalConnection native_connect_deleteAndCloseChatResult(long nativeRef,
                ChatsManager.deleteAndCloseChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_deleteAndLeaveChatResult(long nativeRef,
                ChatsManager.deleteAndLeaveChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_deleteChatResult(long nativeRef,
                ChatsManager.deleteChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_groupChatCreated(long nativeRef,
                ChatsManager.groupChatCreatedSignalDelegate delegate);

        private native SignalConnection native_connect_kickedFromChat(long nativeRef,
                ChatsManager.kickedFromChatSignalDelegate delegate);

        private native SignalConnection native_connect_lastMessageChanged(long nativeRef,
                ChatsManager.lastMessageChangedSignalDelegate delegate);

        private native SignalConnection native_connect_leaveChatResult(long nativeRef,
                ChatsManager.leaveChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_memberAddedToChat(long nativeRef,
                ChatsManager.memberAddedToChatSignalDelegate delegate);

        private native SignalConnection native_connect_memberJoined(long nativeRef,
                ChatsManager.memberJoinedSignalDelegate delegate);

        private native SignalConnection native_connect_memberLeftChat(long nativeRef,
                ChatsManager.memberLeftChatSignalDelegate delegate);

        private native SignalConnection native_connect_memberRemovedFromChat(long nativeRef,
                ChatsManager.memberRemovedFromChatSignalDelegate delegate);

        private native SignalConnection native_connect_messageAdded(long nativeRef,
                ChatsManager.messageAddedSignalDelegate delegate);

        private native SignalConnection native_connect_messageAdded2(long nativeRef,
                ChatsManager.messageAdded2SignalDelegate delegate);

        private native SignalConnection native_connect_messageAdded3(long nativeRef,
                ChatsManager.messageAdded3SignalDelegate delegate);

        private native SignalConnection native_connect_messageAdded4(long nativeRef,
                ChatsManager.messageAdded4SignalDelegate delegate);

        private native SignalConnection native_connect_messageChanged(long nativeRef,
                ChatsManager.messageChangedSignalDelegate delegate);

        private native SignalConnection native_connect_messageContentProgressChanged(long nativeRef,
                ChatsManager.messageContentProgressChangedSignalDelegate delegate);

        private native SignalConnection native_connect_messageContentProgressChanged2(long nativeRef,
                ChatsManager.messageContentProgressChanged2SignalDelegate delegate);

        private native SignalConnection native_connect_messageContentStateChanged(long nativeRef,
                ChatsManager.messageContentStateChangedSignalDelegate delegate);

        private native SignalConnection native_connect_messageContentStateChanged2(long nativeRef,
                ChatsManager.messageContentStateChanged2SignalDelegate delegate);

        private native SignalConnection native_connect_messageDeliveryStatusChanged(long nativeRef,
                ChatsManager.messageDeliveryStatusChangedSignalDelegate delegate);

        private native SignalConnection native_connect_messageDeliveryStatusChanged2(long nativeRef,
                ChatsManager.messageDeliveryStatusChanged2SignalDelegate delegate);

        private native SignalConnection native_connect_messageEdited(long nativeRef,
                ChatsManager.messageEditedSignalDelegate delegate);

        private native SignalConnection native_connect_messageEdited2(long nativeRef,
                ChatsManager.messageEdited2SignalDelegate delegate);

        private native SignalConnection native_connect_messageReplyContentChanged(long nativeRef,
                ChatsManager.messageReplyContentChangedSignalDelegate delegate);

        private native SignalConnection native_connect_messagesDeleted(long nativeRef,
                ChatsManager.messagesDeletedSignalDelegate delegate);

        private native SignalConnection native_connect_messagesDeleted2(long nativeRef,
                ChatsManager.messagesDeleted2SignalDelegate delegate);

        private native SignalConnection native_connect_myChatRoleChanged(long nativeRef,
                ChatsManager.myChatRoleChangedSignalDelegate delegate);

        private native SignalConnection native_connect_openSingleChatResult(long nativeRef,
                ChatsManager.openSingleChatResultSignalDelegate delegate);

        private native SignalConnection native_connect_removeMembersFromChat(long nativeRef,
                ChatsManager.removeMembersFromChatSignalDelegate delegate);

        private native SignalConnection native_connect_restoreBackupProgress(long nativeRef,
                ChatsManager.restoreBackupProgressSignalDelegate delegate);

        private native SignalConnection native_connect_restoreBackupResult(long nativeRef,
                ChatsManager.restoreBackupResultSignalDelegate delegate);
    }
}
