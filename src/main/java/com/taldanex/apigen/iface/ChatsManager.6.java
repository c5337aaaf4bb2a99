package com.taldanex.apigen.iface;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.DeleteChatResult;
import com.taldanex.apigen.enums.LeaveChatResult;
import com.taldanex.apigen.enums.MessageForwardResult;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.enums.RestoreBackupResult;
import com.taldanex.apigen.enums.SendBackupResult;
import com.taldanex.apigen.enums.SetAdminResult;
import com.taldanex.apigen.enums.UpdateChatResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.DateTimeResult;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.StringResult;
import com.dropbox.djinni.SignalConnection;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// Nested delegate interfaces for chat and message signals, and the proxy that
// wraps the native side: it connects signal delegates, tracks their connections,
// and forwards message and chat queries to the core.
public abstract class ChatsManager {
    public interface myChatRoleChangedSignalDelegate {
        boolean invoke(long messageId, ChatMemberRole role);
    }

    public interface updateChatAvatarV2ResultSignalDelegate {
        boolean invoke(long messageId, UpdateChatResult created);
    }

    public interface createGroupChatV3ResultSignalDelegate {
        boolean invoke(long messageId, NewChatResult created);
    }

    public interface createGroupChatV2ResultSignalDelegate {
        boolean invoke(long messageId, NewChatResult created);
    }

    public interface restoreBackupResultSignalDelegate {
        boolean invoke(RestoreBackupResult res);
    }

    public interface restoreBackupProgressSignalDelegate {
        boolean invoke(byte value);
    }

    public interface sendBackupResultSignalDelegate {
        boolean invoke(SendBackupResult res);
    }

    public interface sendBackupProgressSignalDelegate {
        boolean invoke(byte value);
    }

    public interface kickedFromChatSignalDelegate {
        boolean invoke(long chatId);
    }

    public interface setChatAdminSignalDelegate {
        boolean invoke(long chatId, long deviceId, ChatMemberRole role);
    }

    public interface setChatAdminResultSignalDelegate {
        boolean invoke(long messageId, SetAdminResult created);
    }

    public interface memberLeftChatSignalDelegate {
        boolean invoke(long chatId, long memberId);
    }

    public interface memberRemovedFromChatSignalDelegate {
        boolean invoke(long chatId, long memberId);
    }

    public interface removeMembersFromChatSignalDelegate {
        boolean invoke(long chatId);
    }

    public interface memberJoinedSignalDelegate {
        boolean invoke(long chatId, long memberId);
    }

    public interface memberAddedToChatSignalDelegate {
        boolean invoke(long chatId, long memberId);
    }

    public interface updateChatAvatarResultSignalDelegate {
        boolean invoke(long messageId, UpdateChatResult created);
    }

    public interface updateChatAvatarSignalDelegate {
        boolean invoke(long chatId);
    }

    public interface updateChatNameSignalDelegate {
        boolean invoke(long chatId);
    }

    public interface deleteAndLeaveChatResultSignalDelegate {
        boolean invoke(long messageId, LeaveChatResult deleted);
    }

    public interface leaveChatResultSignalDelegate {
        boolean invoke(long messageId, LeaveChatResult left);
    }

    public interface deleteAndCloseChatResultSignalDelegate {
        boolean invoke(long messageId, CloseChatResult deleted);
    }

    public interface deleteChatResultSignalDelegate {
        boolean invoke(long messageId, DeleteChatResult deleted);
    }

    public interface createGroupChatResultSignalDelegate {
        boolean invoke(long messageId, NewChatResult created);
    }

    public interface openSingleChatResultSignalDelegate {
        boolean invoke(long messageId);
    }

    public interface singleChatCreatedSignalDelegate {
        boolean invoke(long chatId);
    }

    public interface groupChatCreatedSignalDelegate {
        boolean invoke(long chatId);
    }

    public interface totalUnreadMessagesCountChangedSignalDelegate {
        boolean invoke(int count);
    }

    public interface lastMessageChangedSignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageAdded4SignalDelegate {
        boolean invoke(long chatId, long messageId, long senderId, boolean fromLocal);
    }

    public interface messageAdded3SignalDelegate {
        boolean invoke(long chatId, long messageId, boolean fromLocal);
    }

    public interface messageEdited2SignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messagesDeleted2SignalDelegate {
        boolean invoke(long chatId, ArrayList<Long> messageIds);
    }

    public interface messageAdded2SignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageContentProgressChanged2SignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageContentStateChanged2SignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageDeliveryStatusChanged2SignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageReplyContentChangedSignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageChangedSignalDelegate {
        boolean invoke(long chatId, long messageId);
    }

    public interface messageEditedSignalDelegate {
        boolean invoke(long messageId);
    }

    public interface messagesDeletedSignalDelegate {
        boolean invoke(ArrayList<Long> messageIds);
    }

    public interface messageAddedSignalDelegate {
        boolean invoke(long messageId);
    }

    public interface messageContentProgressChangedSignalDelegate {
        boolean invoke(long messageId);
    }

    public interface messageContentStateChangedSignalDelegate {
        boolean invoke(long messageId);
    }

    public interface messageDeliveryStatusChangedSignalDelegate {
        boolean invoke(long messageId);
    }

    public static final class CppProxy extends ChatsManager
    {
        private final long nativeRef;
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();

        // Frees the native object only once, then disconnects every tracked signal connection.
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
            for (SignalConnection connection : connections) {
                connection.disconnect();
            }
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void editMessage(long messageId, String newText)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            native_editMessage(this.nativeRef, messageId, newText);
        }

        @Override
        public MessageForwardResult forwardMessage(long messageId, long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessage(this.nativeRef, messageId, chatId);
        }

        @Override
        public MessageForwardResult forwardMessageSync(long messageId, long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessageSync(this.nativeRef, messageId, chatId);
        }

        @Override
        public ArrayList<MessageForwardResult> forwardMessages(ArrayList<Long> messages, ArrayList<Long> chatIds)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessages(this.nativeRef, messages, chatIds);
        }

        @Override
        public ArrayList<MessageForwardResult> forwardMessagesSync(ArrayList<Long> messages, ArrayList<Long> chatIds)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessagesSync(this.nativeRef, messages, chatIds);
        }

        @Override
        public long getBigAvatarSizeLimit()
        {
            return native_getBigAvatarSizeLimit(this.nativeRef);
        }

        @Override
        public ByteArrayResult getChatBigAvatarV2(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatBigAvatarV2(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatColorId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatColorId(this.nativeRef, chatId);
        }

        @Override
        public Int64Result getChatColorIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatColorIdSync(this.nativeRef, chatId);
        }

        @Override
        public DateTimeResult getChatCreationDate(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatCreationDate(this.nativeRef, chatId);
        }

        @Override
        public DateTimeResult getChatCreationDateSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatCreationDateSync(this.nativeRef, chatId);
        }

        @Override
        public StringResult getChatDraft(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatDraft(this.nativeRef, chatId);
        }

        @Override
        public BoolResult getChatDraftHasReplyId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatDraftHasReplyId(this.nativeRef, chatId);
        }

        @Override
        public BoolResult getChatDraftHasReplyIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatDraftHasReplyIdSync(this.nativeRef, chatId);
        }

        @Override
        public SignalConnection connect_myChatRoleChanged(myChatRoleChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_myChatRoleChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatAvatarV2Result(updateChatAvatarV2ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatAvatarV2Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_createGroupChatV3Result(createGroupChatV3ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_createGroupChatV3Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_createGroupChatV2Result(createGroupChatV2ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_createGroupChatV2Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_restoreBackupResult(restoreBackupResultSignalDelegate listener) {
            SignalConnection connection = native_connect_restoreBackupResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_restoreBackupProgress(restoreBackupProgressSignalDelegate listener) {
            SignalConnection connection = native_connect_restoreBackupProgress(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_sendBackupResult(sendBackupResultSignalDelegate listener) {
            SignalConnection connection = native_connect_sendBackupResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_sendBackupProgress(sendBackupProgressSignalDelegate listener) {
            SignalConnection connection = native_connect_sendBackupProgress(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_kickedFromChat(kickedFromChatSignalDelegate listener) {
            SignalConnection connection = native_connect_kickedFromChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_setChatAdmin(setChatAdminSignalDelegate listener) {
            SignalConnection connection = native_connect_setChatAdmin(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_setChatAdminResult(setChatAdminResultSignalDelegate listener) {
            SignalConnection connection = native_connect_setChatAdminResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_memberLeftChat(memberLeftChatSignalDelegate listener) {
            SignalConnection connection = native_connect_memberLeftChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_memberRemovedFromChat(memberRemovedFromChatSignalDelegate listener) {
            SignalConnection connection = native_connect_memberRemovedFromChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_removeMembersFromChat(removeMembersFromChatSignalDelegate listener) {
            SignalConnection connection = native_connect_removeMembersFromChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_memberJoined(memberJoinedSignalDelegate listener) {
            SignalConnection connection = native_connect_memberJoined(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_memberAddedToChat(memberAddedToChatSignalDelegate listener) {
            SignalConnection connection = native_connect_memberAddedToChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatAvatarResult(updateChatAvatarResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatAvatarResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatAvatar(updateChatAvatarSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatAvatar(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatName(updateChatNameSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatName(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatUnread(updateChatUnreadSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatUnread(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatNameAndAvatar(updateChatNameAndAvatarSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatNameAndAvatar(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatNameAndAvatarV2Result(updateChatNameAndAvatarV2ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatNameAndAvatarV2Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_updateChatNameResult(updateChatNameResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatNameResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_deleteAndLeaveChatResult(deleteAndLeaveChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_deleteAndLeaveChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_leaveChatResult(leaveChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_leaveChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_deleteAndCloseChatResult(deleteAndCloseChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_deleteAndCloseChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_deleteChatResult(deleteChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_deleteChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_createGroupChatResult(createGroupChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_createGroupChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_openSingleChatResult(openSingleChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_openSingleChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_singleChatCreated(singleChatCreatedSignalDelegate listener) {
            SignalConnection connection = native_connect_singleChatCreated(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_groupChatCreated(groupChatCreatedSignalDelegate listener) {
            SignalConnection connection = native_connect_groupChatCreated(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_totalUnreadMessagesCountChanged(totalUnreadMessagesCountChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_totalUnreadMessagesCountChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_lastMessageChanged(lastMessageChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_lastMessageChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageAdded4(messageAdded4SignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded4(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageAdded3(messageAdded3SignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded3(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageEdited2(messageEdited2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageEdited2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messagesDeleted2(messagesDeleted2SignalDelegate listener) {
            SignalConnection connection = native_connect_messagesDeleted2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageAdded2(messageAdded2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageContentProgressChanged2(messageContentProgressChanged2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentProgressChanged2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageContentStateChanged2(messageContentStateChanged2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentStateChanged2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageDeliveryStatusChanged2(messageDeliveryStatusChanged2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageDeliveryStatusChanged2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageReplyContentChanged(messageReplyContentChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageReplyContentChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageChanged(messageChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageEdited(messageEditedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageEdited(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messagesDeleted(messagesDeletedSignalDelegate listener) {
            SignalConnection connection = native_connect_messagesDeleted(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageAdded(messageAddedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageContentProgressChanged(messageContentProgressChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentProgressChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageContentStateChanged(messageContentStateChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentStateChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        @Override
        public SignalConnection connect_messageDeliveryStatusChanged(messageDeliveryStatusChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageDeliveryStatusChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
    }
}
