package com.taldanex.apigen.iface;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.enums.RestoreBackupResult;
import com.taldanex.apigen.enums.UpdateChatResult;
import com.taldanex.apigen.structs.BoolResult;
import com.dropbox.djinni.SignalConnection;

import g.a.l0.b_2;

import java.util.ArrayList;

public abstract class ChatsManager
{
    public class RX_chatFirstUnreadMessageResult {
        public long chatId;
        public long messageId;
    }
    public class RX_messageAdded2 {
        public long chatId;
        public long messageId;
    }
    public class RX_messagesDeleted2 {
        public long chatId;
        public ArrayList<Long> messagesIds;
    }
    public class RX_messageContentStateChanged {
        public long messageId;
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
        public long chatId;
        public long messageId;
    }
    public class RX_messageContentStateChanged2 {
        public long chatId;
        public long messageId;
    }
    public class RX_messageContentProgressChanged2 {
        public long chatId;
        public long messageId;
    }
    public class RX_messageContentProgressChanged {
        public long messageId;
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
    public class RX_restoreBackupProgress {
        public byte percent;
    }
    public class RX_restoreBackupResult {
        public RestoreBackupResult result;
    }
    public class RX_createGroupChatV2Result {
        public long chatId;
        public NewChatResult result;
    }
    public class RX_createGroupChatV3Result {
        public long chatId;
        public NewChatResult result;
    }
    public class RX_updateChatAvatarV2Result {
        public long chatId;
        public UpdateChatResult result;
    }
    public class RX_updateChatNameAndAvatarV2Result {
        public long chatId;
        public UpdateChatResult result;
    }

    public class RX_myChatRoleChanged {
        public long chatId;
        public ChatMemberRole newRole;
    }

    public static final class CppProxy extends ChatsManager
    {
        private final long nativeRef;

        private b_2<RX_chatFirstUnreadMessageResult> rx_chatFirstUnreadMessageResult_subject = null;
        @Override
        public SignalConnection connect_chatFirstUnreadMessageResult(chatFirstUnreadMessageResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatFirstUnreadMessageResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private boolean fireChatFirstUnreadMessageResult(long chatId, long messageId) {
            RX_chatFirstUnreadMessageResult x = new RX_chatFirstUnreadMessageResult();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_chatFirstUnreadMessageResult_subject.e(x);
            return true;
        }
        private b_2<RX_messageAdded2> rx_messageAdded2_subject = null;
        private boolean fireMessageAdded2(long chatId, long messageId) {
            RX_messageAdded2 x = new RX_messageAdded2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageAdded2_subject.e(x);
            return true;
        }
        private b_2<RX_messagesDeleted2> rx_messagesDeleted2_subject = null;
        private boolean fireMessagesDeleted2(long chatId, ArrayList messagesIds) {
            RX_messagesDeleted2 x = new RX_messagesDeleted2();
            x.chatId = chatId;
            x.messagesIds = messagesIds;
            rx_messagesDeleted2_subject.e(x);
            return true;
        }
        private b_2<RX_messageContentStateChanged> rx_messageContentStateChanged_subject = null;
        private boolean fireMessageContentStateChanged(long messageId) {
            RX_messageContentStateChanged x = new RX_messageContentStateChanged();
            x.messageId = messageId;
            rx_messageContentStateChanged_subject.e(x);
            return true;
        }
        private b_2<RX_messageEdited> rx_messageEdited_subject = null;
        private boolean fireMessageEdited(long messageId) {
            RX_messageEdited x = new RX_messageEdited();
            x.messageId = messageId;
            rx_messageEdited_subject.e(x);
            return true;
        }
        private b_2<RX_messageChanged> rx_messageChanged_subject = null;
        private boolean fireMessageChanged(long chatId, long messageId) {
            RX_messageChanged x = new RX_messageChanged();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageChanged_subject.e(x);
            return true;
        }
        private b_2<RX_messageReplyContentChanged> rx_messageReplyContentChanged_subject = null;
        private boolean fireMessageReplyContentChanged(long chatId, long messageId) {
            RX_messageReplyContentChanged x = new RX_messageReplyContentChanged();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageReplyContentChanged_subject.e(x);
            return true;
        }
        private b_2<RX_messageDeliveryStatusChanged2> rx_messageDeliveryStatusChanged2_subject = null;
        private boolean fireMessageDeliveryStatusChanged2(long chatId, long messageId) {
            RX_messageDeliveryStatusChanged2 x = new RX_messageDeliveryStatusChanged2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageDeliveryStatusChanged2_subject.e(x);
            return true;
        }
        private b_2<RX_messageContentStateChanged2> rx_messageContentStateChanged2_subject = null;
        private boolean fireMessageContentStateChanged2(long chatId, long messageId) {
            RX_messageContentStateChanged2 x = new RX_messageContentStateChanged2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageContentStateChanged2_subject.e(x);
            return true;
        }
        private b_2<RX_messageContentProgressChanged2> rx_messageContentProgressChanged2_subject = null;
        private boolean fireMessageContentProgressChanged2(long chatId, long messageId) {
            RX_messageContentProgressChanged2 x = new RX_messageContentProgressChanged2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageContentProgressChanged2_subject.e(x);
            return true;
        }
        private b_2<RX_messageContentProgressChanged> rx_messageContentProgressChanged_subject = null;
        private boolean fireMessageContentProgressChanged(long messageId) {
            RX_messageContentProgressChanged x = new RX_messageContentProgressChanged();
            x.messageId = messageId;
            rx_messageContentProgressChanged_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatName> rx_updateChatName_subject = null;
        private boolean fireUpdateChatName(long chatId) {
            RX_updateChatName x = new RX_updateChatName();
            x.chatId = chatId;
            rx_updateChatName_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatNameResult> rx_updateChatNameResult_subject = null;
        private boolean fireUpdateChatNameResult(long chatId, UpdateChatResult result) {
            RX_updateChatNameResult x = new RX_updateChatNameResult();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatNameResult_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatAvatar> rx_updateChatAvatar_subject = null;
        private boolean fireUpdateChatAvatar(long chatId) {
            RX_updateChatAvatar x = new RX_updateChatAvatar();
            x.chatId = chatId;
            rx_updateChatAvatar_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatAvatarResult> rx_updateChatAvatarResult_subject = null;
        private boolean fireUpdateChatAvatarResult(long chatId, UpdateChatResult result) {
            RX_updateChatAvatarResult x = new RX_updateChatAvatarResult();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatAvatarResult_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar_subject = null;
        private boolean fireUpdateChatNameAndAvatar(long chatId) {
            RX_updateChatNameAndAvatar x = new RX_updateChatNameAndAvatar();
            x.chatId = chatId;
            rx_updateChatNameAndAvatar_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatUnread> rx_updateChatUnread_subject = null;
        private boolean fireUpdateChatUnread(long chatId) {
            RX_updateChatUnread x = new RX_updateChatUnread();
            x.chatId = chatId;
            rx_updateChatUnread_subject.e(x);
            return true;
        }
        private b_2<RX_addMembersToChat> rx_addMembersToChat_subject = null;
        @Override
        public SignalConnection connect_addMembersToChat(addMembersToChatSignalDelegate delegate) {
            SignalConnection connection = native_connect_addMembersToChat(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private boolean fireAddMembersToChat(long chatId) {
            RX_addMembersToChat x = new RX_addMembersToChat();
            x.chatId = chatId;
            rx_addMembersToChat_subject.e(x);
            return true;
        }
        private b_2<RX_restoreBackupProgress> rx_restoreBackupProgress_subject = null;
        private boolean fireRestoreBackupProgress(byte percent) {
            RX_restoreBackupProgress x = new RX_restoreBackupProgress();
            x.percent = percent;
            rx_restoreBackupProgress_subject.e(x);
            return true;
        }
        private b_2<RX_restoreBackupResult> rx_restoreBackupResult_subject = null;
        private boolean fireRestoreBackupResult(RestoreBackupResult result) {
            RX_restoreBackupResult x = new RX_restoreBackupResult();
            x.result = result;
            rx_restoreBackupResult_subject.e(x);
            return true;
        }
        private b_2<RX_createGroupChatV2Result> rx_createGroupChatV2Result_subject = null;
        private boolean fireCreateGroupChatV2Result(long chatId, NewChatResult result) {
            RX_createGroupChatV2Result x = new RX_createGroupChatV2Result();
            x.chatId = chatId;
            x.result = result;
            rx_createGroupChatV2Result_subject.e(x);
            return true;
        }
        private b_2<RX_createGroupChatV3Result> rx_createGroupChatV3Result_subject = null;
        private boolean fireCreateGroupChatV3Result(long chatId, NewChatResult result) {
            RX_createGroupChatV3Result x = new RX_createGroupChatV3Result();
            x.chatId = chatId;
            x.result = result;
            rx_createGroupChatV3Result_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result_subject = null;
        private boolean fireUpdateChatAvatarV2Result(long chatId, UpdateChatResult result) {
            RX_updateChatAvatarV2Result x = new RX_updateChatAvatarV2Result();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatAvatarV2Result_subject.e(x);
            return true;
        }
        private b_2<RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result_subject = null;
        private boolean fireUpdateChatNameAndAvatarV2Result(long chatId, UpdateChatResult result) {
            RX_updateChatNameAndAvatarV2Result x = new RX_updateChatNameAndAvatarV2Result();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatNameAndAvatarV2Result_subject.e(x);
            return true;
        }
        private b_2<RX_myChatRoleChanged> rx_myChatRoleChanged_subject = null;
        private boolean fireMyChatRoleChanged(long chatId, ChatMemberRole newRole) {
            RX_myChatRoleChanged x = new RX_myChatRoleChanged();
            x.chatId = chatId;
            x.newRole = newRole;
            rx_myChatRoleChanged_subject.e(x);
            return true;
        }
        private boolean fireMessageEdited2(long chatId, long messageId) {
            RX_messageEdited2 x = new RX_messageEdited2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageEdited2_subject.e(x);
            return true;
        }
        private boolean fireMemberAddedToChat(long chatId, long contactId) {
            RX_memberAddedToChat x = new RX_memberAddedToChat();
            x.chatId = chatId;
            x.contactId = contactId;
            rx_memberAddedToChat_subject.e(x);
            return true;
        }
        private boolean fireMessageAdded(long messageId) {
            RX_messageAdded x = new RX_messageAdded();
            x.messageId = messageId;
            rx_messageAdded_subject.e(x);
            return true;
        }
        private boolean fireMessageAdded3(long chatId, long messageId, boolean haveMore) {
            RX_messageAdded3 x = new RX_messageAdded3();
            x.chatId = chatId;
            x.messageId = messageId;
            x.haveMore = haveMore;
            rx_messageAdded3_subject.e(x);
            return true;
        }
        private boolean fireMemberJoined(long chatId, long contactId) {
            RX_memberJoined x = new RX_memberJoined();
            x.chatId = chatId;
            x.contactId = contactId;
            rx_memberJoined_subject.e(x);
            return true;
        }
        private boolean fireMessagesDeleted(ArrayList messagesIds) {
            RX_messagesDeleted x = new RX_messagesDeleted();
            x.messagesIds = messagesIds;
            rx_messagesDeleted_subject.e(x);
            return true;
        }
        private boolean fireChatMessagesFromMessageResult(long chatId, long messageId, int count, ArrayList messagesIds) {
            RX_chatMessagesFromMessageResult x = new RX_chatMessagesFromMessageResult();
            x.chatId = chatId;
            x.messageId = messageId;
            x.count = count;
            x.messagesIds = messagesIds;
            rx_chatMessagesFromMessageResult_subject.e(x);
            return true;
        }
        private boolean fireRemoveMembersFromChat(long chatId) {
            RX_removeMembersFromChat x = new RX_removeMembersFromChat();
            x.chatId = chatId;
            rx_removeMembersFromChat_subject.e(x);
            return true;
        }

        @Override
        public BoolResult addNewPaymentInvoice(long id, String first, String second, String third, byte[] data) {
            return native_addNewPaymentInvoice(this.nativeRef, id, first, second, third, data);
        }
        @Override
        public BoolResult addNewPaymentInvoiceSync(long id, String first, String second, String third, byte[] data) {
            return native_addNewPaymentInvoiceSync(this.nativeRef, id, first, second, third, data);
        }
        @Override
        public BoolResult addNewPaymentTransaction(long id, String first, String second, String third, String fourth) {
            return native_addNewPaymentTransaction(this.nativeRef, id, first, second, third, fourth);
        }
        @Override
        public BoolResult addNewPaymentTransactionSync(long id, String first, String second, String third, String fourth) {
            return native_addNewPaymentTransactionSync(this.nativeRef, id, first, second, third, fourth);
        }
        @Override
        public BoolResult cancelAllChatMessagesRequests() {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelAllChatMessagesRequests(this.nativeRef);
        }
        @Override
        public BoolResult cancelAllChatMessagesRequestsSync() {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelAllChatMessagesRequestsSync(this.nativeRef);
        }
        @Override
        public BoolResult cancelChatMessagesRequest(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelChatMessagesRequest(this.nativeRef, chatId);
        }
        @Override
        public BoolResult cancelChatMessagesRequestSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelChatMessagesRequestSync(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatDraft(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraft(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatDraftReplyId(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraftReplyId(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatDraftReplyIdSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraftReplyIdSync(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatDraftSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraftSync(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatMessages(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatMessages(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatMessagesSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatMessagesSync(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatUnreadMessageCount(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatUnreadMessageCount(this.nativeRef, chatId);
        }
        @Override
        public boolean clearChatUnreadMessageCountSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatUnreadMessageCountSync(this.nativeRef, chatId);
        }
        @Override
        public SignalConnection connect_chatActivityStatusChanged(chatActivityStatusChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatActivityStatusChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatClosed(chatClosedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatClosed(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatClosedAndDeleted(chatClosedAndDeletedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatClosedAndDeleted(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatDeletedOnOtherDevice(chatDeletedOnOtherDeviceSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatDeletedOnOtherDevice(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatDraftChanged(chatDraftChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatDraftChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatLastMessageStatusChanged(chatLastMessageStatusChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatLastMessageStatusChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatMembersUpdated(chatMembersUpdatedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMembersUpdated(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatMessagesFromMessageResult(chatMessagesFromMessageResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMessagesFromMessageResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatMessagesResult(chatMessagesResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMessagesResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatMuteChanged(chatMuteChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMuteChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatScreenshotTakenResult(chatScreenshotTakenResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatScreenshotTakenResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_chatSendingMessagesResult(chatSendingMessagesResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatSendingMessagesResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_closeChatResult(closeChatResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_closeChatResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
    }
}
