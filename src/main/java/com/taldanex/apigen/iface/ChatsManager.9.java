package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.GetChatResult;
import com.taldanex.apigen.enums.IVForCommentsChatResult;
import com.taldanex.apigen.enums.IVForMessageResult;
import com.taldanex.apigen.enums.IVForUrlResult;
import com.taldanex.apigen.enums.MessageMiniBubbleInfoResult;
import com.taldanex.apigen.enums.OpenSingleChatResult;
import com.taldanex.apigen.enums.PreviewImageResult;
import com.taldanex.apigen.enums.ProcessUrlForMessageResult;
import com.taldanex.apigen.enums.ProcessUrlResult;
import com.taldanex.apigen.enums.UpdateChatMembersResult;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.taldanex.apigen.structs.IVUrlInfo;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.ProcessUrlInfo;

import g.a.l0.b_2;
import g.a.q;

import java.util.ArrayList;

public abstract class ChatsManager {

    public class RX_addMembersToChat {
        public long chatId;
    };

    public class RX_closeChatResult {
        public CloseChatResult result;
        public long chatId;
    }

    public class RX_chatScreenshotTakenResult {
        public ChatScreenshonTakenResult result;
        public long chatId;
    }

    public class RX_chatActivityStatusChanged {
        public long          chatId;
        public long          contactId;
        public ChatActivity  status;
    }

    public class RX_chatFirstUnreadMessageResult {
        public long messageId;
        public long chatId;
    }

    public class RX_chatSendingMessagesResult {
        public ArrayList<Long> messagesIds;
        public long chatId;
    }

    public class RX_chatMessagesFromMessageResult {
        public ArrayList<Long> messagesIds;
        public long chatId;
        public long messageId;
        public int count;
    }

    public class RX_chatMessagesResult {
        public long position;
        public long chatId;
        public int count;
        public ArrayList<Long> messagesIds;
    }


    public class RX_chatDraftChanged {
        public ChatDraftV2 draft;
        public long         chatId;
    }

    public class RX_chatMembersUpdated {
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
        public long chatId; };

    public interface OpenSingleChatResultDelegate { public void invoke(OpenSingleChatResult result, long chatId); }
    public interface ChatMembersResultDelegate { public void invoke(UpdateChatMembersResult result); }
    public interface SearchChatMessagesDelegate { public void invoke(IntResult error, long searchId, long chatId, long firstMessage, ArrayList<Long> ids); }
    public interface JoinChatByChatIdResultDelegate { public void invoke(GetChatResult result, long chatId); }
    public interface GetChatByParentUrlResultDelegate { public void invoke(GetChatResult result, long chatId); }
    public interface GetChatByJoinUrlResultDelegate { public void invoke(GetChatResult result, long chatId); }
    public interface MessagePreviewImageResultDelegate { public void invoke(PreviewImageResult result, byte[] imgData); }
    public interface IVForMessageResultDelegate { public void invoke(IVForMessageResult result, IVUrlInfo ivUrlInfo); };
    public interface IVForCommentsChatResultDelegate { public void invoke(IVForCommentsChatResult result, IVUrlInfo ivUrlInfo); };

    public interface ProcessUrlForMessageResultDelegate { public void invoke(ProcessUrlForMessageResult result, ProcessUrlInfo processUrlInfo); }
    public interface IVForUrlResultDelegate { public void invoke(IVForUrlResult result, IVUrlInfo ivUrlInfo); };
    public interface ProcessUrlResultDelegate { public void invoke(ProcessUrlResult result, ProcessUrlInfo processUrlInfo); }

    public interface MessageMiniBubbleInfoResultDelegate { public void invoke(MessageMiniBubbleInfoResult result, String mime, String filename, byte[] previewData); }

    // Forwards every call to the native instance behind nativeRef
    public static final class CppProxy extends ChatsManager
    { 
        private final long nativeRef;
        private b_2< RX_addMembersToChat > rx_addMembersToChat_subject = null;

        private b_2< RX_closeChatResult > rx_closeChatResult_subject = null;
        private b_2< RX_chatScreenshotTakenResult > rx_chatScreenshotTakenResult_subject = null;
        private b_2< RX_chatActivityStatusChanged > rx_chatActivityStatusChanged_subject = null;
        private b_2< RX_chatFirstUnreadMessageResult > rx_chatFirstUnreadMessageResult_subject = null;
        private b_2< RX_chatSendingMessagesResult > rx_chatSendingMessagesResult_subject = null;
        private b_2< RX_chatMessagesFromMessageResult > rx_chatMessagesFromMessageResult_subject = null;
        private b_2< RX_chatMessagesResult > rx_chatMessagesResult_subject = null;
        private b_2< RX_chatDraftChanged > rx_chatDraftChanged_subject = null;
        private b_2< RX_chatMembersUpdated > rx_chatMembersUpdated_subject = null;

        private b_2< RX_chatClosed > rx_chatClosed_subject = null;
        private b_2< RX_chatClosedAndDeleted > rx_chatClosedAndDeleted_subject = null;
        private b_2< RX_chatMuteChanged > rx_chatMuteChanged_subject = null;

        private b_2< RX_chatLastMessageStatusChanged > rx_chatLastMessageStatusChanged_subject = null;

        private b_2< RX_chatDeletedOnOtherDevice > rx_chatDeletedOnOtherDevice_subject = null;

        @Override
        public long requestCreateUnencryptedChannel(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedChannel(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        @Override
        public long requestCreateUnencryptedChannelSync(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedChannelSync(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        @Override
        public long requestCreateUnencryptedFreeToJoinGroupChat(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedFreeToJoinGroupChat(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        @Override
        public long requestCreateUnencryptedFreeToJoinGroupChatSync(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedFreeToJoinGroupChatSync(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        @Override
        public void requestDeleteAndCloseChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestDeleteAndCloseChat(this.nativeRef, id);
        }
 
        @Override
        public void requestDeleteAndLeaveChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestDeleteAndLeaveChat(this.nativeRef, id);
        }
 
        @Override
        public void requestDeleteChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestDeleteChat(this.nativeRef, id);
        }
 
        @Override
        public void requestLeaveChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestLeaveChat(this.nativeRef, id);
        }
 
        @Override
        public void requestSetChatAdmin(long chatId, long userId, boolean isAdmin) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestSetChatAdmin(this.nativeRef, chatId, userId, isAdmin);
        }
 
        @Override
        public void requestRemoveMembersFromChat(long id, ArrayList<Long> userIds) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestRemoveMembersFromChat(this.nativeRef, id, userIds);
        }
 
        @Override
        public void requestRemoveMembersFromChatV2(long id, ArrayList<Long> userIds, ChatMembersResultDelegate catchError) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestRemoveMembersFromChatV2(this.nativeRef, id, userIds, catchError);
        }
 
        @Override
        public void requestOpenSingleChatV2(long contactId, OpenSingleChatResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestOpenSingleChatV2(this.nativeRef, contactId, delegate);
        }
 
        @Override
        public long requestOpenSingleChat(long contactId) 
        {
            long __r = native_requestOpenSingleChat(this.nativeRef, contactId);
            return __r;
        }
 
        @Override
        public long requestOpenSingleChatSync(long contactId) 
        {
            long __r = native_requestOpenSingleChatSync(this.nativeRef, contactId);
            return __r;
        }
 
        @Override
        public void requestSearchChatMessages(long chatId, String filter, long fromMessageId, long limit, SearchChatMessagesDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestSearchChatMessages(this.nativeRef, chatId, filter, fromMessageId, limit, delegate);
        }
 
        @Override
        public void requestSendBackup() 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestSendBackup(this.nativeRef);
        }
 
        @Override
        public void requestRestoreBackup(long backupId) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestRestoreBackup(this.nativeRef, backupId);
        }
 
        @Override
        public void requestJoinChatByChatId(long chatId, JoinChatByChatIdResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestJoinChatByChatId(this.nativeRef, chatId, delegate);
        }
 
        @Override
        public void requestGetChatByParentUrl(String url, String secret, boolean isHot, GetChatByParentUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestGetChatByParentUrl(this.nativeRef, url, secret, isHot, delegate);
        }
 
        @Override
        public void requestGetChatByJoinUrl(String url, String secret, boolean isHot, GetChatByJoinUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestGetChatByJoinUrl(this.nativeRef, url, secret, isHot, delegate);
        }
 
        @Override
        public void requestMessagePreviewImage(long messageId, MessagePreviewImageResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestMessagePreviewImage(this.nativeRef, messageId, delegate);
        }
 
        @Override
        public void requestIVForMessage(long messageId, IVForMessageResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestIVForMessage(this.nativeRef, messageId, delegate);
        }
 
        @Override
        public void requestIVForCommentsChat(long chatId, IVForCommentsChatResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestIVForCommentsChat(this.nativeRef, chatId, delegate);
        }
 
        @Override
        public void requestProcessUrlForMessage(long messageId, ProcessUrlForMessageResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestProcessUrlForMessage(this.nativeRef, messageId, delegate);
        }
 
        @Override
        public void requestIVForUrl(String serverUrl, IVForUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestIVForUrl(this.nativeRef, serverUrl, delegate);
        }
 
        @Override
        public void requestProcessUrl(String serverUrl, ProcessUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestProcessUrl(this.nativeRef, serverUrl, delegate);
        }
 
        @Override
        public void requestMessageMiniBubbleInfo(long messageId, MessageMiniBubbleInfoResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestMessageMiniBubbleInfo(this.nativeRef, messageId, delegate);
        }
 
        @Override
        public void requestUpdateChatName(long chatId, String name) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestUpdateChatName(this.nativeRef, chatId, name);
        }
 
        @Override
        public void requestUpdateChatAvatarV2(long chatId, byte[] avatar, byte[] thumbAvatar) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestUpdateChatAvatarV2(this.nativeRef, chatId, avatar, thumbAvatar);
        }
 
        @Override
        public void requestUpdateChatNameAndAvatarV2(long chatId, String name, byte[] avatar, byte[] thumbAvatar) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestUpdateChatNameAndAvatarV2(this.nativeRef, chatId, name, avatar, thumbAvatar);
        }
 
         @Override
         public q< RX_deleteChatResult > rx_deleteChatResult() {
            return this.rx_deleteChatResult_subject;
         }
         @Override
         public q< RX_deleteAndCloseChatResult > rx_deleteAndCloseChatResult() {
            return this.rx_deleteAndCloseChatResult_subject;
         }
         @Override
         public q< RX_deleteAndLeaveChatResult > rx_deleteAndLeaveChatResult() {
            return this.rx_deleteAndLeaveChatResult_subject;
         }
         @Override
         public q< RX_leaveChatResult > rx_leaveChatResult() {
            return this.rx_leaveChatResult_subject;
         }
         @Override
         public q< RX_memberJoined > rx_memberJoined() {
            return this.rx_memberJoined_subject;
         }
         @Override
         public q< RX_kickedFromChat > rx_kickedFromChat() {
            return this.rx_kickedFromChat_subject;
         }
         @Override
         public q< RX_memberLeftChat > rx_memberLeftChat() {
            return this.rx_memberLeftChat_subject;
         }
         @Override
         public q< RX_removeMembersFromChat > rx_removeMembersFromChat() {
            return this.rx_removeMembersFromChat_subject;
         }
         @Override
         public q< RX_addMembersToChat > rx_addMembersToChat() {
            return this.rx_addMembersToChat_subject;
         }
         @Override
         public q< RX_openSingleChatResult > rx_openSingleChatResult() {
            return this.rx_openSingleChatResult_subject;
         }

         @Override
         public q< RX_restoreBackupProgress> rx_restoreBackupProgress() {
            return this.rx_restoreBackupProgress_subject;
        }
         @Override
         public q< RX_lastMessageChanged > rx_lastMessageChanged() {
            return this.rx_lastMessageChanged_subject;
         }
         @Override
         public q< RX_myChatRoleChanged > rx_myChatRoleChanged() {
            return this.rx_myChatRoleChanged_subject;
         }
         @Override
         public q< RX_createGroupChatResult > rx_createGroupChatResult() {
            return this.rx_createGroupChatResult_subject;
         }
         @Override
         public q< RX_createGroupChatV2Result > rx_createGroupChatV2Result() {
            return this.rx_createGroupChatV2Result_subject;
         }
         @Override
         public q< RX_createGroupChatV3Result > rx_createGroupChatV3Result() {
            return this.rx_createGroupChatV3Result_subject;
         }
         @Override
         public q< RX_groupChatCreated > rx_groupChatCreated() {
            return this.rx_groupChatCreated_subject;
         }
         @Override
         public q< RX_messageAdded > rx_messageAdded() {
            return this.rx_messageAdded_subject;
         }
         @Override
         public q< RX_messageEdited > rx_messageEdited() {
            return this.rx_messageEdited_subject;
         }
         @Override
         public q< RX_messagesDeleted > rx_messagesDeleted() {
            return this.rx_messagesDeleted_subject;
         }
         @Override
         public q< RX_messageDeliveryStatusChanged > rx_messageDeliveryStatusChanged() {
            return this.rx_messageDeliveryStatusChanged_subject;
         }
         @Override
         public q< RX_messageContentStateChanged > rx_messageContentStateChanged() {
            return this.rx_messageContentStateChanged_subject;
         }
         @Override
         public q< RX_messageContentProgressChanged > rx_messageContentProgressChanged() {
            return this.rx_messageContentProgressChanged_subject;
         }
         @Override
         public q< RX_messageReplyContentChanged > rx_messageReplyContentChanged() {
            return this.rx_messageReplyContentChanged_subject;
         }
         @Override
         public q< RX_messagesDeleted2 > rx_messagesDeleted2() {
            return this.rx_messagesDeleted2_subject;
         }
         @Override
         public q< RX_messageAdded2 > rx_messageAdded2() {
            return this.rx_messageAdded2_subject;
         }
         @Override
         public q< RX_messageAdded3 > rx_messageAdded3() {
            return this.rx_messageAdded3_subject;
         }
         @Override
         public q< RX_messageAdded4 > rx_messageAdded4() {
            return this.rx_messageAdded4_subject;
        }
         @Override
         public q< RX_messageEdited2 > rx_messageEdited2() {
            return this.rx_messageEdited2_subject;
         }
         @Override
         public q< RX_messageChanged > rx_messageChanged() {
            return this.rx_messageChanged_subject;
         }
         @Override
         public q< RX_messageContentStateChanged2 > rx_messageContentStateChanged2() {
            return this.rx_messageContentStateChanged2_subject;
         }
         @Override
         public q< RX_messageContentProgressChanged2 > rx_messageContentProgressChanged2() {
            return this.rx_messageContentProgressChanged2_subject;
         }
         @Override
         public q< RX_messageDeliveryStatusChanged2 > rx_messageDeliveryStatusChanged2() {
            return this.rx_messageDeliveryStatusChanged2_subject;
        }
         @Override
         public q< RX_closeChatResult > rx_closeChatResult() {
            return this.rx_closeChatResult_subject;
         }
         @Override
         public q< RX_chatScreenshotTakenResult > rx_chatScreenshotTakenResult() {
            return this.rx_chatScreenshotTakenResult_subject;
         }
         @Override
         public q< RX_chatActivityStatusChanged > rx_chatActivityStatusChanged() {
            return this.rx_chatActivityStatusChanged_subject;
         }
         @Override
         public q< RX_chatFirstUnreadMessageResult > rx_chatFirstUnreadMessageResult() {
            return this.rx_chatFirstUnreadMessageResult_subject;
         }
         @Override
         public q< RX_chatSendingMessagesResult > rx_chatSendingMessagesResult() {
            return this.rx_chatSendingMessagesResult_subject;
         }
         @Override
         public q< RX_chatMessagesFromMessageResult > rx_chatMessagesFromMessageResult() {
            return this.rx_chatMessagesFromMessageResult_subject;
         }
         @Override
         public q< RX_chatMessagesResult > rx_chatMessagesResult() {
            return this.rx_chatMessagesResult_subject;
         }
         @Override
         public q< RX_chatDraftChanged > rx_chatDraftChanged() {
            return this.rx_chatDraftChanged_subject;
         }
         @Override
         public q< RX_chatMembersUpdated > rx_chatMembersUpdated() {
            return this.rx_chatMembersUpdated_subject;
        }
         @Override
         public q< RX_chatClosed > rx_chatClosed() { return this.rx_chatClosed_subject;  }
         @Override
         public q< RX_chatClosedAndDeleted > rx_chatClosedAndDeleted() { return this.rx_chatClosedAndDeleted_subject;  }
         @Override
         public q< RX_chatMuteChanged > rx_chatMuteChanged() { return this.rx_chatMuteChanged_subject;  }
         @Override
         public q< RX_chatLastMessageStatusChanged> rx_chatLastMessageStatusChanged() { return this.rx_chatLastMessageStatusChanged_subject;  }
         @Override
         public q< RX_chatDeletedOnOtherDevice > rx_chatDeletedOnOtherDevice() { return this.rx_chatDeletedOnOtherDevice_subject; }

    }
}
