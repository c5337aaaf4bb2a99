package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.DeleteChatResult;
import com.taldanex.apigen.enums.LeaveChatResult;
import com.taldanex.apigen.enums.NewChatResult;
import com.taldanex.apigen.enums.SendBackupResult;
import com.taldanex.apigen.enums.SetAdminResult;
import com.taldanex.apigen.structs.ChatDraftV2;

import g.a.l0.b_2;

import java.util.ArrayList;

public abstract class ChatsManager {

    public static final class CppProxy extends ChatsManager {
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
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;

            this.rx_chatDraftChanged_subject = b_2.o0();
            connect_chatDraftChanged((chatId, draft) -> dispatchChatDraftChanged(chatId, draft));

            this.rx_chatMessagesResult_subject = b_2.o0();
            connect_chatMessagesResult((chatId, position, count, messagesIds) -> dispatchChatMessagesResult(chatId, position, count, messagesIds));

            this.rx_chatMessagesFromMessageResult_subject = b_2.o0();
            connect_chatMessagesFromMessageResult((chatId, messageId, count, messagesIds) -> fireChatMessagesFromMessageResult(chatId, messageId, count, messagesIds));

            this.rx_chatSendingMessagesResult_subject = b_2.o0();
            connect_chatSendingMessagesResult((chatId, messagesIds) -> dispatchChatSendingMessagesResult(chatId, messagesIds));

            this.rx_chatFirstUnreadMessageResult_subject = b_2.o0();
            connect_chatFirstUnreadMessageResult((chatId, messageId) -> fireChatFirstUnreadMessageResult(chatId, messageId));

            this.rx_messageDeliveryStatusChanged_subject = b_2.o0();
            connect_messageDeliveryStatusChanged((messageId) -> dispatchMessageDeliveryStatusChanged(messageId));

            this.rx_messageContentStateChanged_subject = b_2.o0();
            connect_messageContentStateChanged((messageId) -> fireMessageContentStateChanged(messageId));

            this.rx_messageContentProgressChanged_subject = b_2.o0();
            connect_messageContentProgressChanged((messageId) -> fireMessageContentProgressChanged(messageId));

            this.rx_messageAdded_subject = b_2.o0();
            connect_messageAdded((messageId) -> fireMessageAdded(messageId));

            this.rx_messagesDeleted_subject = b_2.o0();
            connect_messagesDeleted((messagesIds) -> fireMessagesDeleted(messagesIds));

            this.rx_messageEdited_subject = b_2.o0();
            connect_messageEdited((messageId) -> fireMessageEdited(messageId));

            this.rx_messageChanged_subject = b_2.o0();
            connect_messageChanged((chatId, messageId) -> fireMessageChanged(chatId, messageId));

            this.rx_messageReplyContentChanged_subject = b_2.o0();
            connect_messageReplyContentChanged((chatId, messageId) -> fireMessageReplyContentChanged(chatId, messageId));

            this.rx_messageDeliveryStatusChanged2_subject = b_2.o0();
            connect_messageDeliveryStatusChanged2((chatId, messageId) -> fireMessageDeliveryStatusChanged2(chatId, messageId));

            this.rx_messageContentStateChanged2_subject = b_2.o0();
            connect_messageContentStateChanged2((chatId, messageId) -> fireMessageContentStateChanged2(chatId, messageId));

            this.rx_messageContentProgressChanged2_subject = b_2.o0();
            connect_messageContentProgressChanged2((chatId, messageId) -> fireMessageContentProgressChanged2(chatId, messageId));

            this.rx_messageAdded2_subject = b_2.o0();
            connect_messageAdded2((chatId, messageId) -> fireMessageAdded2(chatId, messageId));

            this.rx_messagesDeleted2_subject = b_2.o0();
            connect_messagesDeleted2((chatId, messagesIds) -> fireMessagesDeleted2(chatId, messagesIds));

            this.rx_messageEdited2_subject = b_2.o0();
            connect_messageEdited2((chatId, messageId) -> fireMessageEdited2(chatId, messageId));

            this.rx_messageAdded3_subject = b_2.o0();
            connect_messageAdded3((chatId, messageId, isLast) -> fireMessageAdded3(chatId, messageId, isLast));

            this.rx_messageAdded4_subject = b_2.o0();
            connect_messageAdded4((chatId, messageId, prevMessageId, haveMore) -> dispatchMessageAdded4(chatId, messageId, prevMessageId, haveMore));

            this.rx_lastMessageChanged_subject = b_2.o0();
            connect_lastMessageChanged((chatId, messageId) -> dispatchLastMessageChanged(chatId, messageId));

            this.rx_totalUnreadMessagesCountChanged_subject = b_2.o0();
            connect_totalUnreadMessagesCountChanged((count) -> dispatchTotalUnreadMessagesCountChanged(count));

            this.rx_chatActivityStatusChanged_subject = b_2.o0();
            connect_chatActivityStatusChanged((chatId, contactId, status) -> dispatchChatActivityStatusChanged(chatId, contactId, status));

            this.rx_chatScreenshotTakenResult_subject = b_2.o0();
            connect_chatScreenshotTakenResult((chatId, result) -> dispatchChatScreenshotTakenResult(chatId, result));

            this.rx_groupChatCreated_subject = b_2.o0();
            connect_groupChatCreated((chatId) -> dispatchGroupChatCreated(chatId));

            this.rx_singleChatCreated_subject = b_2.o0();
            connect_singleChatCreated((chatId) -> dispatchSingleChatCreated(chatId));

            this.rx_openSingleChatResult_subject = b_2.o0();
            connect_openSingleChatResult((chatId) -> dispatchOpenSingleChatResult(chatId));

            this.rx_createGroupChatResult_subject = b_2.o0();
            connect_createGroupChatResult((chatId, result) -> dispatchCreateGroupChatResult(chatId, result));

            this.rx_deleteChatResult_subject = b_2.o0();
            connect_deleteChatResult((chatId, result) -> dispatchDeleteChatResult(chatId, result));

            this.rx_closeChatResult_subject = b_2.o0();
            connect_closeChatResult((chatId, result) -> dispatchCloseChatResult(chatId, result));

            this.rx_deleteAndCloseChatResult_subject = b_2.o0();
            connect_deleteAndCloseChatResult((chatId, result) -> dispatchDeleteAndCloseChatResult(chatId, result));

            this.rx_leaveChatResult_subject = b_2.o0();
            connect_leaveChatResult((chatId, result) -> dispatchLeaveChatResult(chatId, result));

            this.rx_deleteAndLeaveChatResult_subject = b_2.o0();
            connect_deleteAndLeaveChatResult((chatId, result) -> dispatchDeleteAndLeaveChatResult(chatId, result));

            this.rx_updateChatName_subject = b_2.o0();
            connect_updateChatName((chatId) -> fireUpdateChatName(chatId));

            this.rx_updateChatNameResult_subject = b_2.o0();
            connect_updateChatNameResult((chatId, result) -> fireUpdateChatNameResult(chatId, result));

            this.rx_updateChatAvatar_subject = b_2.o0();
            connect_updateChatAvatar((chatId) -> fireUpdateChatAvatar(chatId));

            this.rx_updateChatAvatarResult_subject = b_2.o0();
            connect_updateChatAvatarResult((chatId, result) -> fireUpdateChatAvatarResult(chatId, result));

            this.rx_updateChatNameAndAvatar_subject = b_2.o0();
            connect_updateChatNameAndAvatar((chatId) -> fireUpdateChatNameAndAvatar(chatId));

            this.rx_updateChatUnread_subject = b_2.o0();
            connect_updateChatUnread((chatId) -> fireUpdateChatUnread(chatId));

            this.rx_addMembersToChat_subject = b_2.o0();
            connect_addMembersToChat((chatId) -> fireAddMembersToChat(chatId));

            this.rx_memberAddedToChat_subject = b_2.o0();
            connect_memberAddedToChat((chatId, contactId) -> fireMemberAddedToChat(chatId, contactId));

            this.rx_memberJoined_subject = b_2.o0();
            connect_memberJoined((chatId, contactId) -> fireMemberJoined(chatId, contactId));

            this.rx_removeMembersFromChat_subject = b_2.o0();
            connect_removeMembersFromChat((chatId) -> fireRemoveMembersFromChat(chatId));

            this.rx_memberRemovedFromChat_subject = b_2.o0();
            connect_memberRemovedFromChat((chatId, contactId) -> dispatchMemberRemovedFromChat(chatId, contactId));

            this.rx_memberLeftChat_subject = b_2.o0();
            connect_memberLeftChat((chatId, contactId) -> dispatchMemberLeftChat(chatId, contactId));

            this.rx_setChatAdminResult_subject = b_2.o0();
            connect_setChatAdminResult((chatId, result) -> dispatchSetChatAdminResult(chatId, result));

            this.rx_setChatAdmin_subject = b_2.o0();
            connect_setChatAdmin((chatId, contactId, newRole) -> dispatchSetChatAdmin(chatId, contactId, newRole));

            this.rx_chatMembersUpdated_subject = b_2.o0();
            connect_chatMembersUpdated((chatId) -> dispatchChatMembersUpdated(chatId));

            this.rx_kickedFromChat_subject = b_2.o0();
            connect_kickedFromChat((chatId) -> dispatchKickedFromChat(chatId));

            this.rx_chatClosed_subject = b_2.o0();
            connect_chatClosed((chatId) -> dispatchChatClosed(chatId));

            this.rx_chatClosedAndDeleted_subject = b_2.o0();
            connect_chatClosedAndDeleted((chatId) -> dispatchChatClosedAndDeleted(chatId));

            this.rx_chatMuteChanged_subject = b_2.o0();
            connect_chatMuteChanged((chatId) -> dispatchChatMuteChanged(chatId));

            this.rx_chatLastMessageStatusChanged_subject = b_2.o0();
            connect_chatLastMessageStatusChanged((chatId, messageId) -> dispatchChatLastMessageStatusChanged(chatId, messageId));

            this.rx_chatDeletedOnOtherDevice_subject = b_2.o0();
            connect_chatDeletedOnOtherDevice((chatId) -> dispatchChatDeletedOnOtherDevice(chatId));

            this.rx_sendBackupProgress_subject = b_2.o0();
            connect_sendBackupProgress((percent) -> dispatchSendBackupProgress(percent));

            this.rx_sendBackupResult_subject = b_2.o0();
            connect_sendBackupResult((result) -> dispatchSendBackupResult(result));

            this.rx_restoreBackupProgress_subject = b_2.o0();
            connect_restoreBackupProgress((percent) -> fireRestoreBackupProgress(percent));

            this.rx_restoreBackupResult_subject = b_2.o0();
            connect_restoreBackupResult((result) -> fireRestoreBackupResult(result));

            this.rx_createGroupChatV2Result_subject = b_2.o0();
            connect_createGroupChatV2Result((chatId, result) -> fireCreateGroupChatV2Result(chatId, result));

            this.rx_createGroupChatV3Result_subject = b_2.o0();
            connect_createGroupChatV3Result((chatId, result) -> fireCreateGroupChatV3Result(chatId, result));

            this.rx_updateChatAvatarV2Result_subject = b_2.o0();
            connect_updateChatAvatarV2Result((chatId, result) -> fireUpdateChatAvatarV2Result(chatId, result));

            this.rx_updateChatNameAndAvatarV2Result_subject = b_2.o0();
            connect_updateChatNameAndAvatarV2Result((chatId, result) -> fireUpdateChatNameAndAvatarV2Result(chatId, result));

            this.rx_myChatRoleChanged_subject = b_2.o0();
            connect_myChatRoleChanged((chatId, role) -> fireMyChatRoleChanged(chatId, role));

        }

        private boolean dispatchMessageAdded4(long chatId, long messageId, long prevMessageId, boolean haveMore) {
            ChatsManager.RX_messageAdded4 val = new ChatsManager.RX_messageAdded4();
            val.chatId = chatId;
            val.messageId = messageId;
            val.prevMessageId = prevMessageId;
            val.haveMore = haveMore;
            rx_messageAdded4_subject.e(val);
            return true;
        }

        private boolean dispatchMemberRemovedFromChat(long chatId, long contactId) {
            ChatsManager.RX_memberRemovedFromChat val = new ChatsManager.RX_memberRemovedFromChat();
            val.chatId = chatId;
            val.contactId = contactId;
            rx_memberRemovedFromChat_subject.e(val);
            return true;
        }

        private boolean dispatchLastMessageChanged(long chatId, long messageId) {
            ChatsManager.RX_lastMessageChanged val = new ChatsManager.RX_lastMessageChanged();
            val.chatId = chatId;
            val.messageId = messageId;
            rx_lastMessageChanged_subject.e(val);
            return true;
        }

        private boolean dispatchMemberLeftChat(long chatId, long contactId) {
            ChatsManager.RX_memberLeftChat val = new ChatsManager.RX_memberLeftChat();
            val.chatId = chatId;
            val.contactId = contactId;
            rx_memberLeftChat_subject.e(val);
            return true;
        }

        private boolean dispatchTotalUnreadMessagesCountChanged(int count) {
            ChatsManager.RX_totalUnreadMessagesCountChanged val = new ChatsManager.RX_totalUnreadMessagesCountChanged();
            val.count = count;
            rx_totalUnreadMessagesCountChanged_subject.e(val);
            return true;
        }

        private boolean dispatchSetChatAdminResult(long chatId, SetAdminResult result) {
            ChatsManager.RX_setChatAdminResult val = new ChatsManager.RX_setChatAdminResult();
            val.chatId = chatId;
            val.result = result;
            rx_setChatAdminResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatActivityStatusChanged(long chatId, long contactId, ChatActivity status) {
            ChatsManager.RX_chatActivityStatusChanged val = new ChatsManager.RX_chatActivityStatusChanged();
            val.chatId = chatId;
            val.contactId = contactId;
            val.status = status;
            rx_chatActivityStatusChanged_subject.e(val);
            return true;
        }

        private boolean dispatchSetChatAdmin(long chatId, long contactId, ChatMemberRole newRole) {
            ChatsManager.RX_setChatAdmin val = new ChatsManager.RX_setChatAdmin();
            val.chatId = chatId;
            val.contactId = contactId;
            val.newRole = newRole;
            rx_setChatAdmin_subject.e(val);
            return true;
        }

        private boolean dispatchChatScreenshotTakenResult(long chatId, ChatScreenshonTakenResult result) {
            ChatsManager.RX_chatScreenshotTakenResult val = new ChatsManager.RX_chatScreenshotTakenResult();
            val.chatId = chatId;
            val.result = result;
            rx_chatScreenshotTakenResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatMembersUpdated(long chatId) {
            ChatsManager.RX_chatMembersUpdated val = new ChatsManager.RX_chatMembersUpdated();
            val.chatId = chatId;
            rx_chatMembersUpdated_subject.e(val);
            return true;
        }

        private boolean dispatchGroupChatCreated(long chatId) {
            ChatsManager.RX_groupChatCreated val = new ChatsManager.RX_groupChatCreated();
            val.chatId = chatId;
            rx_groupChatCreated_subject.e(val);
            return true;
        }

        private boolean dispatchKickedFromChat(long chatId) {
            ChatsManager.RX_kickedFromChat val = new ChatsManager.RX_kickedFromChat();
            val.chatId = chatId;
            rx_kickedFromChat_subject.e(val);
            return true;
        }

        private boolean dispatchSingleChatCreated(long chatId) {
            ChatsManager.RX_singleChatCreated val = new ChatsManager.RX_singleChatCreated();
            val.chatId = chatId;
            rx_singleChatCreated_subject.e(val);
            return true;
        }

        private boolean dispatchMessageDeliveryStatusChanged(long messageId) {
            ChatsManager.RX_messageDeliveryStatusChanged val = new ChatsManager.RX_messageDeliveryStatusChanged();
            val.messageId = messageId;
            rx_messageDeliveryStatusChanged_subject.e(val);
            return true;
        }

        private boolean dispatchOpenSingleChatResult(long chatId) {
            ChatsManager.RX_openSingleChatResult val = new ChatsManager.RX_openSingleChatResult();
            val.chatId = chatId;
            rx_openSingleChatResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatClosed(long chatId) {
            ChatsManager.RX_chatClosed val = new ChatsManager.RX_chatClosed();
            val.chatId = chatId;
            rx_chatClosed_subject.e(val);
            return true;
        }

        private boolean dispatchCreateGroupChatResult(long chatId, NewChatResult result) {
            ChatsManager.RX_createGroupChatResult val = new ChatsManager.RX_createGroupChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_createGroupChatResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatClosedAndDeleted(long chatId) {
            ChatsManager.RX_chatClosedAndDeleted val = new ChatsManager.RX_chatClosedAndDeleted();
            val.chatId = chatId;
            rx_chatClosedAndDeleted_subject.e(val);
            return true;
        }

        private boolean dispatchDeleteChatResult(long chatId, DeleteChatResult result) {
            ChatsManager.RX_deleteChatResult val = new ChatsManager.RX_deleteChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_deleteChatResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatMuteChanged(long chatId) {
            ChatsManager.RX_chatMuteChanged val = new ChatsManager.RX_chatMuteChanged();
            val.chatId = chatId;
            rx_chatMuteChanged_subject.e(val);
            return true;
        }

        private boolean dispatchChatSendingMessagesResult(long chatId, ArrayList messagesIds) {
            ChatsManager.RX_chatSendingMessagesResult val = new ChatsManager.RX_chatSendingMessagesResult();
            val.chatId = chatId;
            val.messagesIds = messagesIds;
            rx_chatSendingMessagesResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatLastMessageStatusChanged(long chatId, long messageId) {
            ChatsManager.RX_chatLastMessageStatusChanged val = new ChatsManager.RX_chatLastMessageStatusChanged();
            val.chatId = chatId;
            val.messageId = messageId;
            rx_chatLastMessageStatusChanged_subject.e(val);
            return true;
        }

        private boolean dispatchCloseChatResult(long chatId, CloseChatResult result) {
            ChatsManager.RX_closeChatResult val = new ChatsManager.RX_closeChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_closeChatResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatDeletedOnOtherDevice(long chatId) {
            ChatsManager.RX_chatDeletedOnOtherDevice val = new ChatsManager.RX_chatDeletedOnOtherDevice();
            val.chatId = chatId;
            rx_chatDeletedOnOtherDevice_subject.e(val);
            return true;
        }

        private boolean dispatchDeleteAndCloseChatResult(long chatId, CloseChatResult result) {
            ChatsManager.RX_deleteAndCloseChatResult val = new ChatsManager.RX_deleteAndCloseChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_deleteAndCloseChatResult_subject.e(val);
            return true;
        }

        private boolean dispatchSendBackupProgress(byte percent) {
            ChatsManager.RX_sendBackupProgress val = new ChatsManager.RX_sendBackupProgress();
            val.percent = percent;
            rx_sendBackupProgress_subject.e(val);
            return true;
        }

        private boolean dispatchChatDraftChanged(long chatId, ChatDraftV2 draft) {
            ChatsManager.RX_chatDraftChanged val = new ChatsManager.RX_chatDraftChanged();
            val.chatId = chatId;
            val.draft = draft;
            rx_chatDraftChanged_subject.e(val);
            return true;
        }

        private boolean dispatchLeaveChatResult(long chatId, LeaveChatResult result) {
            ChatsManager.RX_leaveChatResult val = new ChatsManager.RX_leaveChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_leaveChatResult_subject.e(val);
            return true;
        }

        private boolean dispatchSendBackupResult(SendBackupResult result) {
            ChatsManager.RX_sendBackupResult val = new ChatsManager.RX_sendBackupResult();
            val.result = result;
            rx_sendBackupResult_subject.e(val);
            return true;
        }

        private boolean dispatchChatMessagesResult(long chatId, long position, int count, ArrayList messagesIds) {
            ChatsManager.RX_chatMessagesResult val = new ChatsManager.RX_chatMessagesResult();
            val.chatId = chatId;
            val.position = position;
            val.count = count;
            val.messagesIds = messagesIds;
            rx_chatMessagesResult_subject.e(val);
            return true;
        }

        private boolean dispatchDeleteAndLeaveChatResult(long chatId, LeaveChatResult result) {
            ChatsManager.RX_deleteAndLeaveChatResult val = new ChatsManager.RX_deleteAndLeaveChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_deleteAndLeaveChatResult_subject.e(val);
            return true;
        }

    }
}
