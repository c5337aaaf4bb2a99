/*
 * Exposes a native chat and message layer to Java. ChatsManager declares the queries, commands,
 * signal hookups and RxJava streams. Its nested CppProxy implements them over a native handle,
 * nativeRef, which every native call receives first. Most CppProxy calls ask
 * ApiManager.areCoreAlive() before crossing into native code and throw RuntimeException when it
 * answers false. The constructor connects one handler per native signal; each handler copies its
 * arguments into a new RX_ object and pushes it to a PublishSubject that the matching rx_ method
 * returns. Connections are queued so destroy can disconnect them, and destroy frees the native
 * object at most once.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ChatByUrlCommentsCountResult;
import com.taldanex.apigen.enums.ChatByUrlResult;
import com.taldanex.apigen.enums.ChatCommentsInfoByUrlResult;
import com.taldanex.apigen.enums.ChatJoinUrlResult;
import com.taldanex.apigen.enums.ChatMemberRole;
import com.taldanex.apigen.enums.ChatScreenshonTakenResult;
import com.taldanex.apigen.enums.ChatType;
import com.taldanex.apigen.enums.CloseChatResult;
import com.taldanex.apigen.enums.DeleteChatResult;
import com.taldanex.apigen.enums.GetChatResult;
import com.taldanex.apigen.enums.IVForCommentsChatResult;
import com.taldanex.apigen.enums.IVForMessageResult;
import com.taldanex.apigen.enums.IVForUrlResult;
import com.taldanex.apigen.enums.LeaveChatResult;
import com.taldanex.apigen.enums.MessageForwardResult;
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
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ChatDraft;
import com.taldanex.apigen.structs.ChatDraftResult;
import com.taldanex.apigen.structs.ChatDraftV2;
import com.taldanex.apigen.structs.ChatDraftV2Result;
import com.taldanex.apigen.structs.ChatMemberInfoResult;
import com.taldanex.apigen.structs.ChatMemberRoleResult;
import com.taldanex.apigen.structs.ChatProperties;
import com.taldanex.apigen.structs.ChatTypeProperties;
import com.taldanex.apigen.structs.ChatTypeResult;
import com.taldanex.apigen.structs.ChatTypeResultV2;
import com.taldanex.apigen.structs.ContactIdWithDescription;
import com.taldanex.apigen.structs.DateTimeResult;
import com.taldanex.apigen.structs.IVUrlInfo;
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
import com.taldanex.apigen.structs.ProcessUrlInfo;
import com.taldanex.apigen.structs.ServiceMessageTypeResult;
import com.taldanex.apigen.structs.StringResult;
import com.taldanex.apigen.structs.TransactionInfoResult;

import com.dropbox.djinni.SignalConnection;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manager of chats and messages
 * Chats and messages are identified with unique identifiers of type long
 */
public abstract class ChatsManager {

    /**
     * Declared as an inner class rather than a static one, so each instance holds a hidden
     * reference to the ChatsManager that built it. CppProxy fills one in dispatchChatDraftChanged
     * and emits it through rx_chatDraftChanged(). Like every RX_ holder here, it is a mutable bag
     * of public fields with no checks. A fresh one is built for each event, so a later event never
     * overwrites an earlier one's fields.
     */
    public class RX_chatDraftChanged
    {
        public long chatId;
        /**
         * Holds the same ChatDraftV2 reference the native signal handed to the delegate; nothing
         * in this class copies or validates it, so null passes straight through to subscribers.
         */
        public ChatDraftV2 draft;
    }

    /**
     * Produced by dispatchChatMessagesResult from the chatMessagesResult signal and delivered
     * through rx_chatMessagesResult(); the four fields mirror the delegate's four arguments in the
     * same order.
     */
    public class RX_chatMessagesResult
    {
        public long chatId;
        public long position;
        /**
         * Stored exactly as received; nothing here compares it with the size of messagesIds, so
         * subscribers should not assume the two agree.
         */
        public int count;
        /**
         * Refers to the list object given to the delegate, not a copy, so every subscriber of
         * rx_chatMessagesResult() sees one shared list and a change made by one subscriber is
         * visible to the rest.
         */
        public java.util.ArrayList<Long> messagesIds;
    }

    /**
     * Built by fireChatMessagesFromMessageResult, the handler the constructor attaches to the
     * chatMessagesFromMessageResult signal, and emitted through
     * rx_chatMessagesFromMessageResult().
     */
    public class RX_chatMessagesFromMessageResult
    {
        public long chatId;
        public long messageId;
        public int count;
        /**
         * Same list reference as the delegate argument; subscribers share it, so treat it as
         * read-only.
         */
        public java.util.ArrayList<Long> messagesIds;
    }

    /**
     * Built by dispatchChatSendingMessagesResult from the chatSendingMessagesResult signal.
     * requestChatSendingMessagesV2 instead reports through its own
     * ChatSendingMessagesResultDelegate, which also carries an IntResult that this holder lacks.
     */
    public class RX_chatSendingMessagesResult
    {
        public long chatId;
        public java.util.ArrayList<Long> messagesIds;
    }

    /**
     * Built by fireChatFirstUnreadMessageResult from the chatFirstUnreadMessageResult signal and
     * delivered on rx_chatFirstUnreadMessageResult(); both ids are copied unchanged.
     */
    public class RX_chatFirstUnreadMessageResult
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Carries only a message id. RX_messageDeliveryStatusChanged2 adds the chat id and is fed by a
     * separate signal, so a subscriber that needs the chat without a lookup should use that
     * stream.
     */
    public class RX_messageDeliveryStatusChanged
    {
        public long messageId;
    }

    /**
     * Filled by fireMessageContentStateChanged; holds only the message id, and the new state
     * itself must be read back, for example with getMessageContentStateSync.
     */
    public class RX_messageContentStateChanged
    {
        public long messageId;
    }

    /**
     * Filled by fireMessageContentProgressChanged with just the message id; progress values are
     * not carried in the event and come from getMessageFileProgressSync or a similar query.
     */
    public class RX_messageContentProgressChanged
    {
        public long messageId;
    }

    /**
     * Filled by fireMessageAdded with only the message id; the chat-aware variants
     * RX_messageAdded2, RX_messageAdded3 and RX_messageAdded4 arrive from their own signals.
     */
    public class RX_messageAdded
    {
        public long messageId;
    }

    /**
     * Filled by fireMessagesDeleted with the list from the messagesDeleted signal; unlike
     * RX_messagesDeleted2 it has no chat id.
     */
    public class RX_messagesDeleted
    {
        public java.util.ArrayList<Long> messagesIds;
    }

    /**
     * Filled by fireMessageEdited with the message id only; RX_messageEdited2 is the chat-aware
     * counterpart.
     */
    public class RX_messageEdited
    {
        public long messageId;
    }

    /**
     * Built by fireMessageChanged; both ids are copied straight from the messageChanged delegate
     * arguments.
     */
    public class RX_messageChanged
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Built by fireMessageReplyContentChanged from the messageReplyContentChanged signal; the two
     * ids are stored without checks.
     */
    public class RX_messageReplyContentChanged
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Chat-aware twin of RX_messageDeliveryStatusChanged, built by
     * fireMessageDeliveryStatusChanged2 from its own signal.
     */
    public class RX_messageDeliveryStatusChanged2
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Chat-aware twin of RX_messageContentStateChanged, built by fireMessageContentStateChanged2.
     */
    public class RX_messageContentStateChanged2
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Chat-aware twin of RX_messageContentProgressChanged, built by
     * fireMessageContentProgressChanged2.
     */
    public class RX_messageContentProgressChanged2
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Built by fireMessageAdded2 from the messageAdded2 signal; carries the chat id as well as the
     * message id.
     */
    public class RX_messageAdded2
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Built by fireMessagesDeleted2; the list is the delegate's own object, shared by all
     * subscribers of rx_messagesDeleted2().
     */
    public class RX_messagesDeleted2
    {
        public long chatId;
        public java.util.ArrayList<Long> messagesIds;
    }

    /**
     * Built by fireMessageEdited2 from the messageEdited2 signal.
     */
    public class RX_messageEdited2
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Built by fireMessageAdded3 from the messageAdded3 signal, which passes a third boolean
     * alongside the two ids.
     */
    public class RX_messageAdded3
    {
        public long chatId;
        public long messageId;
        /**
         * Receives the third argument of the messageAdded3 signal. The constructor's lambda names
         * that argument isLast but stores it here unchanged, so the field keeps whatever value the
         * native side sent.
         */
        public boolean haveMore;
    }

    /**
     * Built by dispatchMessageAdded4; the richest of the messageAdded events, adding prevMessageId
     * to the fields of RX_messageAdded3.
     */
    public class RX_messageAdded4
    {
        public long chatId;
        public long messageId;
        /**
         * Copied unchanged from the third delegate argument; no check ties it to messageId or to
         * the chat.
         */
        public long prevMessageId;
        public boolean haveMore;
    }

    /**
     * Built by dispatchLastMessageChanged from the lastMessageChanged signal and delivered through
     * rx_lastMessageChanged().
     */
    public class RX_lastMessageChanged
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Built by dispatchTotalUnreadMessagesCountChanged; holds only the new total, with no chat id.
     */
    public class RX_totalUnreadMessagesCountChanged
    {
        /**
         * A plain int copied from the delegate; no range check, so any value the native side
         * reports, including a negative one, reaches subscribers.
         */
        public int count;
    }

    /**
     * Built by dispatchChatActivityStatusChanged from the chatActivityStatusChanged signal.
     */
    public class RX_chatActivityStatusChanged
    {
        public long chatId;
        /**
         * The delegate passes (chatId, contactId, status) while the fields are declared as chatId,
         * status, contactId; dispatchChatActivityStatusChanged assigns by name, so the declaration
         * order has no effect.
         */
        public ChatActivity status;
        public long contactId;
    }

    /**
     * Built by dispatchChatScreenshotTakenResult; the result type keeps its declared spelling,
     * ChatScreenshonTakenResult.
     */
    public class RX_chatScreenshotTakenResult
    {
        public long chatId;
        public ChatScreenshonTakenResult result;
    }

    /**
     * Built by dispatchGroupChatCreated; carries only the new chat's id.
     */
    public class RX_groupChatCreated
    {
        public long chatId;
    }

    /**
     * Built by dispatchSingleChatCreated; carries only the chat id.
     */
    public class RX_singleChatCreated
    {
        public long chatId;
    }

    /**
     * Built by dispatchOpenSingleChatResult from the signal form of the open-single-chat result.
     * requestOpenSingleChatV2 reports through an OpenSingleChatResultDelegate instead.
     */
    public class RX_openSingleChatResult
    {
        public long chatId;
    }

    /**
     * Built by dispatchCreateGroupChatResult. RX_createGroupChatV2Result and
     * RX_createGroupChatV3Result have identical fields but are distinct types fed by distinct
     * signals, so they cannot be substituted for one another.
     */
    public class RX_createGroupChatResult
    {
        public long chatId;
        public NewChatResult result;
    }

    /**
     * Built by fireCreateGroupChatV2Result from the createGroupChatV2Result signal.
     */
    public class RX_createGroupChatV2Result
    {
        public long chatId;
        public NewChatResult result;
    }

    /**
     * Built by fireCreateGroupChatV3Result from the createGroupChatV3Result signal.
     */
    public class RX_createGroupChatV3Result
    {
        public long chatId;
        public NewChatResult result;
    }

    /**
     * Built by dispatchDeleteChatResult; pairs the chat id with a DeleteChatResult.
     */
    public class RX_deleteChatResult
    {
        public long chatId;
        public DeleteChatResult result;
    }

    /**
     * Built by dispatchCloseChatResult; uses the same CloseChatResult enum as
     * RX_deleteAndCloseChatResult but comes from a different signal.
     */
    public class RX_closeChatResult
    {
        public long chatId;
        public CloseChatResult result;
    }

    /**
     * Built by dispatchDeleteAndCloseChatResult; same field types as RX_closeChatResult.
     */
    public class RX_deleteAndCloseChatResult
    {
        public long chatId;
        public CloseChatResult result;
    }

    /**
     * Built by dispatchLeaveChatResult with a LeaveChatResult.
     */
    public class RX_leaveChatResult
    {
        public long chatId;
        public LeaveChatResult result;
    }

    /**
     * Built by dispatchDeleteAndLeaveChatResult; shares the LeaveChatResult enum with
     * RX_leaveChatResult.
     */
    public class RX_deleteAndLeaveChatResult
    {
        public long chatId;
        public LeaveChatResult result;
    }

    /**
     * Built by fireUpdateChatName; carries no result code, unlike RX_updateChatNameResult.
     */
    public class RX_updateChatName
    {
        public long chatId;
    }

    /**
     * Built by fireUpdateChatNameResult from its own signal, separate from the plain
     * updateChatName signal.
     */
    public class RX_updateChatNameResult
    {
        public long chatId;
        public UpdateChatResult result;
    }

    /**
     * Built by fireUpdateChatAvatar with only the chat id.
     */
    public class RX_updateChatAvatar
    {
        public long chatId;
    }

    /**
     * Built by fireUpdateChatAvatarResult; RX_updateChatAvatarV2Result has the same fields but its
     * own signal.
     */
    public class RX_updateChatAvatarResult
    {
        public long chatId;
        public UpdateChatResult result;
    }

    /**
     * Built by fireUpdateChatNameAndAvatar with only the chat id.
     */
    public class RX_updateChatNameAndAvatar
    {
        public long chatId;
    }

    /**
     * Built by fireUpdateChatUnread with only the chat id; the count must be queried, for example
     * with getChatUnreadMessageCountSync.
     */
    public class RX_updateChatUnread
    {
        public long chatId;
    }

    /**
     * Built by fireAddMembersToChat with only the chat id; individual additions arrive separately
     * as RX_memberAddedToChat.
     */
    public class RX_addMembersToChat
    {
        public long chatId;
    }

    /**
     * Built by fireMemberAddedToChat; pairs the chat with the contact the signal named.
     */
    public class RX_memberAddedToChat
    {
        public long chatId;
        public long contactId;
    }

    /**
     * Built by fireMemberJoined from the memberJoined signal.
     */
    public class RX_memberJoined
    {
        public long chatId;
        public long contactId;
    }

    /**
     * Built by fireRemoveMembersFromChat with only the chat id.
     */
    public class RX_removeMembersFromChat
    {
        public long chatId;
    }

    /**
     * Built by dispatchMemberRemovedFromChat; pairs chat and contact ids.
     */
    public class RX_memberRemovedFromChat
    {
        public long chatId;
        public long contactId;
    }

    /**
     * Built by dispatchMemberLeftChat from the memberLeftChat signal.
     */
    public class RX_memberLeftChat
    {
        public long chatId;
        public long contactId;
    }

    /**
     * Built by dispatchSetChatAdminResult; carries the SetAdminResult but not which contact was
     * targeted.
     */
    public class RX_setChatAdminResult
    {
        public long chatId;
        public SetAdminResult result;
    }

    /**
     * Built by dispatchSetChatAdmin; unlike the result form it names the contact and the
     * ChatMemberRole it now has.
     */
    public class RX_setChatAdmin
    {
        public long chatId;
        public long contactId;
        public ChatMemberRole newRole;
    }

    /**
     * Built by dispatchChatMembersUpdated with only the chat id.
     */
    public class RX_chatMembersUpdated
    {
        public long chatId;
    }

    /**
     * Built by dispatchKickedFromChat with only the chat id.
     */
    public class RX_kickedFromChat
    {
        public long chatId;
    }

    /**
     * Built by dispatchChatClosed.
     */
    public class RX_chatClosed
    {
        public long chatId;
    }

    /**
     * Built by dispatchChatClosedAndDeleted.
     */
    public class RX_chatClosedAndDeleted
    {
        public long chatId;
    }

    /**
     * Built by dispatchChatMuteChanged; the new flag is read back with getChatMutedSync.
     */
    public class RX_chatMuteChanged
    {
        public long chatId;
    }

    /**
     * Built by dispatchChatLastMessageStatusChanged; pairs the chat with the message whose status
     * changed.
     */
    public class RX_chatLastMessageStatusChanged
    {
        public long chatId;
        public long messageId;
    }

    /**
     * Built by dispatchChatDeletedOnOtherDevice with only the chat id.
     */
    public class RX_chatDeletedOnOtherDevice
    {
        public long chatId;
    }

    /**
     * Built by dispatchSendBackupProgress from the sendBackupProgress signal.
     */
    public class RX_sendBackupProgress
    {
        /**
         * A signed Java byte, so it can hold -128 to 127; the value is copied unchanged from the
         * delegate.
         */
        public byte percent;
    }

    /**
     * Built by dispatchSendBackupResult; carries no chat id because backups are not per chat in
     * this API.
     */
    public class RX_sendBackupResult
    {
        public SendBackupResult result;
    }

    /**
     * Built by fireRestoreBackupProgress; the same byte layout as RX_sendBackupProgress.
     */
    public class RX_restoreBackupProgress
    {
        /**
         * Signed byte copied unchanged; range -128 to 127.
         */
        public byte percent;
    }

    /**
     * Built by fireRestoreBackupResult from the restoreBackupResult signal.
     */
    public class RX_restoreBackupResult
    {
        public RestoreBackupResult result;
    }

    /**
     * Built by fireUpdateChatNameAndAvatarV2Result.
     */
    public class RX_updateChatNameAndAvatarV2Result
    {
        public long chatId;
        public UpdateChatResult result;
    }

    /**
     * Built by fireUpdateChatAvatarV2Result.
     */
    public class RX_updateChatAvatarV2Result
    {
        public long chatId;
        public UpdateChatResult result;
    }

    /**
     * Built by fireMyChatRoleChanged. The constructor's lambda calls its second argument role and
     * stores it here as newRole.
     */
    public class RX_myChatRoleChanged
    {
        public long chatId;
        public ChatMemberRole newRole;
    }

    /**
     * Callback type for connect_myChatRoleChanged. The delegate is passed to
     * native_connect_myChatRoleChanged, and its boolean result goes back to the native caller.
     * CppProxy's own instance forwards to fireMyChatRoleChanged and answers true.
     */
    public interface myChatRoleChangedSignalDelegate
    {
        public boolean invoke(long chatId, ChatMemberRole newRole);
    }

    /**
     * Callback type for connect_updateChatNameAndAvatarV2Result; CppProxy's instance routes to
     * fireUpdateChatNameAndAvatarV2Result.
     */
    public interface updateChatNameAndAvatarV2ResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    /**
     * Callback type for connect_updateChatAvatarV2Result; CppProxy's instance routes to
     * fireUpdateChatAvatarV2Result.
     */
    public interface updateChatAvatarV2ResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    /**
     * Callback type for connect_createGroupChatV3Result; same shape as the V2 and original forms
     * but a distinct type, so one lambda variable cannot be reused across them without a new
     * target type.
     */
    public interface createGroupChatV3ResultSignalDelegate
    {
        public boolean invoke(long chatId, NewChatResult result);
    }

    /**
     * Callback type for connect_createGroupChatV2Result; routed by CppProxy to
     * fireCreateGroupChatV2Result.
     */
    public interface createGroupChatV2ResultSignalDelegate
    {
        public boolean invoke(long chatId, NewChatResult result);
    }

    /**
     * Callback type for connect_restoreBackupResult; takes only the result enum.
     */
    public interface restoreBackupResultSignalDelegate
    {
        public boolean invoke(RestoreBackupResult result);
    }

    /**
     * Callback type for connect_restoreBackupProgress; the byte argument is signed.
     */
    public interface restoreBackupProgressSignalDelegate
    {
        public boolean invoke(byte percent);
    }

    /**
     * Callback type for connect_sendBackupResult; routed to dispatchSendBackupResult.
     */
    public interface sendBackupResultSignalDelegate
    {
        public boolean invoke(SendBackupResult result);
    }

    /**
     * Callback type for connect_sendBackupProgress; routed to dispatchSendBackupProgress.
     */
    public interface sendBackupProgressSignalDelegate
    {
        public boolean invoke(byte percent);
    }

    /**
     * Callback type for connect_chatDeletedOnOtherDevice.
     */
    public interface chatDeletedOnOtherDeviceSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_chatLastMessageStatusChanged; receives chat then message id.
     */
    public interface chatLastMessageStatusChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_chatMuteChanged; only the chat id is passed.
     */
    public interface chatMuteChangedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_chatClosedAndDeleted.
     */
    public interface chatClosedAndDeletedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_chatClosed.
     */
    public interface chatClosedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_kickedFromChat.
     */
    public interface kickedFromChatSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_chatMembersUpdated.
     */
    public interface chatMembersUpdatedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_setChatAdmin; receives chat, contact and role in that order,
     * matching dispatchSetChatAdmin.
     */
    public interface setChatAdminSignalDelegate
    {
        public boolean invoke(long chatId, long contactId, ChatMemberRole newRole);
    }

    /**
     * Callback type for connect_setChatAdminResult.
     */
    public interface setChatAdminResultSignalDelegate
    {
        public boolean invoke(long chatId, SetAdminResult result);
    }

    /**
     * Callback type for connect_memberLeftChat; chat id first, then contact id.
     */
    public interface memberLeftChatSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    /**
     * Callback type for connect_memberRemovedFromChat; chat id first, then contact id.
     */
    public interface memberRemovedFromChatSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    /**
     * Callback type for connect_removeMembersFromChat.
     */
    public interface removeMembersFromChatSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_memberJoined.
     */
    public interface memberJoinedSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    /**
     * Callback type for connect_memberAddedToChat.
     */
    public interface memberAddedToChatSignalDelegate
    {
        public boolean invoke(long chatId, long contactId);
    }

    /**
     * Callback type for connect_addMembersToChat.
     */
    public interface addMembersToChatSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_updateChatUnread.
     */
    public interface updateChatUnreadSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_updateChatNameAndAvatar.
     */
    public interface updateChatNameAndAvatarSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_updateChatAvatarResult.
     */
    public interface updateChatAvatarResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    /**
     * Callback type for connect_updateChatAvatar.
     */
    public interface updateChatAvatarSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_updateChatNameResult.
     */
    public interface updateChatNameResultSignalDelegate
    {
        public boolean invoke(long chatId, UpdateChatResult result);
    }

    /**
     * Callback type for connect_updateChatName.
     */
    public interface updateChatNameSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_deleteAndLeaveChatResult.
     */
    public interface deleteAndLeaveChatResultSignalDelegate
    {
        public boolean invoke(long chatId, LeaveChatResult result);
    }

    /**
     * Callback type for connect_leaveChatResult.
     */
    public interface leaveChatResultSignalDelegate
    {
        public boolean invoke(long chatId, LeaveChatResult result);
    }

    /**
     * Callback type for connect_deleteAndCloseChatResult.
     */
    public interface deleteAndCloseChatResultSignalDelegate
    {
        public boolean invoke(long chatId, CloseChatResult result);
    }

    /**
     * Callback type for connect_closeChatResult.
     */
    public interface closeChatResultSignalDelegate
    {
        public boolean invoke(long chatId, CloseChatResult result);
    }

    /**
     * Callback type for connect_deleteChatResult.
     */
    public interface deleteChatResultSignalDelegate
    {
        public boolean invoke(long chatId, DeleteChatResult result);
    }

    /**
     * Callback type for connect_createGroupChatResult.
     */
    public interface createGroupChatResultSignalDelegate
    {
        public boolean invoke(long chatId, NewChatResult result);
    }

    /**
     * Callback type for connect_openSingleChatResult; only the chat id is passed, with no result
     * code.
     */
    public interface openSingleChatResultSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_singleChatCreated.
     */
    public interface singleChatCreatedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_groupChatCreated.
     */
    public interface groupChatCreatedSignalDelegate
    {
        public boolean invoke(long chatId);
    }

    /**
     * Callback type for connect_chatScreenshotTakenResult.
     */
    public interface chatScreenshotTakenResultSignalDelegate
    {
        public boolean invoke(long chatId, ChatScreenshonTakenResult result);
    }

    /**
     * Callback type for connect_chatActivityStatusChanged. Its argument order is chatId,
     * contactId, status, which differs from the field order of RX_chatActivityStatusChanged.
     */
    public interface chatActivityStatusChangedSignalDelegate
    {
        public boolean invoke(long chatId, long contactId, ChatActivity status);
    }

    /**
     * Callback type for connect_totalUnreadMessagesCountChanged; a single int.
     */
    public interface totalUnreadMessagesCountChangedSignalDelegate
    {
        public boolean invoke(int count);
    }

    /**
     * Callback type for connect_lastMessageChanged.
     */
    public interface lastMessageChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageAdded4; four arguments, copied in order by
     * dispatchMessageAdded4.
     */
    public interface messageAdded4SignalDelegate
    {
        public boolean invoke(long chatId, long messageId, long prevMessageId, boolean haveMore);
    }

    /**
     * Callback type for connect_messageAdded3; the boolean is the third argument.
     */
    public interface messageAdded3SignalDelegate
    {
        public boolean invoke(long chatId, long messageId, boolean haveMore);
    }

    /**
     * Callback type for connect_messageEdited2.
     */
    public interface messageEdited2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messagesDeleted2; the list arrives as a java.util.ArrayList of
     * boxed Long values.
     */
    public interface messagesDeleted2SignalDelegate
    {
        public boolean invoke(long chatId, java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Callback type for connect_messageAdded2.
     */
    public interface messageAdded2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageContentProgressChanged2.
     */
    public interface messageContentProgressChanged2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageContentStateChanged2.
     */
    public interface messageContentStateChanged2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageDeliveryStatusChanged2.
     */
    public interface messageDeliveryStatusChanged2SignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageReplyContentChanged.
     */
    public interface messageReplyContentChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageChanged.
     */
    public interface messageChangedSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_messageEdited; message id only.
     */
    public interface messageEditedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    /**
     * Callback type for connect_messagesDeleted; list only, no chat id.
     */
    public interface messagesDeletedSignalDelegate
    {
        public boolean invoke(java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Callback type for connect_messageAdded; message id only.
     */
    public interface messageAddedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    /**
     * Callback type for connect_messageContentProgressChanged.
     */
    public interface messageContentProgressChangedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    /**
     * Callback type for connect_messageContentStateChanged.
     */
    public interface messageContentStateChangedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    /**
     * Callback type for connect_messageDeliveryStatusChanged.
     */
    public interface messageDeliveryStatusChangedSignalDelegate
    {
        public boolean invoke(long messageId);
    }

    /**
     * Callback type for connect_chatFirstUnreadMessageResult.
     */
    public interface chatFirstUnreadMessageResultSignalDelegate
    {
        public boolean invoke(long chatId, long messageId);
    }

    /**
     * Callback type for connect_chatSendingMessagesResult. It is distinct from
     * ChatSendingMessagesResultDelegate, which returns void and carries an IntResult.
     */
    public interface chatSendingMessagesResultSignalDelegate
    {
        public boolean invoke(long chatId, java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Callback type for connect_chatMessagesFromMessageResult; the int is passed before the list.
     */
    public interface chatMessagesFromMessageResultSignalDelegate
    {
        public boolean invoke(long chatId, long messageId, int count, java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Callback type for connect_chatMessagesResult; the long position precedes the int count.
     */
    public interface chatMessagesResultSignalDelegate
    {
        public boolean invoke(long chatId, long position, int count, java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Callback type for connect_chatDraftChanged.
     */
    public interface chatDraftChangedSignalDelegate
    {
        public boolean invoke(long chatId, ChatDraftV2 draft);
    }

    /**
     * Per-request callback passed to requestMessageMiniBubbleInfo and handed on to the native
     * request. Unlike the signal delegates above it returns void, and no SignalConnection is
     * created or queued for it.
     */
    public interface MessageMiniBubbleInfoResultDelegate
    {
        public void invoke(MessageMiniBubbleInfoResult result, String topText, String bottomText, byte[] image);
    }

    /**
     * Per-request callback for requestChatCommentsInfoByUrl; receives the result enum, a count and
     * a list of participant ids.
     */
    public interface ChatCommentsInfoByUrlResultDelegate
    {
        public void invoke(ChatCommentsInfoByUrlResult result, int commentsCount, java.util.ArrayList<Long> participantIds);
    }

    /**
     * Per-request callback for requestChatByUrlCommentsCount.
     */
    public interface ChatByUrlCommentsCountResultDelegate
    {
        public void invoke(ChatByUrlCommentsCountResult result, int commentsCount);
    }

    /**
     * Per-request callback for requestChatByUrl; the chat id accompanies the ChatByUrlResult, so
     * check the result before trusting the id.
     */
    public interface ChatByUrlResultDelegate
    {
        public void invoke(ChatByUrlResult result, long chatId);
    }

    /**
     * Per-request callback for requestIVForCommentsChat; delivers an IVUrlInfo with the result.
     */
    public interface IVForCommentsChatResultDelegate
    {
        public void invoke(IVForCommentsChatResult result, IVUrlInfo urlInfo);
    }

    /**
     * Per-request callback for requestJoinChatByChatId. It shares its parameter list with the two
     * GetChatBy delegates below but is a separate type.
     */
    public interface JoinChatByChatIdResultDelegate
    {
        public void invoke(GetChatResult result, long chatId);
    }

    /**
     * Per-request callback for requestGetChatByParentUrl.
     */
    public interface GetChatByParentUrlResultDelegate
    {
        public void invoke(GetChatResult result, long chatId);
    }

    /**
     * Per-request callback for requestGetChatByJoinUrl.
     */
    public interface GetChatByJoinUrlResultDelegate
    {
        public void invoke(GetChatResult result, long chatId);
    }

    /**
     * Per-request callback for requestChatJoinUrl; the URL string comes with a ChatJoinUrlResult.
     */
    public interface ChatJoinUrlResultDelegate
    {
        public void invoke(ChatJoinUrlResult result, String joinUrl);
    }

    /**
     * Shared by requestAddMembersToChatV3 and requestRemoveMembersFromChatV2; it reports only an
     * UpdateChatMembersResult, so one implementation cannot tell the two operations apart.
     */
    public interface ChatMembersResultDelegate
    {
        public void invoke(UpdateChatMembersResult result);
    }

    /**
     * Per-request callback for requestOpenSingleChatV2.
     */
    public interface OpenSingleChatResultDelegate
    {
        public void invoke(OpenSingleChatResult result, long chatId);
    }

    /**
     * Per-request callback for removeChatMessages; delivers an overall result plus a per-message
     * list of MessageRemoveResultStruct.
     */
    public interface RemoveChatMessagesResultDelegate
    {
        public void invoke(RemoveChatMessagesResult result, java.util.ArrayList<MessageRemoveResultStruct> messageRemovingResults);
    }

    /**
     * Per-request callback for requestProcessUrlForMessage.
     */
    public interface ProcessUrlForMessageResultDelegate
    {
        public void invoke(ProcessUrlForMessageResult result, ProcessUrlInfo urlInfo);
    }

    /**
     * Per-request callback for requestIVForMessage.
     */
    public interface IVForMessageResultDelegate
    {
        public void invoke(IVForMessageResult result, IVUrlInfo urlInfo);
    }

    /**
     * Per-request callback for requestProcessUrl; the same parameter shape as
     * ProcessUrlForMessageResultDelegate but with a different result enum.
     */
    public interface ProcessUrlResultDelegate
    {
        public void invoke(ProcessUrlResult result, ProcessUrlInfo urlInfo);
    }

    /**
     * Per-request callback for requestIVForUrl.
     */
    public interface IVForUrlResultDelegate
    {
        public void invoke(IVForUrlResult result, IVUrlInfo urlInfo);
    }

    /**
     * Per-request callback for requestMessagePreviewImage; the image arrives as raw bytes.
     */
    public interface MessagePreviewImageResultDelegate
    {
        public void invoke(PreviewImageResult result, byte[] previewImage);
    }

    /**
     * Per-request callback for requestSearchChatMessages; messagesCount is a long while
     * messagesIds is a list of Long, and nothing here ties the two together.
     */
    public interface SearchChatMessagesDelegate
    {
        public void invoke(IntResult result, long chatId, long messageId, long messagesCount, java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Per-request callback for requestChatSendingMessagesV2.
     */
    public interface ChatSendingMessagesResultDelegate
    {
        public void invoke(IntResult result, long chatId, java.util.ArrayList<Long> messagesIds);
    }

    /**
     * Per-request callback for requestChatMessagesFromMessageV4; the whole outcome is packed into
     * a single MessagesIdsResultV2.
     */
    public interface ChatMessagesResultDelegateV4
    {
        public void invoke(MessagesIdsResultV2 result);
    }


    /**
     * Add new payment invoice message to chat
     */
    @Deprecated
    public abstract BoolResult addNewPaymentInvoice(long chatId, String title, String description, String payload, byte[] data);

    /**
     * Non-deprecated counterpart of addNewPaymentInvoice. In CppProxy the two forward the same
     * five arguments to separate native methods, and neither calls ApiManager.areCoreAlive()
     * first.
     */
    public abstract BoolResult addNewPaymentInvoiceSync(long chatId, String title, String description, String payload, byte[] data);

    /**
     * Add new payment transaction message to chat
     */
    @Deprecated
    public abstract BoolResult addNewPaymentTransaction(long chatId, String transactionId, String description, String amount, String currency);

    /**
     * Non-deprecated counterpart of addNewPaymentTransaction. CppProxy forwards the five arguments
     * positionally to native_addNewPaymentTransactionSync, without a liveness check.
     */
    public abstract BoolResult addNewPaymentTransactionSync(long chatId, String transactionId, String description, String amount, String currency);

    /**
     * Cancel loading of all chats messages
     */
    @Deprecated
    public abstract BoolResult cancelAllChatMessagesRequests();

    /**
     * Non-deprecated form of cancelAllChatMessagesRequests; in CppProxy it throws RuntimeException
     * when the core is not alive.
     */
    public abstract BoolResult cancelAllChatMessagesRequestsSync();

    /**
     * Cancel loading of messages of a chat
     */
    @Deprecated
    public abstract BoolResult cancelChatMessagesRequest(long chatId);

    /**
     * Non-deprecated form of cancelChatMessagesRequest for one chat.
     */
    public abstract BoolResult cancelChatMessagesRequestSync(long chatId);

    /**
     * Clear chat draft message
     */
    @Deprecated
    public abstract boolean clearChatDraft(long chatId);

    /**
     * Clear reply message id of chat draft message
     */
    @Deprecated
    public abstract boolean clearChatDraftReplyId(long chatId);

    /**
     * Non-deprecated form of clearChatDraftReplyId; returns a bare boolean rather than a
     * BoolResult.
     */
    public abstract boolean clearChatDraftReplyIdSync(long chatId);

    /**
     * Non-deprecated form of clearChatDraft; bare boolean result.
     */
    public abstract boolean clearChatDraftSync(long chatId);

    /**
     * Clear all chat messages in given chat
     */
    @Deprecated
    public abstract boolean clearChatMessages(long chatId);

    /**
     * Non-deprecated form of clearChatMessages.
     */
    public abstract boolean clearChatMessagesSync(long chatId);

    /**
     * Clear chat unread messages count
     */
    @Deprecated
    public abstract boolean clearChatUnreadMessageCount(long chatId);

    /**
     * Non-deprecated form of clearChatUnreadMessageCount.
     */
    public abstract boolean clearChatUnreadMessageCountSync(long chatId);

    /**
     * Returns the SignalConnection for this registration. In CppProxy the same connection is also
     * queued internally and disconnected by destroy, so callers may disconnect it earlier but need
     * not.
     */
    public abstract SignalConnection connect_addMembersToChat(addMembersToChatSignalDelegate delegate);

    /**
     * Activity status changed in chat
     */
    public abstract SignalConnection connect_chatActivityStatusChanged(chatActivityStatusChangedSignalDelegate delegate);

    /**
     * Registers a chatClosed delegate. CppProxy already connects its own delegate at construction
     * to feed rx_chatClosed(), so a second delegate here is independent of that stream.
     */
    public abstract SignalConnection connect_chatClosed(chatClosedSignalDelegate delegate);

    /**
     * Registers a chatClosedAndDeleted delegate; returns its connection.
     */
    public abstract SignalConnection connect_chatClosedAndDeleted(chatClosedAndDeletedSignalDelegate delegate);

    /**
     * Registers a chatDeletedOnOtherDevice delegate.
     */
    public abstract SignalConnection connect_chatDeletedOnOtherDevice(chatDeletedOnOtherDeviceSignalDelegate delegate);

    /**
     * Chat draft message changed
     */
    public abstract SignalConnection connect_chatDraftChanged(chatDraftChangedSignalDelegate delegate);

    /**
     * Registers a chatFirstUnreadMessageResult delegate.
     */
    public abstract SignalConnection connect_chatFirstUnreadMessageResult(chatFirstUnreadMessageResultSignalDelegate delegate);

    /**
     * Chat last message changed its status
     */
    public abstract SignalConnection connect_chatLastMessageStatusChanged(chatLastMessageStatusChangedSignalDelegate delegate);

    /**
     * Registers a chatMembersUpdated delegate.
     */
    public abstract SignalConnection connect_chatMembersUpdated(chatMembersUpdatedSignalDelegate delegate);

    /**
     * Chat messages loaded starting from given message
     */
    public abstract SignalConnection connect_chatMessagesFromMessageResult(chatMessagesFromMessageResultSignalDelegate delegate);

    /**
     * Registers a chatMessagesResult delegate; the rx_chatMessagesResult() stream offers the same
     * events without a separate connection.
     */
    public abstract SignalConnection connect_chatMessagesResult(chatMessagesResultSignalDelegate delegate);

    /**
     * Chat mute flag changed
     */
    public abstract SignalConnection connect_chatMuteChanged(chatMuteChangedSignalDelegate delegate);

    /**
     * Registers a chatScreenshotTakenResult delegate.
     */
    public abstract SignalConnection connect_chatScreenshotTakenResult(chatScreenshotTakenResultSignalDelegate delegate);

    /**
     * Registers a chatSendingMessagesResult delegate.
     */
    public abstract SignalConnection connect_chatSendingMessagesResult(chatSendingMessagesResultSignalDelegate delegate);

    /**
     * Registers a closeChatResult delegate.
     */
    public abstract SignalConnection connect_closeChatResult(closeChatResultSignalDelegate delegate);

    /**
     * Notification about new group chat
     */
    public abstract SignalConnection connect_createGroupChatResult(createGroupChatResultSignalDelegate delegate);

    /**
     * Notification about new group chat V2
     */
    public abstract SignalConnection connect_createGroupChatV2Result(createGroupChatV2ResultSignalDelegate delegate);

    /**
     * Notification about new group chat V3
     */
    public abstract SignalConnection connect_createGroupChatV3Result(createGroupChatV3ResultSignalDelegate delegate);

    /**
     * Registers a deleteAndCloseChatResult delegate.
     */
    public abstract SignalConnection connect_deleteAndCloseChatResult(deleteAndCloseChatResultSignalDelegate delegate);

    /**
     * Registers a deleteAndLeaveChatResult delegate.
     */
    public abstract SignalConnection connect_deleteAndLeaveChatResult(deleteAndLeaveChatResultSignalDelegate delegate);

    /**
     * Result of chat deletion
     */
    public abstract SignalConnection connect_deleteChatResult(deleteChatResultSignalDelegate delegate);

    /**
     * Notification about new group chat
     */
    public abstract SignalConnection connect_groupChatCreated(groupChatCreatedSignalDelegate delegate);

    /**
     * Registers a kickedFromChat delegate.
     */
    public abstract SignalConnection connect_kickedFromChat(kickedFromChatSignalDelegate delegate);

    /**
     * Chat's last message changed
     */
    public abstract SignalConnection connect_lastMessageChanged(lastMessageChangedSignalDelegate delegate);

    /**
     * Registers a leaveChatResult delegate.
     */
    public abstract SignalConnection connect_leaveChatResult(leaveChatResultSignalDelegate delegate);

    /**
     * Registers a memberAddedToChat delegate.
     */
    public abstract SignalConnection connect_memberAddedToChat(memberAddedToChatSignalDelegate delegate);

    /**
     * Member joined to group
     */
    public abstract SignalConnection connect_memberJoined(memberJoinedSignalDelegate delegate);

    /**
     * Registers a memberLeftChat delegate.
     */
    public abstract SignalConnection connect_memberLeftChat(memberLeftChatSignalDelegate delegate);

    /**
     * Registers a memberRemovedFromChat delegate.
     */
    public abstract SignalConnection connect_memberRemovedFromChat(memberRemovedFromChatSignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded(messageAddedSignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded2(messageAdded2SignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded3(messageAdded3SignalDelegate delegate);

    /**
     * New message added to chat
     */
    public abstract SignalConnection connect_messageAdded4(messageAdded4SignalDelegate delegate);

    /**
     * Message content changed
     */
    public abstract SignalConnection connect_messageChanged(messageChangedSignalDelegate delegate);

    /**
     * Progress of message content changed between server and client
     */
    public abstract SignalConnection connect_messageContentProgressChanged(messageContentProgressChangedSignalDelegate delegate);

    /**
     * Progress of message content changed between server and client
     */
    public abstract SignalConnection connect_messageContentProgressChanged2(messageContentProgressChanged2SignalDelegate delegate);

    /**
     * State of message content changed
     */
    public abstract SignalConnection connect_messageContentStateChanged(messageContentStateChangedSignalDelegate delegate);

    /**
     * State of message content changed
     */
    public abstract SignalConnection connect_messageContentStateChanged2(messageContentStateChanged2SignalDelegate delegate);

    /**
     * Message delivery status changed
     */
    public abstract SignalConnection connect_messageDeliveryStatusChanged(messageDeliveryStatusChangedSignalDelegate delegate);

    /**
     * Message delivery status changed
     */
    public abstract SignalConnection connect_messageDeliveryStatusChanged2(messageDeliveryStatusChanged2SignalDelegate delegate);

    /**
     * Registers a messageEdited delegate; the chat-aware form is connect_messageEdited2.
     */
    public abstract SignalConnection connect_messageEdited(messageEditedSignalDelegate delegate);

    /**
     * Message content edited
     */
    public abstract SignalConnection connect_messageEdited2(messageEdited2SignalDelegate delegate);

    /**
     * Reply message content changed for given reply message id
     */
    public abstract SignalConnection connect_messageReplyContentChanged(messageReplyContentChangedSignalDelegate delegate);

    /**
     * Registers a messagesDeleted delegate; the chat-aware form is connect_messagesDeleted2.
     */
    public abstract SignalConnection connect_messagesDeleted(messagesDeletedSignalDelegate delegate);

    /**
     * Messages deleted from chat
     */
    public abstract SignalConnection connect_messagesDeleted2(messagesDeleted2SignalDelegate delegate);

    /**
     * Registers a myChatRoleChanged delegate.
     */
    public abstract SignalConnection connect_myChatRoleChanged(myChatRoleChangedSignalDelegate delegate);

    /**
     * Registers an openSingleChatResult delegate.
     */
    public abstract SignalConnection connect_openSingleChatResult(openSingleChatResultSignalDelegate delegate);

    /**
     * Registers a removeMembersFromChat delegate.
     */
    public abstract SignalConnection connect_removeMembersFromChat(removeMembersFromChatSignalDelegate delegate);

    /**
     * Registers a restoreBackupProgress delegate.
     */
    public abstract SignalConnection connect_restoreBackupProgress(restoreBackupProgressSignalDelegate delegate);

    /**
     * Registers a restoreBackupResult delegate.
     */
    public abstract SignalConnection connect_restoreBackupResult(restoreBackupResultSignalDelegate delegate);

    /**
     * Registers a sendBackupProgress delegate.
     */
    public abstract SignalConnection connect_sendBackupProgress(sendBackupProgressSignalDelegate delegate);

    /**
     * Registers a sendBackupResult delegate.
     */
    public abstract SignalConnection connect_sendBackupResult(sendBackupResultSignalDelegate delegate);

    /**
     * Registers a setChatAdmin delegate.
     */
    public abstract SignalConnection connect_setChatAdmin(setChatAdminSignalDelegate delegate);

    /**
     * Registers a setChatAdminResult delegate.
     */
    public abstract SignalConnection connect_setChatAdminResult(setChatAdminResultSignalDelegate delegate);

    /**
     * Registers a singleChatCreated delegate.
     */
    public abstract SignalConnection connect_singleChatCreated(singleChatCreatedSignalDelegate delegate);

    /**
     * Total unread messages count over all chats changed
     */
    public abstract SignalConnection connect_totalUnreadMessagesCountChanged(totalUnreadMessagesCountChangedSignalDelegate delegate);

    /**
     * Registers an updateChatAvatar delegate.
     */
    public abstract SignalConnection connect_updateChatAvatar(updateChatAvatarSignalDelegate delegate);

    /**
     * Registers an updateChatAvatarResult delegate.
     */
    public abstract SignalConnection connect_updateChatAvatarResult(updateChatAvatarResultSignalDelegate delegate);

    /**
     * Registers an updateChatAvatarV2Result delegate.
     */
    public abstract SignalConnection connect_updateChatAvatarV2Result(updateChatAvatarV2ResultSignalDelegate delegate);

    /**
     * Registers an updateChatName delegate.
     */
    public abstract SignalConnection connect_updateChatName(updateChatNameSignalDelegate delegate);

    /**
     * Registers an updateChatNameAndAvatar delegate.
     */
    public abstract SignalConnection connect_updateChatNameAndAvatar(updateChatNameAndAvatarSignalDelegate delegate);

    /**
     * Registers an updateChatNameAndAvatarV2Result delegate.
     */
    public abstract SignalConnection connect_updateChatNameAndAvatarV2Result(updateChatNameAndAvatarV2ResultSignalDelegate delegate);

    /**
     * Registers an updateChatNameResult delegate.
     */
    public abstract SignalConnection connect_updateChatNameResult(updateChatNameResultSignalDelegate delegate);

    /**
     * Registers an updateChatUnread delegate.
     */
    public abstract SignalConnection connect_updateChatUnread(updateChatUnreadSignalDelegate delegate);

    /**
     * Edit text message
     */
    public abstract void editMessage(long messageId, String description);

    /**
     * Forward message to chat
     */
    @Deprecated
    public abstract MessageForwardResult forwardMessage(long messageId, long chatId);

    /**
     * Forward message to chat synchronously
     */
    public abstract MessageForwardResult forwardMessageSync(long messageId, long chatId);

    /**
     * Forward several messages to several chats
     */
    @Deprecated
    public abstract java.util.ArrayList<MessageForwardResult> forwardMessages(java.util.ArrayList<Long> messageIds, java.util.ArrayList<Long> chatIds);

    /**
     * Forward several messages to several chats synchronously
     */
    public abstract java.util.ArrayList<MessageForwardResult> forwardMessagesSync(java.util.ArrayList<Long> messageIds, java.util.ArrayList<Long> chatIds);

    /**
     * Size limit as a long, read from native code. CppProxy makes no liveness check here, so the
     * call does not throw the core-dead RuntimeException.
     */
    public abstract long getBigAvatarSizeLimit();

    /**
     * Large avatar bytes wrapped in a ByteArrayResult; unlike the small avatar, no Sync twin is
     * declared.
     */
    public abstract ByteArrayResult getChatBigAvatarV2(long chatId);

    /**
     * Chat color Id
     */
    @Deprecated
    public abstract Int64Result getChatColorId(long chatId);

    /**
     * Chat color Id synchronously
     */
    public abstract Int64Result getChatColorIdSync(long chatId);

    /**
     * Date and time of chat creation
     */
    @Deprecated
    public abstract DateTimeResult getChatCreationDate(long chatId);

    /**
     * Date and time of chat creation
     */
    public abstract DateTimeResult getChatCreationDateSync(long chatId);

    /**
     * Chat draft message
     */
    @Deprecated
    public abstract StringResult getChatDraft(long chatId);

    /**
     * Check if chat draft message has a reply message attached
     */
    @Deprecated
    public abstract BoolResult getChatDraftHasReplyId(long chatId);

    /**
     * Check if chat draft message has a reply message attached synchronously
     */
    public abstract BoolResult getChatDraftHasReplyIdSync(long chatId);

    /**
     * Chat draft message as struct
     */
    @Deprecated
    public abstract ChatDraftResult getChatDraftStruct(long chatId);

    /**
     * Chat draft message as struct
     */
    public abstract ChatDraftResult getChatDraftStructSync(long chatId);

    /**
     * Chat draft message
     */
    public abstract StringResult getChatDraftSync(long chatId);

    /**
     * Deprecated V2 draft read; returns the ChatDraftV2 form that connect_chatDraftChanged also
     * delivers.
     */
    @Deprecated
    public abstract ChatDraftV2Result getChatDraftV2Struct(long chatId);

    /**
     * Non-deprecated V2 draft read.
     */
    public abstract ChatDraftV2Result getChatDraftV2StructSync(long chatId);

    /**
     * Id of the first unread message in the chat
     */
    @Deprecated
    public abstract OptionalInt64Result getChatFirstUnreadMessage(long chatId);

    /**
     * Id of the first unread message in the chat
     */
    public abstract OptionalInt64Result getChatFirstUnreadMessageSync(long chatId);

    /**
     * Instant view original URL
     */
    @Deprecated
    public abstract StringResult getChatIVOriginalUrl(long chatId);

    /**
     * Instant view original URL
     */
    public abstract StringResult getChatIVOriginalUrlSync(long chatId);

    /**
     * Instant view title
     */
    @Deprecated
    public abstract StringResult getChatIVTitle(long chatId);

    /**
     * Instant view title
     */
    public abstract StringResult getChatIVTitleSync(long chatId);

    /**
     * Deprecated; getChatIdSync is the non-deprecated twin. Both take a long and return an
     * Int64Result from native code.
     */
    @Deprecated
    public abstract Int64Result getChatId(long chatId);

    /**
     * Chat unique identifier on server, may differ from local
     */
    @Deprecated
    public abstract Int64Result getChatIdOnServer(long chatId);

    /**
     * Chat unique identifier on server, may differ from local, synchronous
     */
    public abstract Int64Result getChatIdOnServerSync(long chatId);

    /**
     * Returns local chat unique id
     */
    public abstract Int64Result getChatIdSync(long chatId);

    /**
     * Check if current user joined given group chat
     */
    @Deprecated
    public abstract BoolResult getChatJoined(long chatId);

    /**
     * Check if current user joined given group chat
     */
    public abstract BoolResult getChatJoinedSync(long chatId);

    /**
     * Chat last message sent or received id
     */
    @Deprecated
    public abstract Int64Result getChatLastMessageId(long chatId);

    /**
     * Chat last message sent or received id
     */
    public abstract Int64Result getChatLastMessageIdSync(long chatId);

    /**
     * Member information in given chat
     */
    @Deprecated
    public abstract ChatMemberInfoResult getChatMemberInfo(long chatId, long chatMemberId);

    /**
     * Member information in given chat
     */
    public abstract ChatMemberInfoResult getChatMemberInfoSync(long chatId, long chatMemberId);

    /**
     * Role of the member in the chat
     */
    @Deprecated
    public abstract ChatMemberRoleResult getChatMemberRoleInChat(long chatId, long chatMemberId);

    /**
     * Role of the member in the chat
     */
    public abstract ChatMemberRoleResult getChatMemberRoleInChatSync(long chatId, long chatMemberId);

    /**
     * Users included into group chat
     */
    @Deprecated
    public abstract Int64ListResult getChatMembersList(long chatId);

    /**
     * Users included into group chat
     */
    public abstract Int64ListResult getChatMembersListSync(long chatId);

    /**
     * List of chat messages
     */
    @Deprecated
    public abstract MessagesIdsResult getChatMessagesIds(long chatId, int pageSize, int offset);

    /**
     * List of chat messages after given message
     */
    @Deprecated
    public abstract MessagesIdsResult getChatMessagesIdsFromMessage(long chatId, long messageId, int pageSize, int offset);

    /**
     * List of chat messages after given message synchronously
     */
    public abstract MessagesIdsResult getChatMessagesIdsFromMessageSync(long chatId, long messageId, int pageSize, int offset);

    /**
     * List of chat messages synchronously
     */
    public abstract MessagesIdsResult getChatMessagesIdsSync(long chatId, int pageSize, int offset);

    /**
     * Chat missed calls count
     */
    @Deprecated
    public abstract IntResult getChatMissedCallsCount(long chatId);

    /**
     * Chat missed calls count
     */
    public abstract IntResult getChatMissedCallsCountSync(long chatId);

    /**
     * Chat mute flag
     */
    @Deprecated
    public abstract BoolResult getChatMuted(long chatId);

    /**
     * Chat mute flag
     */
    public abstract BoolResult getChatMutedSync(long chatId);

    /**
     * Chat name
     */
    @Deprecated
    public abstract StringResult getChatName(long chatId);

    /**
     * Chat name
     */
    public abstract StringResult getChatNameSync(long chatId);

    /**
     * Chat photo bytes
     */
    @Deprecated
    public abstract ByteArrayResult getChatPhoto(long chatId);

    /**
     * Chat photo bytes
     */
    public abstract ByteArrayResult getChatPhotoSync(long chatId);

    /**
     * Chat referrer url
     */
    @Deprecated
    public abstract StringResult getChatReferrerUrl(long chatId);

    /**
     * Chat referrer url
     */
    public abstract StringResult getChatReferrerUrlSync(long chatId);

    /**
     * Deprecated small-avatar read; see getChatSmallAvatarV2Sync.
     */
    @Deprecated
    public abstract ByteArrayResult getChatSmallAvatarV2(long chatId);

    /**
     * Small avatar bytes in a ByteArrayResult; pair with isChatSmallAvatarEmpty to test for
     * absence first.
     */
    public abstract ByteArrayResult getChatSmallAvatarV2Sync(long chatId);

    /**
     * Type of the chat
     */
    @Deprecated
    public abstract ChatTypeResult getChatType(long chatId);

    /**
     * Type of the chat
     */
    public abstract ChatTypeResult getChatTypeSync(long chatId);

    /**
     * Deprecated; returns the ChatTypeResultV2 form rather than ChatTypeResult.
     */
    @Deprecated
    public abstract ChatTypeResultV2 getChatTypeV2(long chatId);

    /**
     * Non-deprecated ChatTypeResultV2 read.
     */
    public abstract ChatTypeResultV2 getChatTypeV2Sync(long chatId);

    /**
     * Count of unread messages in chat
     */
    @Deprecated
    public abstract IntResult getChatUnreadMessageCount(long chatId);

    /**
     * Count of unread messages in chat
     */
    public abstract IntResult getChatUnreadMessageCountSync(long chatId);

    /**
     * List of chats user is included into
     */
    @Deprecated
    public abstract java.util.ArrayList<Long> getChatsList();

    /**
     * List of chats matched by prefix
     */
    @Deprecated
    public abstract java.util.ArrayList<Long> getChatsListFiltered(String chatsPrefix);

    /**
     * List of chats matched by two prefixes
     */
    @Deprecated
    public abstract java.util.ArrayList<Long> getChatsListFiltered2(String chatsPrefix, String chatsPrefix2);

    /**
     * List of chats matched by two prefixes synchronously
     */
    public abstract java.util.ArrayList<Long> getChatsListFiltered2Sync(String chatsPrefix, String chatsPrefix2);

    /**
     * List of chats matched by prefix
     */
    public abstract java.util.ArrayList<Long> getChatsListFilteredSync(String chatsPrefix);

    /**
     * Non-deprecated, unfiltered chat list; a plain ArrayList of boxed Long ids with no result
     * wrapper.
     */
    public abstract java.util.ArrayList<Long> getChatsListSync();

    /**
     * Contact id in contact message
     */
    @Deprecated
    public abstract Int64Result getContactMessageContactId(long messageId);

    /**
     * Contact id in contact message
     */
    public abstract Int64Result getContactMessageContactIdSync(long messageId);

    /**
     * Returns a signed byte, so the largest value it can express is 127; getGroupChatsMaxUsersV2
     * returns an int per ChatType. CppProxy makes no liveness check here.
     */
    public abstract byte getGroupChatsMaxUsers();

    /**
     * Per-type limit as an int; CppProxy passes the ChatType enum straight to native code without
     * a liveness check.
     */
    public abstract int getGroupChatsMaxUsersV2(ChatType chatType);

    /**
     * Chat identifier in context of chat message
     */
    @Deprecated
    public abstract Int64Result getMessageChatId(long messageId);

    /**
     * Chat identifier in context of chat message
     */
    public abstract Int64Result getMessageChatIdSync(long messageId);

    /**
     * ContactId associated with message content
     */
    @Deprecated
    public abstract Int64Result getMessageContactId(long messageId);

    /**
     * ContactId associated with message content
     */
    public abstract Int64Result getMessageContactIdSync(long messageId);

    /**
     * File name of message file content
     */
    @Deprecated
    public abstract StringResult getMessageContentFileName(long messageId);

    /**
     * File name of message file content
     */
    public abstract StringResult getMessageContentFileNameSync(long messageId);

    /**
     * File size of message file content
     */
    @Deprecated
    public abstract Int64Result getMessageContentFileSize(long messageId);

    /**
     * File size of message file content
     */
    public abstract Int64Result getMessageContentFileSizeSync(long messageId);

    /**
     * State of message content
     */
    @Deprecated
    public abstract MessageContentStateResult getMessageContentState(long messageId);

    /**
     * State of message content
     */
    public abstract MessageContentStateResult getMessageContentStateSync(long messageId);

    /**
     * Data of message
     */
    @Deprecated
    public abstract StringResult getMessageData(long messageId);

    /**
     * Data of message
     */
    public abstract StringResult getMessageDataSync(long messageId);

    /**
     * Date and time message was sent
     */
    @Deprecated
    public abstract DateTimeResult getMessageDateTime(long messageId);

    /**
     * Date and time message was sent
     */
    public abstract DateTimeResult getMessageDateTimeSync(long messageId);

    /**
     * Delivery status of the message
     */
    @Deprecated
    public abstract MessageDeliveryStatusResult getMessageDeliveryStatus(long messageId);

    /**
     * Delivery status of the message
     */
    public abstract MessageDeliveryStatusResult getMessageDeliveryStatusSync(long messageId);

    /**
     * Auto destruction date and time
     */
    @Deprecated
    public abstract DateTimeResult getMessageDestructionDateTime(long messageId);

    /**
     * Auto destruction date and time
     */
    public abstract DateTimeResult getMessageDestructionDateTimeSync(long messageId);

    /**
     * Message edited date and time
     */
    @Deprecated
    public abstract DateTimeResult getMessageEditedDateTime(long messageId);

    /**
     * Message edited date and time
     */
    public abstract DateTimeResult getMessageEditedDateTimeSync(long messageId);

    /**
     * Message edited flag
     */
    @Deprecated
    public abstract BoolResult getMessageEditedFlag(long messageId);

    /**
     * Message edited flag
     */
    public abstract BoolResult getMessageEditedFlagSync(long messageId);

    /**
     * Message file progress
     */
    @Deprecated
    public abstract Int64Result getMessageFileProgress(long messageId);

    /**
     * Message file progress synchronously
     */
    public abstract Int64Result getMessageFileProgressSync(long messageId);

    /**
     * Message forwarded flag
     */
    @Deprecated
    public abstract BoolResult getMessageForwardedFlag(long messageId);

    /**
     * Message forwarded flag
     */
    public abstract BoolResult getMessageForwardedFlagSync(long messageId);

    /**
     * Message info, part of the whole message data
     */
    @Deprecated
    public abstract MessageInfoResult getMessageInfo(long messageId);

    /**
     * Message info, part of the whole message data
     */
    public abstract MessageInfoResult getMessageInfoSync(long messageId);

    /**
     * Mime type of message content
     */
    @Deprecated
    public abstract ByteArrayResult getMessageMimeType(long messageId);

    /**
     * Deprecated enum form of the MIME type; the byte-array form is getMessageMimeType.
     */
    @Deprecated
    public abstract MessageMimeTypeResult getMessageMimeTypeEnum(long messageId);

    /**
     * Enum form of the MIME type, non-deprecated.
     */
    public abstract MessageMimeTypeResult getMessageMimeTypeEnumSync(long messageId);

    /**
     * Byte-array form of the MIME type, non-deprecated.
     */
    public abstract ByteArrayResult getMessageMimeTypeSync(long messageId);

    /**
     * Deprecated preview info read.
     */
    @Deprecated
    public abstract MessagePreviewInfoResult getMessagePreviewInfo(long messageId);

    /**
     * Preview info wrapped in MessagePreviewInfoResult.
     */
    public abstract MessagePreviewInfoResult getMessagePreviewInfoSync(long messageId);

    /**
     * Deprecated reply id read.
     */
    @Deprecated
    public abstract Int64Result getMessageReplyId(long messageId);

    /**
     * Reply id as an Int64Result; check the result wrapper before using the value.
     */
    public abstract Int64Result getMessageReplyIdSync(long messageId);

    /**
     * Deprecated text read.
     */
    @Deprecated
    public abstract StringResult getMessageText(long messageId);

    /**
     * Message text as a StringResult.
     */
    public abstract StringResult getMessageTextSync(long messageId);

    /**
     * Deprecated thumbnail read.
     */
    @Deprecated
    public abstract ByteArrayResult getMessageThumbnail(long messageId);

    /**
     * Thumbnail bytes as a ByteArrayResult.
     */
    public abstract ByteArrayResult getMessageThumbnailSync(long messageId);

    /**
     * Deprecated type read.
     */
    @Deprecated
    public abstract MessageTypeResult getMessageType(long messageId);

    /**
     * Message type as a MessageTypeResult.
     */
    public abstract MessageTypeResult getMessageTypeSync(long messageId);

    /**
     * Deprecated invoice read; CppProxy makes no liveness check here.
     */
    @Deprecated
    public abstract InvoiceInfoResult getPaymentInvoiceInfo(long messageId);

    /**
     * Invoice info; CppProxy forwards without a liveness check.
     */
    public abstract InvoiceInfoResult getPaymentInvoiceInfoSync(long messageId);

    /**
     * Deprecated transaction read; no liveness check in CppProxy.
     */
    @Deprecated
    public abstract TransactionInfoResult getPaymentTransactionInfo(long messageId);

    /**
     * Transaction info; no liveness check in CppProxy.
     */
    public abstract TransactionInfoResult getPaymentTransactionInfoSync(long messageId);

    /**
     * Deprecated; the parameter is called messageId here while CppProxy's override and native
     * method name it chatId. The value passes through by position only.
     */
    @Deprecated
    public abstract Int64Result getReferrerChatIdForCommentsChat(long messageId);

    /**
     * Non-deprecated form; the same positional pass-through applies.
     */
    public abstract Int64Result getReferrerChatIdForCommentsChatSync(long messageId);

    /**
     * Deprecated referrer read.
     */
    @Deprecated
    public abstract StringResult getReferrerToMessage(long messageId);

    /**
     * Referrer string as a StringResult.
     */
    public abstract StringResult getReferrerToMessageSync(long messageId);

    /**
     * Signed byte from native code, so at most 127; CppProxy reads it without a liveness check.
     */
    public abstract byte getRemoveChatMessagesMax();

    /**
     * Signed byte, at most 127; no liveness check in CppProxy.
     */
    public abstract byte getSendChatAttachCountMax();

    /**
     * Long size limit; no liveness check in CppProxy.
     */
    public abstract long getSendChatAttachSizeMax();

    /**
     * Deprecated service-message-type read.
     */
    @Deprecated
    public abstract ServiceMessageTypeResult getServiceMessageTypeEnum(long messageId);

    /**
     * Service message type as a ServiceMessageTypeResult.
     */
    public abstract ServiceMessageTypeResult getServiceMessageTypeEnumSync(long messageId);

    /**
     * Long size limit for small avatars; CppProxy forwards without a liveness check.
     */
    public abstract long getSmallAvatarSizeLimit();

    /**
     * Deprecated; returns a bare int with no error wrapper.
     */
    @Deprecated
    public abstract int getTotalUnreadMessagesCount();

    /**
     * Bare int total with no error wrapper; CppProxy still throws when the core is not alive.
     */
    public abstract int getTotalUnreadMessagesCountSync();

    /**
     * Deprecated; bare boolean.
     */
    @Deprecated
    public abstract boolean isChatPrivate(long chatId);

    /**
     * Bare boolean, so a lookup failure cannot be told apart from false.
     */
    public abstract boolean isChatPrivateSync(long chatId);

    /**
     * BoolResult with no Sync twin and no liveness check in CppProxy.
     */
    public abstract BoolResult isChatSmallAvatarEmpty(long chatId);

    /**
     * Deprecated form.
     */
    @Deprecated
    public abstract BoolResult isSingleChatWithUnknownContact(long chatId);

    /**
     * Non-deprecated form returning a BoolResult.
     */
    public abstract BoolResult isSingleChatWithUnknownContactSync(long chatId);

    /**
     * Asynchronous removal; the outcome arrives on the RemoveChatMessagesResultDelegate.
     * getRemoveChatMessagesMax reports a related limit as a signed byte.
     */
    public abstract void removeChatMessages(long chatId, ArrayList<Long> messagesIds, RemoveChatMessagesResultDelegate delegate);

    /**
     * Fire-and-forget reply with an image; returns nothing and takes no delegate.
     */
    public abstract void replyWithChatImageMessage(long toChatId, String filePath, String text);

    /**
     * Fire-and-forget text reply.
     */
    public abstract void replyWithChatMessage(long toChatId, String text);

    /**
     * Fire-and-forget reply carrying a file.
     */
    public abstract void replyWithChatMessageWithFile(long toChatId, String filePath, String text);

    /**
     * Fire-and-forget sticker reply.
     */
    public abstract void replyWithChatSticker(long toChatId, String stickerPath);

    /**
     * Fire-and-forget voice reply; the third argument is named fileName here, unlike the text
     * argument of the other reply methods.
     */
    public abstract void replyWithChatVoiceMessage(long toChatId, String filePath, String fileName);

    /**
     * First form of adding members, by plain contact ids and with no delegate.
     */
    public abstract void requestAddMembersToChat(long chatId, ArrayList<Long> contactIds);

    /**
     * Second form, taking ContactIdWithDescription entries and still no delegate.
     */
    public abstract void requestAddMembersToChatV2(long chatId, ArrayList<ContactIdWithDescription> members);

    /**
     * Third form; the same entries as V2 plus a ChatMembersResultDelegate for the outcome.
     */
    public abstract void requestAddMembersToChatV3(long chatId, ArrayList<ContactIdWithDescription> members,
            ChatMembersResultDelegate delegate);

    /**
     * Looks up a chat by URL and reports through ChatByUrlResultDelegate.
     */
    public abstract void requestChatByUrl(String url, ChatByUrlResultDelegate delegate);

    /**
     * Reports a comments count for a URL through its delegate.
     */
    public abstract void requestChatByUrlCommentsCount(String url, ChatByUrlCommentsCountResultDelegate delegate);

    /**
     * Reports comment count and participant ids for a URL.
     */
    public abstract void requestChatCommentsInfoByUrl(String url, ChatCommentsInfoByUrlResultDelegate delegate);

    /**
     * Takes no delegate; CppProxy only forwards the chat id.
     */
    public abstract void requestChatFirstUnreadMessage(long chatId);

    /**
     * Reports the join URL through ChatJoinUrlResultDelegate.
     */
    public abstract void requestChatJoinUrl(long chatId, ChatJoinUrlResultDelegate delegate);

    /**
     * Five positional values followed by the delegate. CppProxy's override and native method give
     * the long and int parameters different names, so only their order links the three signatures.
     */
    public abstract void requestChatMessagesFromMessageV4(long chatId, long messageId, long from, int offset, int count,
            ChatMessagesResultDelegateV4 delegate);

    /**
     * No delegate; forwards the chat id only.
     */
    public abstract void requestChatSendingMessages(long chatId);

    /**
     * Like requestChatSendingMessages but with a ChatSendingMessagesResultDelegate for the
     * outcome.
     */
    public abstract void requestChatSendingMessagesV2(long chatId, ChatSendingMessagesResultDelegate delegate);

    /**
     * No delegate and no result; closing is reported, if at all, through the closeChatResult
     * signal.
     */
    public abstract void requestCloseChat(long chatId);

    /**
     * Deprecated; returns a long produced by native code.
     */
    @Deprecated
    public abstract long requestCreateChannelWithAvatar(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Returns a long from native code; the two byte arrays are passed through as given.
     */
    public abstract long requestCreateChannelWithAvatarSync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Deprecated; plain contact ids and a title.
     */
    @Deprecated
    public abstract long requestCreateGroupChatV2(ArrayList<Long> contactIds, String title);

    /**
     * Non-deprecated; returns a long.
     */
    public abstract long requestCreateGroupChatV2Sync(ArrayList<Long> contactIds, String title);

    /**
     * Deprecated; adds ChatTypeProperties.
     */
    @Deprecated
    public abstract long requestCreateGroupChatV3(ArrayList<Long> contactIds, String title, ChatTypeProperties properties);

    /**
     * Non-deprecated form with ChatTypeProperties.
     */
    public abstract long requestCreateGroupChatV3Sync(ArrayList<Long> contactIds, String title, ChatTypeProperties properties);

    /**
     * Deprecated; members as ContactIdWithDescription.
     */
    @Deprecated
    public abstract long requestCreateGroupChatV4(ArrayList<ContactIdWithDescription> members, String title,
            ChatTypeProperties properties);

    /**
     * Non-deprecated V4 form.
     */
    public abstract long requestCreateGroupChatV4Sync(ArrayList<ContactIdWithDescription> members, String title,
            ChatTypeProperties properties);

    /**
     * Deprecated; V5 uses ChatProperties instead of ChatTypeProperties.
     */
    @Deprecated
    public abstract long requestCreateGroupChatV5(ArrayList<ContactIdWithDescription> members, String title, ChatProperties properties);

    /**
     * Non-deprecated V5 form.
     */
    public abstract long requestCreateGroupChatV5Sync(ArrayList<ContactIdWithDescription> members, String title,
            ChatProperties properties);

    /**
     * Deprecated; plain ids plus two avatar byte arrays.
     */
    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV2(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Non-deprecated avatar V2 form.
     */
    public abstract long requestCreateGroupChatWithAvatarV2Sync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Deprecated; avatar form with ChatTypeProperties.
     */
    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV3(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar,
            ChatTypeProperties properties);

    /**
     * Non-deprecated avatar V3 form.
     */
    public abstract long requestCreateGroupChatWithAvatarV3Sync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar,
            ChatTypeProperties properties);

    /**
     * Deprecated; described members, avatars and ChatTypeProperties.
     */
    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV4(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatTypeProperties properties);

    /**
     * Non-deprecated avatar V4 form.
     */
    public abstract long requestCreateGroupChatWithAvatarV4Sync(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatTypeProperties properties);

    /**
     * Deprecated; described members, avatars and ChatProperties.
     */
    @Deprecated
    public abstract long requestCreateGroupChatWithAvatarV5(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatProperties properties);

    /**
     * Non-deprecated avatar V5 form.
     */
    public abstract long requestCreateGroupChatWithAvatarV5Sync(ArrayList<ContactIdWithDescription> members, String title,
            byte[] smallAvatar, byte[] bigAvatar, ChatProperties properties);

    /**
     * Deprecated; returns a long from native code.
     */
    @Deprecated
    public abstract long requestCreateUnencryptedChannel(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Non-deprecated form.
     */
    public abstract long requestCreateUnencryptedChannelSync(ArrayList<Long> contactIds, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Deprecated; same parameter shape as requestCreateUnencryptedChannel.
     */
    @Deprecated
    public abstract long requestCreateUnencryptedFreeToJoinGroupChat(ArrayList<Long> contactIds, String title, byte[] smallAvatar,
            byte[] bigAvatar);

    /**
     * Non-deprecated form.
     */
    public abstract long requestCreateUnencryptedFreeToJoinGroupChatSync(ArrayList<Long> contactIds, String title, byte[] smallAvatar,
            byte[] bigAvatar);

    /**
     * No delegate; the outcome, if reported, comes through deleteAndCloseChatResult.
     */
    public abstract void requestDeleteAndCloseChat(long chatId);

    /**
     * No delegate; pairs with the deleteAndLeaveChatResult signal.
     */
    public abstract void requestDeleteAndLeaveChat(long chatId);

    /**
     * No delegate; pairs with the deleteChatResult signal.
     */
    public abstract void requestDeleteChat(long chatId);

    /**
     * Two strings, a boolean and a delegate. CppProxy and the native method rename all three
     * values, so they pass by position only.
     */
    public abstract void requestGetChatByJoinUrl(String joinUrl, String password, boolean secretChat, GetChatByJoinUrlResultDelegate delegate);

    /**
     * Same positional shape as requestGetChatByJoinUrl, with its own delegate type.
     */
    public abstract void requestGetChatByParentUrl(String parentUrl, String url, boolean secretChat,
            GetChatByParentUrlResultDelegate delegate);

    /**
     * Reports through IVForCommentsChatResultDelegate.
     */
    public abstract void requestIVForCommentsChat(long chatId, IVForCommentsChatResultDelegate delegate);

    /**
     * Reports through IVForMessageResultDelegate.
     */
    public abstract void requestIVForMessage(long messageId, IVForMessageResultDelegate delegate);

    /**
     * Reports through IVForUrlResultDelegate.
     */
    public abstract void requestIVForUrl(String url, IVForUrlResultDelegate delegate);

    /**
     * Reports a GetChatResult and chat id through JoinChatByChatIdResultDelegate.
     */
    public abstract void requestJoinChatByChatId(long chatId, JoinChatByChatIdResultDelegate delegate);

    /**
     * No delegate; pairs with the leaveChatResult signal.
     */
    public abstract void requestLeaveChat(long chatId);

    /**
     * Reports through MessageMiniBubbleInfoResultDelegate.
     */
    public abstract void requestMessageMiniBubbleInfo(long messageId, MessageMiniBubbleInfoResultDelegate delegate);

    /**
     * Reports preview bytes through MessagePreviewImageResultDelegate.
     */
    public abstract void requestMessagePreviewImage(long messageId, MessagePreviewImageResultDelegate delegate);

    /**
     * Deprecated; returns a long. CppProxy makes no liveness check here.
     */
    @Deprecated
    public abstract long requestOpenSingleChat(long peerContactId);

    /**
     * Returns a long; CppProxy makes no liveness check here either.
     */
    public abstract long requestOpenSingleChatSync(long peerContactId);

    /**
     * Delegate-based form that does check liveness in CppProxy.
     */
    public abstract void requestOpenSingleChatV2(long peerContactId, OpenSingleChatResultDelegate delegate);

    /**
     * Reports through ProcessUrlResultDelegate.
     */
    public abstract void requestProcessUrl(String url, ProcessUrlResultDelegate delegate);

    /**
     * Reports through ProcessUrlForMessageResultDelegate.
     */
    public abstract void requestProcessUrlForMessage(long messageId, ProcessUrlForMessageResultDelegate delegate);

    /**
     * No delegate; removes by plain contact ids.
     */
    public abstract void requestRemoveMembersFromChat(long chatId, ArrayList<Long> contactIds);

    /**
     * Like requestRemoveMembersFromChat but with a ChatMembersResultDelegate.
     */
    public abstract void requestRemoveMembersFromChatV2(long chatId, ArrayList<Long> contactIds, ChatMembersResultDelegate delegate);

    /**
     * Takes a backup id; progress and result arrive on the restoreBackup signals.
     */
    public abstract void requestRestoreBackup(long backupId);

    /**
     * Two longs after the pattern; CppProxy and the native method name them differently from this
     * declaration, so they pass by position only.
     */
    public abstract void requestSearchChatMessages(long chatId, String pattern, long fromTimestamp, long fromMessageId, SearchChatMessagesDelegate delegate);

    /**
     * Takes no arguments; progress and result arrive on the sendBackup signals.
     */
    public abstract void requestSendBackup();

    /**
     * The boolean selects the admin state; the outcome comes on the setChatAdminResult signal.
     */
    public abstract void requestSetChatAdmin(long chatId, long contactId, boolean admin);

    /**
     * Two byte arrays passed to native code unchanged.
     */
    public abstract void requestUpdateChatAvatarV2(long chatId, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Title string passed to native code unchanged.
     */
    public abstract void requestUpdateChatName(long chatId, String title);

    /**
     * Title and two byte arrays in one request.
     */
    public abstract void requestUpdateChatNameAndAvatarV2(long chatId, String title, byte[] smallAvatar, byte[] bigAvatar);

    /**
     * Each rx_ method in CppProxy returns the same PublishSubject instance on every call. A
     * subscriber receives only events emitted after it subscribes, because a PublishSubject keeps
     * no history.
     */
    public abstract Observable<RX_addMembersToChat> rx_addMembersToChat();

    /**
     * Stream of RX_chatActivityStatusChanged events.
     */
    public abstract Observable<RX_chatActivityStatusChanged> rx_chatActivityStatusChanged();

    public abstract Observable<RX_chatClosed> rx_chatClosed();

    public abstract Observable<RX_chatClosedAndDeleted> rx_chatClosedAndDeleted();

    public abstract Observable<RX_chatDeletedOnOtherDevice> rx_chatDeletedOnOtherDevice();

    /**
     * Stream of RX_chatDraftChanged events, each carrying the ChatDraftV2 from the signal.
     */
    public abstract Observable<RX_chatDraftChanged> rx_chatDraftChanged();

    public abstract Observable<RX_chatFirstUnreadMessageResult> rx_chatFirstUnreadMessageResult();

    public abstract Observable<RX_chatLastMessageStatusChanged> rx_chatLastMessageStatusChanged();

    public abstract Observable<RX_chatMembersUpdated> rx_chatMembersUpdated();

    public abstract Observable<RX_chatMessagesFromMessageResult> rx_chatMessagesFromMessageResult();

    /**
     * Stream of RX_chatMessagesResult events; the id lists are shared with other subscribers.
     */
    public abstract Observable<RX_chatMessagesResult> rx_chatMessagesResult();

    public abstract Observable<RX_chatMuteChanged> rx_chatMuteChanged();

    public abstract Observable<RX_chatScreenshotTakenResult> rx_chatScreenshotTakenResult();

    public abstract Observable<RX_chatSendingMessagesResult> rx_chatSendingMessagesResult();

    public abstract Observable<RX_closeChatResult> rx_closeChatResult();

    public abstract Observable<RX_createGroupChatResult> rx_createGroupChatResult();

    public abstract Observable<RX_createGroupChatV2Result> rx_createGroupChatV2Result();

    public abstract Observable<RX_createGroupChatV3Result> rx_createGroupChatV3Result();

    public abstract Observable<RX_deleteAndCloseChatResult> rx_deleteAndCloseChatResult();

    public abstract Observable<RX_deleteAndLeaveChatResult> rx_deleteAndLeaveChatResult();

    public abstract Observable<RX_deleteChatResult> rx_deleteChatResult();

    public abstract Observable<RX_groupChatCreated> rx_groupChatCreated();

    public abstract Observable<RX_kickedFromChat> rx_kickedFromChat();

    public abstract Observable<RX_lastMessageChanged> rx_lastMessageChanged();

    public abstract Observable<RX_leaveChatResult> rx_leaveChatResult();

    public abstract Observable<RX_memberAddedToChat> rx_memberAddedToChat();

    public abstract Observable<RX_memberJoined> rx_memberJoined();

    public abstract Observable<RX_memberLeftChat> rx_memberLeftChat();

    public abstract Observable<RX_memberRemovedFromChat> rx_memberRemovedFromChat();

    /**
     * Message-id-only stream; rx_messageAdded2, 3 and 4 carry more fields.
     */
    public abstract Observable<RX_messageAdded> rx_messageAdded();

    public abstract Observable<RX_messageAdded2> rx_messageAdded2();

    public abstract Observable<RX_messageAdded3> rx_messageAdded3();

    /**
     * Richest messageAdded stream, including prevMessageId and haveMore.
     */
    public abstract Observable<RX_messageAdded4> rx_messageAdded4();

    public abstract Observable<RX_messageChanged> rx_messageChanged();

    public abstract Observable<RX_messageContentProgressChanged> rx_messageContentProgressChanged();

    public abstract Observable<RX_messageContentProgressChanged2> rx_messageContentProgressChanged2();

    public abstract Observable<RX_messageContentStateChanged> rx_messageContentStateChanged();

    public abstract Observable<RX_messageContentStateChanged2> rx_messageContentStateChanged2();

    public abstract Observable<RX_messageDeliveryStatusChanged> rx_messageDeliveryStatusChanged();

    public abstract Observable<RX_messageDeliveryStatusChanged2> rx_messageDeliveryStatusChanged2();

    public abstract Observable<RX_messageEdited> rx_messageEdited();

    public abstract Observable<RX_messageEdited2> rx_messageEdited2();

    public abstract Observable<RX_messageReplyContentChanged> rx_messageReplyContentChanged();

    public abstract Observable<RX_messagesDeleted> rx_messagesDeleted();

    public abstract Observable<RX_messagesDeleted2> rx_messagesDeleted2();

    public abstract Observable<RX_myChatRoleChanged> rx_myChatRoleChanged();

    public abstract Observable<RX_openSingleChatResult> rx_openSingleChatResult();

    public abstract Observable<RX_removeMembersFromChat> rx_removeMembersFromChat();

    public abstract Observable<RX_restoreBackupProgress> rx_restoreBackupProgress();

    public abstract Observable<RX_restoreBackupResult> rx_restoreBackupResult();

    public abstract Observable<RX_sendBackupProgress> rx_sendBackupProgress();

    public abstract Observable<RX_sendBackupResult> rx_sendBackupResult();

    public abstract Observable<RX_setChatAdmin> rx_setChatAdmin();

    public abstract Observable<RX_setChatAdminResult> rx_setChatAdminResult();

    public abstract Observable<RX_singleChatCreated> rx_singleChatCreated();

    /**
     * Stream of total unread counts; each event carries only the new total.
     */
    public abstract Observable<RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged();

    public abstract Observable<RX_updateChatAvatar> rx_updateChatAvatar();

    public abstract Observable<RX_updateChatAvatarResult> rx_updateChatAvatarResult();

    public abstract Observable<RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result();

    public abstract Observable<RX_updateChatName> rx_updateChatName();

    public abstract Observable<RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar();

    public abstract Observable<RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result();

    public abstract Observable<RX_updateChatNameResult> rx_updateChatNameResult();

    public abstract Observable<RX_updateChatUnread> rx_updateChatUnread();

    /**
     * No result returned; CppProxy checks liveness, then forwards the id and flag.
     */
    public abstract void setMessageReadStatus(long messageId, boolean read) ;

    /**
     * Fire-and-forget text send.
     */
    public abstract void sendChatMessage(long chatId, String msgtext) ;

    /**
     * Fire-and-forget sticker send by id string.
     */
    public abstract void sendChatSticker(long chatId, String id) ;

    /**
     * Image send with two strings passed through positionally.
     */
    public abstract void sendChatImageMessage(long chatId, String filename, String transfername) ;

    /**
     * Voice send with two strings passed through positionally.
     */
    public abstract void sendChatVoiceMessage(long chatId, String filename, String transfername) ;

    /**
     * Sends a contact by id.
     */
    public abstract void sendChatContactMessage(long chatId, long contactId) ;

    /**
     * File send with two strings passed through positionally.
     */
    public abstract void sendChatMessageWithFile(long chatId, String filename, String transfername) ;

    /**
     * Sends a ChatActivity value for a chat; no result is returned.
     */
    public abstract void sendChatActivityStatus(long chatId, ChatActivity status) ;

    /**
     * Deprecated; CppProxy forwards without a liveness check.
     */
    @Deprecated
    public abstract boolean setChatMuted(long chatId, boolean muted) ;

    /**
     * Returns a bare boolean; CppProxy forwards without a liveness check.
     */
    public abstract boolean setChatMutedSync(long chatId, boolean muted) ;

    /**
     * Deprecated plain-text draft update.
     */
    @Deprecated
    public abstract boolean updateChatDraft(long chatId, String text) ;

    /**
     * Plain-text draft update; bare boolean result.
     */
    public abstract boolean updateChatDraftSync(long chatId, String text) ;

    /**
     * Deprecated ChatDraft struct update.
     */
    @Deprecated
    public abstract boolean updateChatDraftStruct(long chatId, ChatDraft chatDraft) ;

    /**
     * ChatDraft struct update.
     */
    public abstract boolean updateChatDraftStructSync(long chatId, ChatDraft chatDraft) ;

    /**
     * Deprecated display-name update.
     */
    @Deprecated
    public abstract boolean updateChatSenderDisplayName(long chatId, String displayName) ;

    /**
     * Display-name update; bare boolean.
     */
    public abstract boolean updateChatSenderDisplayNameSync(long chatId, String displayName) ;

    /**
     * Deprecated missed-calls update.
     */
    @Deprecated
    public abstract boolean updateChatMissedCallsCount(long chatId, int missedCalls) ;

    /**
     * Missed-calls update; the count is a plain int.
     */
    public abstract boolean updateChatMissedCallsCountSync(long chatId, int missedCalls) ;

    /**
     * Deprecated ChatDraftV2 update.
     */
    @Deprecated
    public abstract boolean updateChatDraftV2Struct(long chatId, ChatDraftV2 chatDraft) ;

    /**
     * ChatDraftV2 update, the struct type also delivered by chatDraftChanged.
     */
    public abstract boolean updateChatDraftV2StructSync(long chatId, ChatDraftV2 chatDraft) ;

    /**
     * No result; pair with stopContentDownloading.
     */
    public abstract void startContentDownloading(long messageId) ;

    /**
     * No result; the counterpart of startContentDownloading.
     */
    public abstract void stopContentDownloading(long messageId) ;

    /**
     * No result; pair with stopContentUploading.
     */
    public abstract void startContentUploading(long messageId) ;

    /**
     * No result; the counterpart of startContentUploading.
     */
    public abstract void stopContentUploading(long messageId) ;

    /**
     * No result; a screenshotTaken outcome, if any, arrives on the chatScreenshotTakenResult
     * signal.
     */
    public abstract void sendChatScreenshotTaken(long chatId) ;

    /** Native-backed implementation; holds one event subject per event type. */
    public static final class CppProxy extends ChatsManager {
        /**
         * Lock-free queue of each SignalConnection returned by the connect_ overrides, including
         * the ones the constructor makes for itself; destroy walks it to disconnect them.
         * ConcurrentLinkedQueue rejects null, so a null connection from native code makes add
         * throw NullPointerException.
         */
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
        /**
         * Guards nativeDestroy: getAndSet lets exactly one destroy call, the first, see false and
         * free the native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Each subject starts null and is assigned in the constructor just before its signal is
         * connected, so a handler never calls onNext on a null field. All of these follow that
         * rule and are exposed through the matching rx_ method.
         */
        private PublishSubject<ChatsManager.RX_chatDraftChanged> rx_chatDraftChanged_subject = null;
        private PublishSubject<ChatsManager.RX_chatMessagesResult> rx_chatMessagesResult_subject = null;
        private PublishSubject<ChatsManager.RX_chatMessagesFromMessageResult> rx_chatMessagesFromMessageResult_subject = null;
        private PublishSubject<ChatsManager.RX_chatSendingMessagesResult> rx_chatSendingMessagesResult_subject = null;
        private PublishSubject<ChatsManager.RX_chatFirstUnreadMessageResult> rx_chatFirstUnreadMessageResult_subject = null;
        private PublishSubject<ChatsManager.RX_messageDeliveryStatusChanged> rx_messageDeliveryStatusChanged_subject = null;
        private PublishSubject<ChatsManager.RX_messageContentStateChanged> rx_messageContentStateChanged_subject = null;
        private PublishSubject<ChatsManager.RX_messageContentProgressChanged> rx_messageContentProgressChanged_subject = null;
        private PublishSubject<ChatsManager.RX_messageAdded> rx_messageAdded_subject = null;
        private PublishSubject<ChatsManager.RX_messagesDeleted> rx_messagesDeleted_subject = null;
        private PublishSubject<ChatsManager.RX_messageEdited> rx_messageEdited_subject = null;
        private PublishSubject<ChatsManager.RX_messageChanged> rx_messageChanged_subject = null;
        private PublishSubject<ChatsManager.RX_messageReplyContentChanged> rx_messageReplyContentChanged_subject = null;
        private PublishSubject<ChatsManager.RX_messageDeliveryStatusChanged2> rx_messageDeliveryStatusChanged2_subject = null;
        private PublishSubject<ChatsManager.RX_messageContentStateChanged2> rx_messageContentStateChanged2_subject = null;
        private PublishSubject<ChatsManager.RX_messageContentProgressChanged2> rx_messageContentProgressChanged2_subject = null;
        private PublishSubject<ChatsManager.RX_messageAdded2> rx_messageAdded2_subject = null;
        private PublishSubject<ChatsManager.RX_messagesDeleted2> rx_messagesDeleted2_subject = null;
        private PublishSubject<ChatsManager.RX_messageEdited2> rx_messageEdited2_subject = null;
        private PublishSubject<ChatsManager.RX_messageAdded3> rx_messageAdded3_subject = null;
        private PublishSubject<ChatsManager.RX_messageAdded4> rx_messageAdded4_subject = null;
        private PublishSubject<ChatsManager.RX_lastMessageChanged> rx_lastMessageChanged_subject = null;
        private PublishSubject<ChatsManager.RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged_subject = null;
        private PublishSubject<ChatsManager.RX_chatActivityStatusChanged> rx_chatActivityStatusChanged_subject = null;
        private PublishSubject<ChatsManager.RX_chatScreenshotTakenResult> rx_chatScreenshotTakenResult_subject = null;
        private PublishSubject<ChatsManager.RX_groupChatCreated> rx_groupChatCreated_subject = null;
        private PublishSubject<ChatsManager.RX_singleChatCreated> rx_singleChatCreated_subject = null;
        private PublishSubject<ChatsManager.RX_openSingleChatResult> rx_openSingleChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_createGroupChatResult> rx_createGroupChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_deleteChatResult> rx_deleteChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_closeChatResult> rx_closeChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_deleteAndCloseChatResult> rx_deleteAndCloseChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_leaveChatResult> rx_leaveChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_deleteAndLeaveChatResult> rx_deleteAndLeaveChatResult_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatName> rx_updateChatName_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatNameResult> rx_updateChatNameResult_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatAvatar> rx_updateChatAvatar_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatAvatarResult> rx_updateChatAvatarResult_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatUnread> rx_updateChatUnread_subject = null;
        private PublishSubject<ChatsManager.RX_addMembersToChat> rx_addMembersToChat_subject = null;
        private PublishSubject<ChatsManager.RX_memberAddedToChat> rx_memberAddedToChat_subject = null;
        private PublishSubject<ChatsManager.RX_memberJoined> rx_memberJoined_subject = null;
        private PublishSubject<ChatsManager.RX_removeMembersFromChat> rx_removeMembersFromChat_subject = null;
        private PublishSubject<ChatsManager.RX_memberRemovedFromChat> rx_memberRemovedFromChat_subject = null;
        private PublishSubject<ChatsManager.RX_memberLeftChat> rx_memberLeftChat_subject = null;
        private PublishSubject<ChatsManager.RX_setChatAdminResult> rx_setChatAdminResult_subject = null;
        private PublishSubject<ChatsManager.RX_setChatAdmin> rx_setChatAdmin_subject = null;
        private PublishSubject<ChatsManager.RX_chatMembersUpdated> rx_chatMembersUpdated_subject = null;
        private PublishSubject<ChatsManager.RX_kickedFromChat> rx_kickedFromChat_subject = null;
        private PublishSubject<ChatsManager.RX_chatClosed> rx_chatClosed_subject = null;
        private PublishSubject<ChatsManager.RX_chatClosedAndDeleted> rx_chatClosedAndDeleted_subject = null;
        private PublishSubject<ChatsManager.RX_chatMuteChanged> rx_chatMuteChanged_subject = null;
        private PublishSubject<ChatsManager.RX_chatLastMessageStatusChanged> rx_chatLastMessageStatusChanged_subject = null;
        private PublishSubject<ChatsManager.RX_chatDeletedOnOtherDevice> rx_chatDeletedOnOtherDevice_subject = null;
        private PublishSubject<ChatsManager.RX_sendBackupProgress> rx_sendBackupProgress_subject = null;
        private PublishSubject<ChatsManager.RX_sendBackupResult> rx_sendBackupResult_subject = null;
        private PublishSubject<ChatsManager.RX_restoreBackupProgress> rx_restoreBackupProgress_subject = null;
        private PublishSubject<ChatsManager.RX_restoreBackupResult> rx_restoreBackupResult_subject = null;
        private PublishSubject<ChatsManager.RX_createGroupChatV2Result> rx_createGroupChatV2Result_subject = null;
        private PublishSubject<ChatsManager.RX_createGroupChatV3Result> rx_createGroupChatV3Result_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result_subject = null;
        private PublishSubject<ChatsManager.RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result_subject = null;
        private PublishSubject<ChatsManager.RX_myChatRoleChanged> rx_myChatRoleChanged_subject = null;
        /**
         * Opaque handle to the native peer, set once in the constructor and never zero there;
         * every native_ call passes it first so the native side can find its object.
         */
        private final long nativeRef;

        /**
         * Private, so code outside ChatsManager cannot build one with new. The body runs in a
         * fixed order: reject a zero handle, store it, then create each subject and connect its
         * signal.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is refused at once, before any subject or connection exists, so no
            // partly wired proxy escapes.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            // Stored before the first connect_ call because each connect_ override passes
            // this.nativeRef to native code.
            this.nativeRef = nativeRef;

            // Subject first, connect second: once connected the native side may call the handler,
            // and the handler calls onNext on this field, which would throw NullPointerException
            // if it were still null.
            this.rx_chatDraftChanged_subject = PublishSubject.create();
            // Calls CppProxy's own connect_chatDraftChanged override (the class is final), so this
            // internal connection also lands in the connections queue and is disconnected by
            // destroy.
            connect_chatDraftChanged((chatId, draft) -> dispatchChatDraftChanged(chatId, draft));

            this.rx_chatMessagesResult_subject = PublishSubject.create();
            // The lambda passes all four signal arguments in order to dispatchChatMessagesResult.
            connect_chatMessagesResult((chatId, position, count, messagesIds) -> dispatchChatMessagesResult(chatId, position, count, messagesIds));

            this.rx_chatMessagesFromMessageResult_subject = PublishSubject.create();
            // Some handlers are named fire and others dispatch; both build a fresh RX_ object,
            // call onNext and return true.
            connect_chatMessagesFromMessageResult((chatId, messageId, count, messagesIds) -> fireChatMessagesFromMessageResult(chatId, messageId, count, messagesIds));

            this.rx_chatSendingMessagesResult_subject = PublishSubject.create();
            connect_chatSendingMessagesResult((chatId, messagesIds) -> dispatchChatSendingMessagesResult(chatId, messagesIds));

            this.rx_chatFirstUnreadMessageResult_subject = PublishSubject.create();
            // Routes the two ids to fireChatFirstUnreadMessageResult.
            connect_chatFirstUnreadMessageResult((chatId, messageId) -> fireChatFirstUnreadMessageResult(chatId, messageId));

            this.rx_messageDeliveryStatusChanged_subject = PublishSubject.create();
            connect_messageDeliveryStatusChanged((messageId) -> dispatchMessageDeliveryStatusChanged(messageId));

            this.rx_messageContentStateChanged_subject = PublishSubject.create();
            connect_messageContentStateChanged((messageId) -> fireMessageContentStateChanged(messageId));

            this.rx_messageContentProgressChanged_subject = PublishSubject.create();
            connect_messageContentProgressChanged((messageId) -> fireMessageContentProgressChanged(messageId));

            this.rx_messageAdded_subject = PublishSubject.create();
            connect_messageAdded((messageId) -> fireMessageAdded(messageId));

            this.rx_messagesDeleted_subject = PublishSubject.create();
            // Routes the id list unchanged to fireMessagesDeleted; no copy is made.
            connect_messagesDeleted((messagesIds) -> fireMessagesDeleted(messagesIds));

            this.rx_messageEdited_subject = PublishSubject.create();
            connect_messageEdited((messageId) -> fireMessageEdited(messageId));

            this.rx_messageChanged_subject = PublishSubject.create();
            connect_messageChanged((chatId, messageId) -> fireMessageChanged(chatId, messageId));

            this.rx_messageReplyContentChanged_subject = PublishSubject.create();
            connect_messageReplyContentChanged((chatId, messageId) -> fireMessageReplyContentChanged(chatId, messageId));

            this.rx_messageDeliveryStatusChanged2_subject = PublishSubject.create();
            connect_messageDeliveryStatusChanged2((chatId, messageId) -> fireMessageDeliveryStatusChanged2(chatId, messageId));

            this.rx_messageContentStateChanged2_subject = PublishSubject.create();
            connect_messageContentStateChanged2((chatId, messageId) -> fireMessageContentStateChanged2(chatId, messageId));

            this.rx_messageContentProgressChanged2_subject = PublishSubject.create();
            connect_messageContentProgressChanged2((chatId, messageId) -> fireMessageContentProgressChanged2(chatId, messageId));

            this.rx_messageAdded2_subject = PublishSubject.create();
            connect_messageAdded2((chatId, messageId) -> fireMessageAdded2(chatId, messageId));

            this.rx_messagesDeleted2_subject = PublishSubject.create();
            connect_messagesDeleted2((chatId, messagesIds) -> fireMessagesDeleted2(chatId, messagesIds));

            this.rx_messageEdited2_subject = PublishSubject.create();
            connect_messageEdited2((chatId, messageId) -> fireMessageEdited2(chatId, messageId));

            this.rx_messageAdded3_subject = PublishSubject.create();
            // The lambda calls its third argument isLast and passes it as fireMessageAdded3's
            // haveMore; the value is not negated or changed.
            connect_messageAdded3((chatId, messageId, isLast) -> fireMessageAdded3(chatId, messageId, isLast));

            this.rx_messageAdded4_subject = PublishSubject.create();
            // Passes all four arguments in declaration order to dispatchMessageAdded4.
            connect_messageAdded4((chatId, messageId, prevMessageId, haveMore) -> dispatchMessageAdded4(chatId, messageId, prevMessageId, haveMore));

            this.rx_lastMessageChanged_subject = PublishSubject.create();
            connect_lastMessageChanged((chatId, messageId) -> dispatchLastMessageChanged(chatId, messageId));

            this.rx_totalUnreadMessagesCountChanged_subject = PublishSubject.create();
            connect_totalUnreadMessagesCountChanged((count) -> dispatchTotalUnreadMessagesCountChanged(count));

            this.rx_chatActivityStatusChanged_subject = PublishSubject.create();
            // Argument order chatId, contactId, status matches both the delegate interface and
            // dispatchChatActivityStatusChanged.
            connect_chatActivityStatusChanged((chatId, contactId, status) -> dispatchChatActivityStatusChanged(chatId, contactId, status));

            this.rx_chatScreenshotTakenResult_subject = PublishSubject.create();
            connect_chatScreenshotTakenResult((chatId, result) -> dispatchChatScreenshotTakenResult(chatId, result));

            this.rx_groupChatCreated_subject = PublishSubject.create();
            connect_groupChatCreated((chatId) -> dispatchGroupChatCreated(chatId));

            this.rx_singleChatCreated_subject = PublishSubject.create();
            connect_singleChatCreated((chatId) -> dispatchSingleChatCreated(chatId));

            this.rx_openSingleChatResult_subject = PublishSubject.create();
            connect_openSingleChatResult((chatId) -> dispatchOpenSingleChatResult(chatId));

            this.rx_createGroupChatResult_subject = PublishSubject.create();
            connect_createGroupChatResult((chatId, result) -> dispatchCreateGroupChatResult(chatId, result));

            this.rx_deleteChatResult_subject = PublishSubject.create();
            connect_deleteChatResult((chatId, result) -> dispatchDeleteChatResult(chatId, result));

            this.rx_closeChatResult_subject = PublishSubject.create();
            connect_closeChatResult((chatId, result) -> dispatchCloseChatResult(chatId, result));

            this.rx_deleteAndCloseChatResult_subject = PublishSubject.create();
            connect_deleteAndCloseChatResult((chatId, result) -> dispatchDeleteAndCloseChatResult(chatId, result));

            this.rx_leaveChatResult_subject = PublishSubject.create();
            connect_leaveChatResult((chatId, result) -> dispatchLeaveChatResult(chatId, result));

            this.rx_deleteAndLeaveChatResult_subject = PublishSubject.create();
            connect_deleteAndLeaveChatResult((chatId, result) -> dispatchDeleteAndLeaveChatResult(chatId, result));

            this.rx_updateChatName_subject = PublishSubject.create();
            connect_updateChatName((chatId) -> fireUpdateChatName(chatId));

            this.rx_updateChatNameResult_subject = PublishSubject.create();
            connect_updateChatNameResult((chatId, result) -> fireUpdateChatNameResult(chatId, result));

            this.rx_updateChatAvatar_subject = PublishSubject.create();
            connect_updateChatAvatar((chatId) -> fireUpdateChatAvatar(chatId));

            this.rx_updateChatAvatarResult_subject = PublishSubject.create();
            connect_updateChatAvatarResult((chatId, result) -> fireUpdateChatAvatarResult(chatId, result));

            this.rx_updateChatNameAndAvatar_subject = PublishSubject.create();
            connect_updateChatNameAndAvatar((chatId) -> fireUpdateChatNameAndAvatar(chatId));

            this.rx_updateChatUnread_subject = PublishSubject.create();
            connect_updateChatUnread((chatId) -> fireUpdateChatUnread(chatId));

            this.rx_addMembersToChat_subject = PublishSubject.create();
            connect_addMembersToChat((chatId) -> fireAddMembersToChat(chatId));

            this.rx_memberAddedToChat_subject = PublishSubject.create();
            connect_memberAddedToChat((chatId, contactId) -> fireMemberAddedToChat(chatId, contactId));

            this.rx_memberJoined_subject = PublishSubject.create();
            connect_memberJoined((chatId, contactId) -> fireMemberJoined(chatId, contactId));

            this.rx_removeMembersFromChat_subject = PublishSubject.create();
            connect_removeMembersFromChat((chatId) -> fireRemoveMembersFromChat(chatId));

            this.rx_memberRemovedFromChat_subject = PublishSubject.create();
            connect_memberRemovedFromChat((chatId, contactId) -> dispatchMemberRemovedFromChat(chatId, contactId));

            this.rx_memberLeftChat_subject = PublishSubject.create();
            connect_memberLeftChat((chatId, contactId) -> dispatchMemberLeftChat(chatId, contactId));

            this.rx_setChatAdminResult_subject = PublishSubject.create();
            connect_setChatAdminResult((chatId, result) -> dispatchSetChatAdminResult(chatId, result));

            this.rx_setChatAdmin_subject = PublishSubject.create();
            connect_setChatAdmin((chatId, contactId, newRole) -> dispatchSetChatAdmin(chatId, contactId, newRole));

            this.rx_chatMembersUpdated_subject = PublishSubject.create();
            connect_chatMembersUpdated((chatId) -> dispatchChatMembersUpdated(chatId));

            this.rx_kickedFromChat_subject = PublishSubject.create();
            connect_kickedFromChat((chatId) -> dispatchKickedFromChat(chatId));

            this.rx_chatClosed_subject = PublishSubject.create();
            connect_chatClosed((chatId) -> dispatchChatClosed(chatId));

            this.rx_chatClosedAndDeleted_subject = PublishSubject.create();
            connect_chatClosedAndDeleted((chatId) -> dispatchChatClosedAndDeleted(chatId));

            this.rx_chatMuteChanged_subject = PublishSubject.create();
            connect_chatMuteChanged((chatId) -> dispatchChatMuteChanged(chatId));

            this.rx_chatLastMessageStatusChanged_subject = PublishSubject.create();
            connect_chatLastMessageStatusChanged((chatId, messageId) -> dispatchChatLastMessageStatusChanged(chatId, messageId));

            this.rx_chatDeletedOnOtherDevice_subject = PublishSubject.create();
            connect_chatDeletedOnOtherDevice((chatId) -> dispatchChatDeletedOnOtherDevice(chatId));

            this.rx_sendBackupProgress_subject = PublishSubject.create();
            // The byte progress value is forwarded without conversion.
            connect_sendBackupProgress((percent) -> dispatchSendBackupProgress(percent));

            this.rx_sendBackupResult_subject = PublishSubject.create();
            connect_sendBackupResult((result) -> dispatchSendBackupResult(result));

            this.rx_restoreBackupProgress_subject = PublishSubject.create();
            connect_restoreBackupProgress((percent) -> fireRestoreBackupProgress(percent));

            this.rx_restoreBackupResult_subject = PublishSubject.create();
            // The restoreBackupResult enum is forwarded unchanged.
            connect_restoreBackupResult((result) -> fireRestoreBackupResult(result));

            this.rx_createGroupChatV2Result_subject = PublishSubject.create();
            connect_createGroupChatV2Result((chatId, result) -> fireCreateGroupChatV2Result(chatId, result));

            this.rx_createGroupChatV3Result_subject = PublishSubject.create();
            connect_createGroupChatV3Result((chatId, result) -> fireCreateGroupChatV3Result(chatId, result));

            this.rx_updateChatAvatarV2Result_subject = PublishSubject.create();
            connect_updateChatAvatarV2Result((chatId, result) -> fireUpdateChatAvatarV2Result(chatId, result));

            this.rx_updateChatNameAndAvatarV2Result_subject = PublishSubject.create();
            connect_updateChatNameAndAvatarV2Result((chatId, result) -> fireUpdateChatNameAndAvatarV2Result(chatId, result));

            this.rx_myChatRoleChanged_subject = PublishSubject.create();
            // Last subject wired; from here on each signal listed above feeds its rx_ stream.
            connect_myChatRoleChanged((chatId, role) -> fireMyChatRoleChanged(chatId, role));

        }

        /**
         * Handler for the messageAdded4 signal. It copies the four arguments into a new
         * RX_messageAdded4 and emits it, so each subscriber gets an object no later event
         * overwrites. It returns true unconditionally.
         */
        private boolean dispatchMessageAdded4(long chatId, long messageId, long prevMessageId, boolean haveMore) {
            ChatsManager.RX_messageAdded4 val = new ChatsManager.RX_messageAdded4();
            val.chatId = chatId;
            val.messageId = messageId;
            val.prevMessageId = prevMessageId;
            val.haveMore = haveMore;
            // With no subscribers a PublishSubject drops the item, so events before the first
            // rx_messageAdded4() subscription are lost.
            rx_messageAdded4_subject.onNext(val);
            // Constant true, like every handler in this class; the value travels back through the
            // signal delegate to its native caller.
            return true;
        }

        /**
         * Handler for memberRemovedFromChat: wraps chat and contact ids and emits on
         * rx_memberRemovedFromChat().
         */
        private boolean dispatchMemberRemovedFromChat(long chatId, long contactId) {
            ChatsManager.RX_memberRemovedFromChat val = new ChatsManager.RX_memberRemovedFromChat();
            val.chatId = chatId;
            val.contactId = contactId;
            rx_memberRemovedFromChat_subject.onNext(val);
            return true;
        }

        /**
         * Handler for lastMessageChanged: wraps both ids and emits them.
         */
        private boolean dispatchLastMessageChanged(long chatId, long messageId) {
            ChatsManager.RX_lastMessageChanged val = new ChatsManager.RX_lastMessageChanged();
            val.chatId = chatId;
            val.messageId = messageId;
            rx_lastMessageChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for memberLeftChat: wraps chat and contact ids.
         */
        private boolean dispatchMemberLeftChat(long chatId, long contactId) {
            ChatsManager.RX_memberLeftChat val = new ChatsManager.RX_memberLeftChat();
            val.chatId = chatId;
            val.contactId = contactId;
            rx_memberLeftChat_subject.onNext(val);
            return true;
        }

        /**
         * Handler for totalUnreadMessagesCountChanged: wraps the int total.
         */
        private boolean dispatchTotalUnreadMessagesCountChanged(int count) {
            ChatsManager.RX_totalUnreadMessagesCountChanged val = new ChatsManager.RX_totalUnreadMessagesCountChanged();
            val.count = count;
            rx_totalUnreadMessagesCountChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for setChatAdminResult: wraps the chat id and SetAdminResult.
         */
        private boolean dispatchSetChatAdminResult(long chatId, SetAdminResult result) {
            ChatsManager.RX_setChatAdminResult val = new ChatsManager.RX_setChatAdminResult();
            val.chatId = chatId;
            val.result = result;
            rx_setChatAdminResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatActivityStatusChanged: assigns each field by name, so the field
         * declaration order does not matter.
         */
        private boolean dispatchChatActivityStatusChanged(long chatId, long contactId, ChatActivity status) {
            ChatsManager.RX_chatActivityStatusChanged val = new ChatsManager.RX_chatActivityStatusChanged();
            val.chatId = chatId;
            val.contactId = contactId;
            val.status = status;
            rx_chatActivityStatusChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for setChatAdmin: copies chat, contact and role.
         */
        private boolean dispatchSetChatAdmin(long chatId, long contactId, ChatMemberRole newRole) {
            ChatsManager.RX_setChatAdmin val = new ChatsManager.RX_setChatAdmin();
            val.chatId = chatId;
            val.contactId = contactId;
            val.newRole = newRole;
            rx_setChatAdmin_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatScreenshotTakenResult.
         */
        private boolean dispatchChatScreenshotTakenResult(long chatId, ChatScreenshonTakenResult result) {
            ChatsManager.RX_chatScreenshotTakenResult val = new ChatsManager.RX_chatScreenshotTakenResult();
            val.chatId = chatId;
            val.result = result;
            rx_chatScreenshotTakenResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatMembersUpdated; chat id only.
         */
        private boolean dispatchChatMembersUpdated(long chatId) {
            ChatsManager.RX_chatMembersUpdated val = new ChatsManager.RX_chatMembersUpdated();
            val.chatId = chatId;
            rx_chatMembersUpdated_subject.onNext(val);
            return true;
        }

        /**
         * Handler for groupChatCreated; chat id only.
         */
        private boolean dispatchGroupChatCreated(long chatId) {
            ChatsManager.RX_groupChatCreated val = new ChatsManager.RX_groupChatCreated();
            val.chatId = chatId;
            rx_groupChatCreated_subject.onNext(val);
            return true;
        }

        /**
         * Handler for kickedFromChat; chat id only.
         */
        private boolean dispatchKickedFromChat(long chatId) {
            ChatsManager.RX_kickedFromChat val = new ChatsManager.RX_kickedFromChat();
            val.chatId = chatId;
            rx_kickedFromChat_subject.onNext(val);
            return true;
        }

        /**
         * Handler for singleChatCreated; chat id only.
         */
        private boolean dispatchSingleChatCreated(long chatId) {
            ChatsManager.RX_singleChatCreated val = new ChatsManager.RX_singleChatCreated();
            val.chatId = chatId;
            rx_singleChatCreated_subject.onNext(val);
            return true;
        }

        /**
         * Handler for the message-id-only messageDeliveryStatusChanged signal.
         */
        private boolean dispatchMessageDeliveryStatusChanged(long messageId) {
            ChatsManager.RX_messageDeliveryStatusChanged val = new ChatsManager.RX_messageDeliveryStatusChanged();
            val.messageId = messageId;
            rx_messageDeliveryStatusChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for openSingleChatResult; chat id only.
         */
        private boolean dispatchOpenSingleChatResult(long chatId) {
            ChatsManager.RX_openSingleChatResult val = new ChatsManager.RX_openSingleChatResult();
            val.chatId = chatId;
            rx_openSingleChatResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatClosed.
         */
        private boolean dispatchChatClosed(long chatId) {
            ChatsManager.RX_chatClosed val = new ChatsManager.RX_chatClosed();
            val.chatId = chatId;
            rx_chatClosed_subject.onNext(val);
            return true;
        }

        /**
         * Handler for createGroupChatResult: wraps the chat id and NewChatResult.
         */
        private boolean dispatchCreateGroupChatResult(long chatId, NewChatResult result) {
            ChatsManager.RX_createGroupChatResult val = new ChatsManager.RX_createGroupChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_createGroupChatResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatClosedAndDeleted.
         */
        private boolean dispatchChatClosedAndDeleted(long chatId) {
            ChatsManager.RX_chatClosedAndDeleted val = new ChatsManager.RX_chatClosedAndDeleted();
            val.chatId = chatId;
            rx_chatClosedAndDeleted_subject.onNext(val);
            return true;
        }

        /**
         * Handler for deleteChatResult.
         */
        private boolean dispatchDeleteChatResult(long chatId, DeleteChatResult result) {
            ChatsManager.RX_deleteChatResult val = new ChatsManager.RX_deleteChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_deleteChatResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatMuteChanged.
         */
        private boolean dispatchChatMuteChanged(long chatId) {
            ChatsManager.RX_chatMuteChanged val = new ChatsManager.RX_chatMuteChanged();
            val.chatId = chatId;
            rx_chatMuteChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatSendingMessagesResult. The raw ArrayList parameter is assigned to a
         * List<Long> field unchecked, and the list is shared, not copied.
         */
        private boolean dispatchChatSendingMessagesResult(long chatId, ArrayList messagesIds) {
            ChatsManager.RX_chatSendingMessagesResult val = new ChatsManager.RX_chatSendingMessagesResult();
            val.chatId = chatId;
            val.messagesIds = messagesIds;
            rx_chatSendingMessagesResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatLastMessageStatusChanged.
         */
        private boolean dispatchChatLastMessageStatusChanged(long chatId, long messageId) {
            ChatsManager.RX_chatLastMessageStatusChanged val = new ChatsManager.RX_chatLastMessageStatusChanged();
            val.chatId = chatId;
            val.messageId = messageId;
            rx_chatLastMessageStatusChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for closeChatResult.
         */
        private boolean dispatchCloseChatResult(long chatId, CloseChatResult result) {
            ChatsManager.RX_closeChatResult val = new ChatsManager.RX_closeChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_closeChatResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatDeletedOnOtherDevice.
         */
        private boolean dispatchChatDeletedOnOtherDevice(long chatId) {
            ChatsManager.RX_chatDeletedOnOtherDevice val = new ChatsManager.RX_chatDeletedOnOtherDevice();
            val.chatId = chatId;
            rx_chatDeletedOnOtherDevice_subject.onNext(val);
            return true;
        }

        /**
         * Handler for deleteAndCloseChatResult.
         */
        private boolean dispatchDeleteAndCloseChatResult(long chatId, CloseChatResult result) {
            ChatsManager.RX_deleteAndCloseChatResult val = new ChatsManager.RX_deleteAndCloseChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_deleteAndCloseChatResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for sendBackupProgress; the signed byte is stored as is.
         */
        private boolean dispatchSendBackupProgress(byte percent) {
            ChatsManager.RX_sendBackupProgress val = new ChatsManager.RX_sendBackupProgress();
            val.percent = percent;
            rx_sendBackupProgress_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatDraftChanged; stores the ChatDraftV2 reference, not a copy.
         */
        private boolean dispatchChatDraftChanged(long chatId, ChatDraftV2 draft) {
            ChatsManager.RX_chatDraftChanged val = new ChatsManager.RX_chatDraftChanged();
            val.chatId = chatId;
            val.draft = draft;
            rx_chatDraftChanged_subject.onNext(val);
            return true;
        }

        /**
         * Handler for leaveChatResult.
         */
        private boolean dispatchLeaveChatResult(long chatId, LeaveChatResult result) {
            ChatsManager.RX_leaveChatResult val = new ChatsManager.RX_leaveChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_leaveChatResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for sendBackupResult.
         */
        private boolean dispatchSendBackupResult(SendBackupResult result) {
            ChatsManager.RX_sendBackupResult val = new ChatsManager.RX_sendBackupResult();
            val.result = result;
            rx_sendBackupResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for chatMessagesResult; the raw ArrayList is stored by reference.
         */
        private boolean dispatchChatMessagesResult(long chatId, long position, int count, ArrayList messagesIds) {
            ChatsManager.RX_chatMessagesResult val = new ChatsManager.RX_chatMessagesResult();
            val.chatId = chatId;
            val.position = position;
            val.count = count;
            val.messagesIds = messagesIds;
            rx_chatMessagesResult_subject.onNext(val);
            return true;
        }

        /**
         * Handler for deleteAndLeaveChatResult.
         */
        private boolean dispatchDeleteAndLeaveChatResult(long chatId, LeaveChatResult result) {
            ChatsManager.RX_deleteAndLeaveChatResult val = new ChatsManager.RX_deleteAndLeaveChatResult();
            val.chatId = chatId;
            val.result = result;
            rx_deleteAndLeaveChatResult_subject.onNext(val);
            return true;
        }
        /**
         * Like each connect_ override, this registers the delegate through its native_connect_
         * method, queues the returned connection for destroy, and hands the same connection back.
         * It makes no liveness check.
         */
        @Override
        public SignalConnection connect_chatFirstUnreadMessageResult(chatFirstUnreadMessageResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatFirstUnreadMessageResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Handler for chatFirstUnreadMessageResult; returns true after emitting.
         */
        private boolean fireChatFirstUnreadMessageResult(long chatId, long messageId) {
            RX_chatFirstUnreadMessageResult x = new RX_chatFirstUnreadMessageResult();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_chatFirstUnreadMessageResult_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageAdded2; copies both ids.
         */
        private boolean fireMessageAdded2(long chatId, long messageId) {
            RX_messageAdded2 x = new RX_messageAdded2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageAdded2_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messagesDeleted2; the raw list reference goes into the event unchanged.
         */
        private boolean fireMessagesDeleted2(long chatId, ArrayList messagesIds) {
            RX_messagesDeleted2 x = new RX_messagesDeleted2();
            x.chatId = chatId;
            x.messagesIds = messagesIds;
            rx_messagesDeleted2_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageContentStateChanged; message id only.
         */
        private boolean fireMessageContentStateChanged(long messageId) {
            RX_messageContentStateChanged x = new RX_messageContentStateChanged();
            x.messageId = messageId;
            rx_messageContentStateChanged_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageEdited; message id only.
         */
        private boolean fireMessageEdited(long messageId) {
            RX_messageEdited x = new RX_messageEdited();
            x.messageId = messageId;
            rx_messageEdited_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageChanged.
         */
        private boolean fireMessageChanged(long chatId, long messageId) {
            RX_messageChanged x = new RX_messageChanged();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageChanged_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageReplyContentChanged.
         */
        private boolean fireMessageReplyContentChanged(long chatId, long messageId) {
            RX_messageReplyContentChanged x = new RX_messageReplyContentChanged();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageReplyContentChanged_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageDeliveryStatusChanged2.
         */
        private boolean fireMessageDeliveryStatusChanged2(long chatId, long messageId) {
            RX_messageDeliveryStatusChanged2 x = new RX_messageDeliveryStatusChanged2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageDeliveryStatusChanged2_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageContentStateChanged2.
         */
        private boolean fireMessageContentStateChanged2(long chatId, long messageId) {
            RX_messageContentStateChanged2 x = new RX_messageContentStateChanged2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageContentStateChanged2_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageContentProgressChanged2.
         */
        private boolean fireMessageContentProgressChanged2(long chatId, long messageId) {
            RX_messageContentProgressChanged2 x = new RX_messageContentProgressChanged2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageContentProgressChanged2_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageContentProgressChanged.
         */
        private boolean fireMessageContentProgressChanged(long messageId) {
            RX_messageContentProgressChanged x = new RX_messageContentProgressChanged();
            x.messageId = messageId;
            rx_messageContentProgressChanged_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatName.
         */
        private boolean fireUpdateChatName(long chatId) {
            RX_updateChatName x = new RX_updateChatName();
            x.chatId = chatId;
            rx_updateChatName_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatNameResult.
         */
        private boolean fireUpdateChatNameResult(long chatId, UpdateChatResult result) {
            RX_updateChatNameResult x = new RX_updateChatNameResult();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatNameResult_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatAvatar.
         */
        private boolean fireUpdateChatAvatar(long chatId) {
            RX_updateChatAvatar x = new RX_updateChatAvatar();
            x.chatId = chatId;
            rx_updateChatAvatar_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatAvatarResult.
         */
        private boolean fireUpdateChatAvatarResult(long chatId, UpdateChatResult result) {
            RX_updateChatAvatarResult x = new RX_updateChatAvatarResult();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatAvatarResult_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatNameAndAvatar.
         */
        private boolean fireUpdateChatNameAndAvatar(long chatId) {
            RX_updateChatNameAndAvatar x = new RX_updateChatNameAndAvatar();
            x.chatId = chatId;
            rx_updateChatNameAndAvatar_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatUnread.
         */
        private boolean fireUpdateChatUnread(long chatId) {
            RX_updateChatUnread x = new RX_updateChatUnread();
            x.chatId = chatId;
            rx_updateChatUnread_subject.onNext(x);
            return true;
        }
        /**
         * Registers the delegate natively and queues the connection; a null return from native
         * code would make the queue's add throw.
         */
        @Override
        public SignalConnection connect_addMembersToChat(addMembersToChatSignalDelegate delegate) {
            SignalConnection connection = native_connect_addMembersToChat(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Handler for addMembersToChat.
         */
        private boolean fireAddMembersToChat(long chatId) {
            RX_addMembersToChat x = new RX_addMembersToChat();
            x.chatId = chatId;
            rx_addMembersToChat_subject.onNext(x);
            return true;
        }
        /**
         * Handler for restoreBackupProgress; signed byte stored unchanged.
         */
        private boolean fireRestoreBackupProgress(byte percent) {
            RX_restoreBackupProgress x = new RX_restoreBackupProgress();
            x.percent = percent;
            rx_restoreBackupProgress_subject.onNext(x);
            return true;
        }
        /**
         * Handler for restoreBackupResult.
         */
        private boolean fireRestoreBackupResult(RestoreBackupResult result) {
            RX_restoreBackupResult x = new RX_restoreBackupResult();
            x.result = result;
            rx_restoreBackupResult_subject.onNext(x);
            return true;
        }
        /**
         * Handler for createGroupChatV2Result.
         */
        private boolean fireCreateGroupChatV2Result(long chatId, NewChatResult result) {
            RX_createGroupChatV2Result x = new RX_createGroupChatV2Result();
            x.chatId = chatId;
            x.result = result;
            rx_createGroupChatV2Result_subject.onNext(x);
            return true;
        }
        /**
         * Handler for createGroupChatV3Result.
         */
        private boolean fireCreateGroupChatV3Result(long chatId, NewChatResult result) {
            RX_createGroupChatV3Result x = new RX_createGroupChatV3Result();
            x.chatId = chatId;
            x.result = result;
            rx_createGroupChatV3Result_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatAvatarV2Result.
         */
        private boolean fireUpdateChatAvatarV2Result(long chatId, UpdateChatResult result) {
            RX_updateChatAvatarV2Result x = new RX_updateChatAvatarV2Result();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatAvatarV2Result_subject.onNext(x);
            return true;
        }
        /**
         * Handler for updateChatNameAndAvatarV2Result.
         */
        private boolean fireUpdateChatNameAndAvatarV2Result(long chatId, UpdateChatResult result) {
            RX_updateChatNameAndAvatarV2Result x = new RX_updateChatNameAndAvatarV2Result();
            x.chatId = chatId;
            x.result = result;
            rx_updateChatNameAndAvatarV2Result_subject.onNext(x);
            return true;
        }
        /**
         * Handler for myChatRoleChanged.
         */
        private boolean fireMyChatRoleChanged(long chatId, ChatMemberRole newRole) {
            RX_myChatRoleChanged x = new RX_myChatRoleChanged();
            x.chatId = chatId;
            x.newRole = newRole;
            rx_myChatRoleChanged_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageEdited2.
         */
        private boolean fireMessageEdited2(long chatId, long messageId) {
            RX_messageEdited2 x = new RX_messageEdited2();
            x.chatId = chatId;
            x.messageId = messageId;
            rx_messageEdited2_subject.onNext(x);
            return true;
        }
        /**
         * Handler for memberAddedToChat.
         */
        private boolean fireMemberAddedToChat(long chatId, long contactId) {
            RX_memberAddedToChat x = new RX_memberAddedToChat();
            x.chatId = chatId;
            x.contactId = contactId;
            rx_memberAddedToChat_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageAdded; message id only.
         */
        private boolean fireMessageAdded(long messageId) {
            RX_messageAdded x = new RX_messageAdded();
            x.messageId = messageId;
            rx_messageAdded_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messageAdded3; the boolean goes into haveMore unchanged.
         */
        private boolean fireMessageAdded3(long chatId, long messageId, boolean haveMore) {
            RX_messageAdded3 x = new RX_messageAdded3();
            x.chatId = chatId;
            x.messageId = messageId;
            x.haveMore = haveMore;
            rx_messageAdded3_subject.onNext(x);
            return true;
        }
        /**
         * Handler for memberJoined.
         */
        private boolean fireMemberJoined(long chatId, long contactId) {
            RX_memberJoined x = new RX_memberJoined();
            x.chatId = chatId;
            x.contactId = contactId;
            rx_memberJoined_subject.onNext(x);
            return true;
        }
        /**
         * Handler for messagesDeleted; the raw list is stored by reference.
         */
        private boolean fireMessagesDeleted(ArrayList messagesIds) {
            RX_messagesDeleted x = new RX_messagesDeleted();
            x.messagesIds = messagesIds;
            rx_messagesDeleted_subject.onNext(x);
            return true;
        }
        /**
         * Handler for chatMessagesFromMessageResult; the count and list are stored independently.
         */
        private boolean fireChatMessagesFromMessageResult(long chatId, long messageId, int count, ArrayList messagesIds) {
            RX_chatMessagesFromMessageResult x = new RX_chatMessagesFromMessageResult();
            x.chatId = chatId;
            x.messageId = messageId;
            x.count = count;
            x.messagesIds = messagesIds;
            rx_chatMessagesFromMessageResult_subject.onNext(x);
            return true;
        }
        /**
         * Handler for removeMembersFromChat.
         */
        private boolean fireRemoveMembersFromChat(long chatId) {
            RX_removeMembersFromChat x = new RX_removeMembersFromChat();
            x.chatId = chatId;
            rx_removeMembersFromChat_subject.onNext(x);
            return true;
        }

        /**
         * Forwards the five arguments positionally with no liveness check, so it reaches native
         * code even when ApiManager.areCoreAlive() would return false.
         */
        @Override
        public BoolResult addNewPaymentInvoice(long id, String first, String second, String third, byte[] data) {
            return native_addNewPaymentInvoice(this.nativeRef, id, first, second, third, data);
        }
        /**
         * Same pass-through as addNewPaymentInvoice, with no liveness check, but to the Sync
         * native method.
         */
        @Override
        public BoolResult addNewPaymentInvoiceSync(long id, String first, String second, String third, byte[] data) {
            return native_addNewPaymentInvoiceSync(this.nativeRef, id, first, second, third, data);
        }
        /**
         * Positional pass-through with no liveness check; the native parameter names differ from
         * these, so only the order links them.
         */
        @Override
        public BoolResult addNewPaymentTransaction(long id, String first, String second, String third, String fourth) {
            return native_addNewPaymentTransaction(this.nativeRef, id, first, second, third, fourth);
        }
        /**
         * Sync form, also unchecked and positional.
         */
        @Override
        public BoolResult addNewPaymentTransactionSync(long id, String first, String second, String third, String fourth) {
            return native_addNewPaymentTransactionSync(this.nativeRef, id, first, second, third, fourth);
        }
        /**
         * Liveness gate first: the RuntimeException stops the call before any native code runs, so
         * nothing is cancelled when the core is not alive.
         */
        @Override
        public BoolResult cancelAllChatMessagesRequests() {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelAllChatMessagesRequests(this.nativeRef);
        }
        /**
         * Same gate, then the Sync native cancel.
         */
        @Override
        public BoolResult cancelAllChatMessagesRequestsSync() {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelAllChatMessagesRequestsSync(this.nativeRef);
        }
        /**
         * Gate, then cancel for one chat id.
         */
        @Override
        public BoolResult cancelChatMessagesRequest(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelChatMessagesRequest(this.nativeRef, chatId);
        }
        /**
         * Gate, then the Sync per-chat cancel.
         */
        @Override
        public BoolResult cancelChatMessagesRequestSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_cancelChatMessagesRequestSync(this.nativeRef, chatId);
        }
        /**
         * Gate, then a bare boolean from native code.
         */
        @Override
        public boolean clearChatDraft(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraft(this.nativeRef, chatId);
        }
        /**
         * Gate, then clears the reply id natively.
         */
        @Override
        public boolean clearChatDraftReplyId(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraftReplyId(this.nativeRef, chatId);
        }
        /**
         * Sync form of clearChatDraftReplyId.
         */
        @Override
        public boolean clearChatDraftReplyIdSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraftReplyIdSync(this.nativeRef, chatId);
        }
        /**
         * Sync form of clearChatDraft.
         */
        @Override
        public boolean clearChatDraftSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatDraftSync(this.nativeRef, chatId);
        }
        /**
         * Gate, then clears all messages of the chat natively.
         */
        @Override
        public boolean clearChatMessages(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatMessages(this.nativeRef, chatId);
        }
        /**
         * Sync form of clearChatMessages.
         */
        @Override
        public boolean clearChatMessagesSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatMessagesSync(this.nativeRef, chatId);
        }
        /**
         * Gate, then clears the unread count natively.
         */
        @Override
        public boolean clearChatUnreadMessageCount(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatUnreadMessageCount(this.nativeRef, chatId);
        }
        /**
         * Sync form of clearChatUnreadMessageCount.
         */
        @Override
        public boolean clearChatUnreadMessageCountSync(long chatId) {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_clearChatUnreadMessageCountSync(this.nativeRef, chatId);
        }
        /**
         * Registers natively and queues the connection; the constructor already uses this path for
         * rx_chatActivityStatusChanged().
         */
        @Override
        public SignalConnection connect_chatActivityStatusChanged(chatActivityStatusChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatActivityStatusChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatClosed(chatClosedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatClosed(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatClosedAndDeleted(chatClosedAndDeletedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatClosedAndDeleted(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatDeletedOnOtherDevice(chatDeletedOnOtherDeviceSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatDeletedOnOtherDevice(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection; called once by the constructor for the
         * draft stream.
         */
        @Override
        public SignalConnection connect_chatDraftChanged(chatDraftChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatDraftChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatLastMessageStatusChanged(chatLastMessageStatusChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatLastMessageStatusChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatMembersUpdated(chatMembersUpdatedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMembersUpdated(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatMessagesFromMessageResult(chatMessagesFromMessageResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMessagesFromMessageResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatMessagesResult(chatMessagesResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMessagesResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatMuteChanged(chatMuteChangedSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatMuteChanged(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatScreenshotTakenResult(chatScreenshotTakenResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatScreenshotTakenResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_chatSendingMessagesResult(chatSendingMessagesResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_chatSendingMessagesResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_closeChatResult(closeChatResultSignalDelegate delegate) {
            SignalConnection connection = native_connect_closeChatResult(this.nativeRef, delegate);
            connections.add(connection);
            return connection;
        }

        // Frees the native object only once, then disconnects every tracked signal connection.
        public void destroy()
        {
            // getAndSet returns the previous flag: the first call sees false and frees the native
            // object, while later calls, including one from finalize, see true and skip it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
            // The disconnect loop runs on every destroy call, not only the first, and the queue is
            // not emptied, so each queued connection receives disconnect once per call.
            for (SignalConnection connection : connections) {
                connection.disconnect();
            }
        }
        /**
         * Runs destroy when the garbage collector finalizes the proxy; the atomic flag keeps
         * nativeDestroy to one call even if destroy was already called explicitly.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            // super.finalize runs after destroy, so a throw from destroy would skip it.
            super.finalize();
        }

        /**
         * Gate, then a native edit with no result; any outcome arrives through the messageEdited
         * signals.
         */
        @Override
        public void editMessage(long messageId, String newText)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            native_editMessage(this.nativeRef, messageId, newText);
        }

        /**
         * Gate, then forwards both ids as received.
         */
        @Override
        public MessageForwardResult forwardMessage(long messageId, long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessage(this.nativeRef, messageId, chatId);
        }

        /**
         * Sync form of forwardMessage.
         */
        @Override
        public MessageForwardResult forwardMessageSync(long messageId, long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessageSync(this.nativeRef, messageId, chatId);
        }

        /**
         * Gate, then both lists go to native code unchanged; the returned list holds
         * MessageForwardResult values.
         */
        @Override
        public ArrayList<MessageForwardResult> forwardMessages(ArrayList<Long> messages, ArrayList<Long> chatIds)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessages(this.nativeRef, messages, chatIds);
        }

        /**
         * Sync form of forwardMessages.
         */
        @Override
        public ArrayList<MessageForwardResult> forwardMessagesSync(ArrayList<Long> messages, ArrayList<Long> chatIds)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_forwardMessagesSync(this.nativeRef, messages, chatIds);
        }

        /**
         * No liveness gate; reads the limit straight from native code.
         */
        @Override
        public long getBigAvatarSizeLimit()
        {
            return native_getBigAvatarSizeLimit(this.nativeRef);
        }

        /**
         * Gate, then the big avatar bytes; no Sync variant exists.
         */
        @Override
        public ByteArrayResult getChatBigAvatarV2(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatBigAvatarV2(this.nativeRef, chatId);
        }

        /**
         * Gate, then the color id as an Int64Result.
         */
        @Override
        public Int64Result getChatColorId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatColorId(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatColorId.
         */
        @Override
        public Int64Result getChatColorIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatColorIdSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then a DateTimeResult for the creation date.
         */
        @Override
        public DateTimeResult getChatCreationDate(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatCreationDate(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatCreationDate.
         */
        @Override
        public DateTimeResult getChatCreationDateSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatCreationDateSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the draft text as a StringResult.
         */
        @Override
        public StringResult getChatDraft(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatDraft(this.nativeRef, chatId);
        }

        /**
         * Gate, then whether the draft has a reply id.
         */
        @Override
        public BoolResult getChatDraftHasReplyId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatDraftHasReplyId(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatDraftHasReplyId.
         */
        @Override
        public BoolResult getChatDraftHasReplyIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) { throw new RuntimeException("Core is dead or container is closed");}
            return native_getChatDraftHasReplyIdSync(this.nativeRef, chatId);
        }

        /**
         * Registers natively and queues the connection; the parameter is named listener but is
         * handled like every other delegate.
         */
        @Override
        public SignalConnection connect_myChatRoleChanged(myChatRoleChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_myChatRoleChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatAvatarV2Result(updateChatAvatarV2ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatAvatarV2Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_createGroupChatV3Result(createGroupChatV3ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_createGroupChatV3Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_createGroupChatV2Result(createGroupChatV2ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_createGroupChatV2Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_restoreBackupResult(restoreBackupResultSignalDelegate listener) {
            SignalConnection connection = native_connect_restoreBackupResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_restoreBackupProgress(restoreBackupProgressSignalDelegate listener) {
            SignalConnection connection = native_connect_restoreBackupProgress(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_sendBackupResult(sendBackupResultSignalDelegate listener) {
            SignalConnection connection = native_connect_sendBackupResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_sendBackupProgress(sendBackupProgressSignalDelegate listener) {
            SignalConnection connection = native_connect_sendBackupProgress(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_kickedFromChat(kickedFromChatSignalDelegate listener) {
            SignalConnection connection = native_connect_kickedFromChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_setChatAdmin(setChatAdminSignalDelegate listener) {
            SignalConnection connection = native_connect_setChatAdmin(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_setChatAdminResult(setChatAdminResultSignalDelegate listener) {
            SignalConnection connection = native_connect_setChatAdminResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_memberLeftChat(memberLeftChatSignalDelegate listener) {
            SignalConnection connection = native_connect_memberLeftChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_memberRemovedFromChat(memberRemovedFromChatSignalDelegate listener) {
            SignalConnection connection = native_connect_memberRemovedFromChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_removeMembersFromChat(removeMembersFromChatSignalDelegate listener) {
            SignalConnection connection = native_connect_removeMembersFromChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_memberJoined(memberJoinedSignalDelegate listener) {
            SignalConnection connection = native_connect_memberJoined(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_memberAddedToChat(memberAddedToChatSignalDelegate listener) {
            SignalConnection connection = native_connect_memberAddedToChat(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatAvatarResult(updateChatAvatarResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatAvatarResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatAvatar(updateChatAvatarSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatAvatar(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatName(updateChatNameSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatName(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatUnread(updateChatUnreadSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatUnread(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatNameAndAvatar(updateChatNameAndAvatarSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatNameAndAvatar(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatNameAndAvatarV2Result(updateChatNameAndAvatarV2ResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatNameAndAvatarV2Result(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_updateChatNameResult(updateChatNameResultSignalDelegate listener) {
            SignalConnection connection = native_connect_updateChatNameResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_deleteAndLeaveChatResult(deleteAndLeaveChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_deleteAndLeaveChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_leaveChatResult(leaveChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_leaveChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_deleteAndCloseChatResult(deleteAndCloseChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_deleteAndCloseChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_deleteChatResult(deleteChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_deleteChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_createGroupChatResult(createGroupChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_createGroupChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_openSingleChatResult(openSingleChatResultSignalDelegate listener) {
            SignalConnection connection = native_connect_openSingleChatResult(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_singleChatCreated(singleChatCreatedSignalDelegate listener) {
            SignalConnection connection = native_connect_singleChatCreated(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_groupChatCreated(groupChatCreatedSignalDelegate listener) {
            SignalConnection connection = native_connect_groupChatCreated(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_totalUnreadMessagesCountChanged(totalUnreadMessagesCountChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_totalUnreadMessagesCountChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_lastMessageChanged(lastMessageChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_lastMessageChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageAdded4(messageAdded4SignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded4(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageAdded3(messageAdded3SignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded3(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageEdited2(messageEdited2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageEdited2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messagesDeleted2(messagesDeleted2SignalDelegate listener) {
            SignalConnection connection = native_connect_messagesDeleted2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageAdded2(messageAdded2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageContentProgressChanged2(messageContentProgressChanged2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentProgressChanged2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageContentStateChanged2(messageContentStateChanged2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentStateChanged2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageDeliveryStatusChanged2(messageDeliveryStatusChanged2SignalDelegate listener) {
            SignalConnection connection = native_connect_messageDeliveryStatusChanged2(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageReplyContentChanged(messageReplyContentChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageReplyContentChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageChanged(messageChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageEdited(messageEditedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageEdited(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messagesDeleted(messagesDeletedSignalDelegate listener) {
            SignalConnection connection = native_connect_messagesDeleted(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageAdded(messageAddedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageAdded(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageContentProgressChanged(messageContentProgressChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentProgressChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageContentStateChanged(messageContentStateChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageContentStateChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }
        /**
         * Registers natively and queues the connection.
         */
        @Override
        public SignalConnection connect_messageDeliveryStatusChanged(messageDeliveryStatusChangedSignalDelegate listener) {
            SignalConnection connection = native_connect_messageDeliveryStatusChanged(this.nativeRef, listener);
            connections.add(connection);
            return connection;
        }

        /**
         * Gate, then the draft as a ChatDraftResult struct.
         */
        @Override
        public ChatDraftResult getChatDraftStruct(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftStruct(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatDraftStruct.
         */
        @Override
        public ChatDraftResult getChatDraftStructSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftStructSync(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatDraft.
         */
        @Override
        public StringResult getChatDraftSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the draft as a ChatDraftV2Result.
         */
        @Override
        public ChatDraftV2Result getChatDraftV2Struct(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftV2Struct(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatDraftV2Struct.
         */
        @Override
        public ChatDraftV2Result getChatDraftV2StructSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatDraftV2StructSync(this.nativeRef, chatId);
        }

        /**
         * No liveness gate here, unlike the neighbouring draft getters; the OptionalInt64Result
         * comes straight from native code.
         */
        @Override
        public OptionalInt64Result getChatFirstUnreadMessage(long chatId)
        {

            return native_getChatFirstUnreadMessage(this.nativeRef, chatId);
        }

        /**
         * Sync form, also without a liveness gate.
         */
        @Override
        public OptionalInt64Result getChatFirstUnreadMessageSync(long chatId)
        {

            return native_getChatFirstUnreadMessageSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the instant-view original URL.
         */
        @Override
        public StringResult getChatIVOriginalUrl(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVOriginalUrl(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatIVOriginalUrl.
         */
        @Override
        public StringResult getChatIVOriginalUrlSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVOriginalUrlSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the instant-view title.
         */
        @Override
        public StringResult getChatIVTitle(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVTitle(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatIVTitle.
         */
        @Override
        public StringResult getChatIVTitleSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIVTitleSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then forwards the long to native_getChatId, whose parameter is named messageId;
         * only the position matters.
         */
        @Override
        public Int64Result getChatId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatId(this.nativeRef, chatId);
        }

        /**
         * Gate, then the server-side id as an Int64Result.
         */
        @Override
        public Int64Result getChatIdOnServer(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIdOnServer(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatIdOnServer.
         */
        @Override
        public Int64Result getChatIdOnServerSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIdOnServerSync(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatId.
         */
        @Override
        public Int64Result getChatIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatIdSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the joined flag as a BoolResult.
         */
        @Override
        public BoolResult getChatJoined(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatJoined(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatJoined.
         */
        @Override
        public BoolResult getChatJoinedSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatJoinedSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the last message id.
         */
        @Override
        public Int64Result getChatLastMessageId(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatLastMessageId(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatLastMessageId.
         */
        @Override
        public Int64Result getChatLastMessageIdSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatLastMessageIdSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then member info; the second id is forwarded in the position the native method
         * calls contactId.
         */
        @Override
        public ChatMemberInfoResult getChatMemberInfo(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberInfo(this.nativeRef, chatId, userId);
        }

        /**
         * Sync form of getChatMemberInfo.
         */
        @Override
        public ChatMemberInfoResult getChatMemberInfoSync(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberInfoSync(this.nativeRef, chatId, userId);
        }

        /**
         * Gate, then the member's role.
         */
        @Override
        public ChatMemberRoleResult getChatMemberRoleInChat(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberRoleInChat(this.nativeRef, chatId, userId);
        }

        /**
         * Sync form of getChatMemberRoleInChat.
         */
        @Override
        public ChatMemberRoleResult getChatMemberRoleInChatSync(long chatId, long userId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMemberRoleInChatSync(this.nativeRef, chatId, userId);
        }

        /**
         * Gate, then the member ids as an Int64ListResult.
         */
        @Override
        public Int64ListResult getChatMembersList(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMembersList(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatMembersList.
         */
        @Override
        public Int64ListResult getChatMembersListSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMembersListSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the two ints go to native code in the order received. The abstract
         * declaration, this override and the native method each name them differently, so only
         * position links them.
         */
        @Override
        public MessagesIdsResult getChatMessagesIds(long chatId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIds(this.nativeRef, chatId, offset, limit);
        }

        /**
         * Same positional pass-through of the two ints as getChatMessagesIds, after the message
         * id.
         */
        @Override
        public MessagesIdsResult getChatMessagesIdsFromMessage(long chatId, long messageId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIdsFromMessage(this.nativeRef, chatId, messageId, offset, limit);
        }

        /**
         * Sync form; the same positional pass-through.
         */
        @Override
        public MessagesIdsResult getChatMessagesIdsFromMessageSync(long chatId, long messageId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIdsFromMessageSync(this.nativeRef, chatId, messageId, offset, limit);
        }

        /**
         * Sync form of getChatMessagesIds.
         */
        @Override
        public MessagesIdsResult getChatMessagesIdsSync(long chatId, int offset, int limit)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMessagesIdsSync(this.nativeRef, chatId, offset, limit);
        }

        /**
         * Gate, then the missed-calls count as an IntResult.
         */
        @Override
        public IntResult getChatMissedCallsCount(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMissedCallsCount(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatMissedCallsCount.
         */
        @Override
        public IntResult getChatMissedCallsCountSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMissedCallsCountSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the mute flag.
         */
        @Override
        public BoolResult getChatMuted(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMuted(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatMuted.
         */
        @Override
        public BoolResult getChatMutedSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatMutedSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the chat name.
         */
        @Override
        public StringResult getChatName(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatName(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatName.
         */
        @Override
        public StringResult getChatNameSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatNameSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the photo bytes.
         */
        @Override
        public ByteArrayResult getChatPhoto(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatPhoto(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatPhoto.
         */
        @Override
        public ByteArrayResult getChatPhotoSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatPhotoSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the referrer URL.
         */
        @Override
        public StringResult getChatReferrerUrl(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatReferrerUrl(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatReferrerUrl.
         */
        @Override
        public StringResult getChatReferrerUrlSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatReferrerUrlSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the small avatar bytes.
         */
        @Override
        public ByteArrayResult getChatSmallAvatarV2(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatSmallAvatarV2(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatSmallAvatarV2.
         */
        @Override
        public ByteArrayResult getChatSmallAvatarV2Sync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatSmallAvatarV2Sync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the chat type as a ChatTypeResult.
         */
        @Override
        public ChatTypeResult getChatType(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatType(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatType.
         */
        @Override
        public ChatTypeResult getChatTypeSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatTypeSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the ChatTypeResultV2 form.
         */
        @Override
        public ChatTypeResultV2 getChatTypeV2(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatTypeV2(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatTypeV2.
         */
        @Override
        public ChatTypeResultV2 getChatTypeV2Sync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatTypeV2Sync(this.nativeRef, chatId);
        }

        /**
         * Gate, then the unread count.
         */
        @Override
        public IntResult getChatUnreadMessageCount(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatUnreadMessageCount(this.nativeRef, chatId);
        }

        /**
         * Sync form of getChatUnreadMessageCount.
         */
        @Override
        public IntResult getChatUnreadMessageCountSync(long chatId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatUnreadMessageCountSync(this.nativeRef, chatId);
        }

        /**
         * Gate, then a bare ArrayList of ids with no error wrapper.
         */
        @Override
        public java.util.ArrayList<Long> getChatsList()
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsList(this.nativeRef);
        }

        /**
         * Gate, then the filter string is forwarded unchanged.
         */
        @Override
        public java.util.ArrayList<Long> getChatsListFiltered(String option)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFiltered(this.nativeRef, option);
        }

        /**
         * Gate, then both filter strings are forwarded in order.
         */
        @Override
        public java.util.ArrayList<Long> getChatsListFiltered2(String option1, String option2)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFiltered2(this.nativeRef, option1, option2);
        }

        /**
         * Sync form of getChatsListFiltered2.
         */
        @Override
        public java.util.ArrayList<Long> getChatsListFiltered2Sync(String option1, String option2)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFiltered2Sync(this.nativeRef, option1, option2);
        }

        /**
         * Sync form of getChatsListFiltered.
         */
        @Override
        public java.util.ArrayList<Long> getChatsListFilteredSync(String option)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListFilteredSync(this.nativeRef, option);
        }

        /**
         * Sync form of getChatsList.
         */
        @Override
        public java.util.ArrayList<Long> getChatsListSync()
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getChatsListSync(this.nativeRef);
        }

        /**
         * Gate, then the contact id carried by a contact message.
         */
        @Override
        public Int64Result getContactMessageContactId(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getContactMessageContactId(this.nativeRef, messageId);
        }

        /**
         * Sync form of getContactMessageContactId.
         */
        @Override
        public Int64Result getContactMessageContactIdSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getContactMessageContactIdSync(this.nativeRef, messageId);
        }

        /**
         * No liveness gate; returns the signed byte from native code unchanged.
         */
        @Override
        public byte getGroupChatsMaxUsers()
        {

            return native_getGroupChatsMaxUsers(this.nativeRef);
        }

        /**
         * No liveness gate; the ChatType enum goes to native code unchanged and an int comes back.
         */
        @Override
        public int getGroupChatsMaxUsersV2(com.taldanex.apigen.enums.ChatType chatType)
        {

            return native_getGroupChatsMaxUsersV2(this.nativeRef, chatType);
        }

        /**
         * Gate, then the owning chat id of a message.
         */
        @Override
        public Int64Result getMessageChatId(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageChatId(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageChatId.
         */
        @Override
        public Int64Result getMessageChatIdSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageChatIdSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the contact id tied to the message content.
         */
        @Override
        public Int64Result getMessageContactId(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContactId(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageContactId.
         */
        @Override
        public Int64Result getMessageContactIdSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContactIdSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the content file name.
         */
        @Override
        public StringResult getMessageContentFileName(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileName(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageContentFileName.
         */
        @Override
        public StringResult getMessageContentFileNameSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileNameSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the content file size as an Int64Result.
         */
        @Override
        public Int64Result getMessageContentFileSize(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileSize(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageContentFileSize.
         */
        @Override
        public Int64Result getMessageContentFileSizeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentFileSizeSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the content state; the fully qualified return type names the same struct as
         * the import.
         */
        @Override
        public com.taldanex.apigen.structs.MessageContentStateResult getMessageContentState(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentState(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageContentState.
         */
        @Override
        public com.taldanex.apigen.structs.MessageContentStateResult getMessageContentStateSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageContentStateSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the message data string.
         */
        @Override
        public StringResult getMessageData(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageData(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageData.
         */
        @Override
        public StringResult getMessageDataSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDataSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the send time.
         */
        @Override
        public DateTimeResult getMessageDateTime(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDateTime(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageDateTime.
         */
        @Override
        public DateTimeResult getMessageDateTimeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDateTimeSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the delivery status.
         */
        @Override
        public MessageDeliveryStatusResult getMessageDeliveryStatus(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDeliveryStatus(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageDeliveryStatus.
         */
        @Override
        public MessageDeliveryStatusResult getMessageDeliveryStatusSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDeliveryStatusSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the destruction time.
         */
        @Override
        public DateTimeResult getMessageDestructionDateTime(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDestructionDateTime(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageDestructionDateTime.
         */
        @Override
        public DateTimeResult getMessageDestructionDateTimeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageDestructionDateTimeSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the edit time.
         */
        @Override
        public DateTimeResult getMessageEditedDateTime(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedDateTime(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageEditedDateTime.
         */
        @Override
        public DateTimeResult getMessageEditedDateTimeSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedDateTimeSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the edited flag.
         */
        @Override
        public BoolResult getMessageEditedFlag(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedFlag(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageEditedFlag.
         */
        @Override
        public BoolResult getMessageEditedFlagSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageEditedFlagSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then file progress as an Int64Result.
         */
        @Override
        public Int64Result getMessageFileProgress(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageFileProgress(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageFileProgress.
         */
        @Override
        public Int64Result getMessageFileProgressSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageFileProgressSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the forwarded flag.
         */
        @Override
        public BoolResult getMessageForwardedFlag(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageForwardedFlag(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageForwardedFlag.
         */
        @Override
        public BoolResult getMessageForwardedFlagSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageForwardedFlagSync(this.nativeRef, messageId);
        }

        /**
         * Gate, then the MessageInfoResult.
         */
        @Override
        public MessageInfoResult getMessageInfo(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageInfo(this.nativeRef, messageId);
        }

        /**
         * Sync form of getMessageInfo.
         */
        @Override
        public MessageInfoResult getMessageInfoSync(long messageId)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }

            return native_getMessageInfoSync(this.nativeRef, messageId);
        }

		/**
		 * Gate, then the MIME type as raw bytes.
		 */
		@Override
		public ByteArrayResult getMessageMimeType(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeType(this.nativeRef, messageId);
		}

		/**
		 * Gate, then the MIME type as an enum result.
		 */
		@Override
		public MessageMimeTypeResult getMessageMimeTypeEnum(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeTypeEnum(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessageMimeTypeEnum.
		 */
		@Override
		public MessageMimeTypeResult getMessageMimeTypeEnumSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeTypeEnumSync(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessageMimeType.
		 */
		@Override
		public ByteArrayResult getMessageMimeTypeSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeTypeSync(this.nativeRef, messageId);
		}

		/**
		 * Gate, then preview info.
		 */
		@Override
		public MessagePreviewInfoResult getMessagePreviewInfo(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessagePreviewInfo(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessagePreviewInfo.
		 */
		@Override
		public MessagePreviewInfoResult getMessagePreviewInfoSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessagePreviewInfoSync(this.nativeRef, messageId);
		}

		/**
		 * Gate, then the reply id.
		 */
		@Override
		public Int64Result getMessageReplyId(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageReplyId(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessageReplyId.
		 */
		@Override
		public Int64Result getMessageReplyIdSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageReplyIdSync(this.nativeRef, messageId);
		}

		/**
		 * Gate, then the text.
		 */
		@Override
		public StringResult getMessageText(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageText(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessageText.
		 */
		@Override
		public StringResult getMessageTextSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageTextSync(this.nativeRef, messageId);
		}

		/**
		 * Gate, then thumbnail bytes.
		 */
		@Override
		public ByteArrayResult getMessageThumbnail(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageThumbnail(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessageThumbnail.
		 */
		@Override
		public ByteArrayResult getMessageThumbnailSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageThumbnailSync(this.nativeRef, messageId);
		}

		/**
		 * Gate, then the message type.
		 */
		@Override
		public MessageTypeResult getMessageType(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageType(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getMessageType.
		 */
		@Override
		public MessageTypeResult getMessageTypeSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageTypeSync(this.nativeRef, messageId);
		}

		/**
		 * No liveness gate; invoice info comes straight from native code.
		 */
		@Override
		public InvoiceInfoResult getPaymentInvoiceInfo(long messageId)
		{
			return native_getPaymentInvoiceInfo(this.nativeRef, messageId);
		}

		/**
		 * Sync form, also without a gate.
		 */
		@Override
		public InvoiceInfoResult getPaymentInvoiceInfoSync(long messageId)
		{
			return native_getPaymentInvoiceInfoSync(this.nativeRef, messageId);
		}

		/**
		 * No liveness gate; transaction info comes straight from native code.
		 */
		@Override
		public TransactionInfoResult getPaymentTransactionInfo(long messageId)
		{
			return native_getPaymentTransactionInfo(this.nativeRef, messageId);
		}

		/**
		 * Sync form, also without a gate.
		 */
		@Override
		public TransactionInfoResult getPaymentTransactionInfoSync(long messageId)
		{
			return native_getPaymentTransactionInfoSync(this.nativeRef, messageId);
		}

		/**
		 * Gate, then the long goes to native code in the position the native method calls chatId.
		 */
		@Override
		public Int64Result getReferrerChatIdForCommentsChat(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerChatIdForCommentsChat(this.nativeRef, chatId);
		}

		/**
		 * Sync form of getReferrerChatIdForCommentsChat.
		 */
		@Override
		public Int64Result getReferrerChatIdForCommentsChatSync(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerChatIdForCommentsChatSync(this.nativeRef, chatId);
		}

		/**
		 * Gate, then the referrer string for a message.
		 */
		@Override
		public StringResult getReferrerToMessage(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerToMessage(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getReferrerToMessage.
		 */
		@Override
		public StringResult getReferrerToMessageSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerToMessageSync(this.nativeRef, messageId);
		}

		/**
		 * No liveness gate; a signed byte limit.
		 */
		@Override
		public byte getRemoveChatMessagesMax()
		{
			return native_getRemoveChatMessagesMax(this.nativeRef);
		}

		/**
		 * No liveness gate; a signed byte limit.
		 */
		@Override
		public byte getSendChatAttachCountMax()
		{
			return native_getSendChatAttachCountMax(this.nativeRef);
		}

		/**
		 * No liveness gate; a long limit.
		 */
		@Override
		public long getSendChatAttachSizeMax()
		{
			return native_getSendChatAttachSizeMax(this.nativeRef);
		}

		/**
		 * Gate, then the service message type.
		 */
		@Override
		public ServiceMessageTypeResult getServiceMessageTypeEnum(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getServiceMessageTypeEnum(this.nativeRef, messageId);
		}

		/**
		 * Sync form of getServiceMessageTypeEnum.
		 */
		@Override
		public ServiceMessageTypeResult getServiceMessageTypeEnumSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getServiceMessageTypeEnumSync(this.nativeRef, messageId);
		}

		/**
		 * No liveness gate; a long limit.
		 */
		@Override
		public long getSmallAvatarSizeLimit()
		{
			return native_getSmallAvatarSizeLimit(this.nativeRef);
		}

		/**
		 * Gate, then a bare int total.
		 */
		@Override
		public int getTotalUnreadMessagesCount()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getTotalUnreadMessagesCount(this.nativeRef);
		}

		/**
		 * Sync form of getTotalUnreadMessagesCount.
		 */
		@Override
		public int getTotalUnreadMessagesCountSync()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getTotalUnreadMessagesCountSync(this.nativeRef);
		}

		/**
		 * Gate, then a bare boolean.
		 */
		@Override
		public boolean isChatPrivate(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isChatPrivate(this.nativeRef, chatId);
		}

		/**
		 * Sync form of isChatPrivate.
		 */
		@Override
		public boolean isChatPrivateSync(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isChatPrivateSync(this.nativeRef, chatId);
		}

		/**
		 * No liveness gate and no Sync twin; returns a BoolResult from native code.
		 */
		@Override
		public BoolResult isChatSmallAvatarEmpty(long chatId)
		{
			return native_isChatSmallAvatarEmpty(this.nativeRef, chatId);
		}

		/**
		 * Gate, then a BoolResult.
		 */
		@Override
		public BoolResult isSingleChatWithUnknownContact(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isSingleChatWithUnknownContact(this.nativeRef, chatId);
		}

		/**
		 * Sync form of isSingleChatWithUnknownContact.
		 */
		@Override
		public BoolResult isSingleChatWithUnknownContactSync(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isSingleChatWithUnknownContactSync(this.nativeRef, chatId);
		}

		/**
		 * Gate, then the id list and callback go to native code; the callback is not wrapped or
		 * tracked here.
		 */
		@Override
		public void removeChatMessages(long chatId, ArrayList<Long> messageIdsToRemove, RemoveChatMessagesResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_removeChatMessages(this.nativeRef, chatId, messageIdsToRemove, callback);
		}

		/**
		 * Gate, then three values forwarded positionally; the third is called replyMsgGuid here
		 * and text in the abstract declaration.
		 */
		@Override
		public void replyWithChatImageMessage(long chatId, String filePath, String replyMsgGuid)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatImageMessage(this.nativeRef, chatId, filePath, replyMsgGuid);
		}

		/**
		 * Gate, then the chat id and text forwarded.
		 */
		@Override
		public void replyWithChatMessage(long chatId, String replyText)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatMessage(this.nativeRef, chatId, replyText);
		}

		/**
		 * Gate, then three values forwarded positionally.
		 */
		@Override
		public void replyWithChatMessageWithFile(long chatId, String filePath, String replyMsgGuid)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatMessageWithFile(this.nativeRef, chatId, filePath, replyMsgGuid);
		}

		/**
		 * Gate, then the sticker string forwarded.
		 */
		@Override
		public void replyWithChatSticker(long chatId, String stickerId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatSticker(this.nativeRef, chatId, stickerId);
		}

		/**
		 * Gate, then three values forwarded positionally.
		 */
		@Override
		public void replyWithChatVoiceMessage(long chatId, String filePath, String replyMsgGuid)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatVoiceMessage(this.nativeRef, chatId, filePath, replyMsgGuid);
		}

		/**
		 * Gate, then the id list forwarded without a delegate.
		 */
		@Override
		public void requestAddMembersToChat(long chatId, ArrayList<Long> membersToInvite)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestAddMembersToChat(this.nativeRef, chatId, membersToInvite);
		}

		/**
		 * Gate, then the described member list forwarded.
		 */
		@Override
		public void requestAddMembersToChatV2(long chatId, ArrayList<ContactIdWithDescription> membersToInvite)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestAddMembersToChatV2(this.nativeRef, chatId, membersToInvite);
		}

		/**
		 * Gate, then the list and ChatMembersResultDelegate forwarded.
		 */
		@Override
		public void requestAddMembersToChatV3(long chatId, ArrayList<ContactIdWithDescription> membersToInvite, ChatMembersResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestAddMembersToChatV3(this.nativeRef, chatId, membersToInvite, callback);
		}

		/**
		 * Gate, then the URL and callback forwarded.
		 */
		@Override
		public void requestChatByUrl(String url, ChatByUrlResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatByUrl(this.nativeRef, url, callback);
		}

		/**
		 * Gate, then the URL and callback forwarded.
		 */
		@Override
		public void requestChatByUrlCommentsCount(String url, ChatByUrlCommentsCountResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatByUrlCommentsCount(this.nativeRef, url, callback);
		}

		/**
		 * Gate, then the URL and callback forwarded.
		 */
		@Override
		public void requestChatCommentsInfoByUrl(String url, ChatCommentsInfoByUrlResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatCommentsInfoByUrl(this.nativeRef, url, callback);
		}

		/**
		 * Gate, then only the chat id is forwarded.
		 */
		@Override
		public void requestChatFirstUnreadMessage(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatFirstUnreadMessage(this.nativeRef, chatId);
		}

		/**
		 * Gate, then the chat id and callback forwarded.
		 */
		@Override
		public void requestChatJoinUrl(long chatId, ChatJoinUrlResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatJoinUrl(this.nativeRef, chatId, callback);
		}

		/**
		 * Gate, then the five values and the callback go to native code in the order received,
		 * whatever each layer calls them.
		 */
		@Override
		public void requestChatMessagesFromMessageV4(long chatId, long requestId, long fromMessageId, int headLimit, int tailLimit, ChatMessagesResultDelegateV4 callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatMessagesFromMessageV4(this.nativeRef, chatId, requestId, fromMessageId, headLimit, tailLimit, callback);
		}

		/**
		 * Gate, then only the chat id.
		 */
		@Override
		public void requestChatSendingMessages(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatSendingMessages(this.nativeRef, chatId);
		}

		/**
		 * Gate, then the chat id and callback.
		 */
		@Override
		public void requestChatSendingMessagesV2(long chatId, ChatSendingMessagesResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatSendingMessagesV2(this.nativeRef, chatId, callback);
		}

		/**
		 * Gate, then only the chat id.
		 */
		@Override
		public void requestCloseChat(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestCloseChat(this.nativeRef, chatId);
		}

		/**
		 * Gate, then members, title and both byte arrays forwarded positionally; the long from
		 * native code is returned.
		 */
		@Override
		public long requestCreateChannelWithAvatar(ArrayList<Long> members, String titile, byte[] avatar, byte[] avatarPreview)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateChannelWithAvatar(this.nativeRef, members, titile, avatar, avatarPreview);
		}

		/**
		 * Sync form of requestCreateChannelWithAvatar.
		 */
		@Override
		public long requestCreateChannelWithAvatarSync(ArrayList<Long> members, String titile, byte[] avatar, byte[] avatarPreview)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateChannelWithAvatarSync(this.nativeRef, members, titile, avatar, avatarPreview);
		}

		/**
		 * Gate, then ids and title; returns the native long.
		 */
		@Override
		public long requestCreateGroupChatV2(ArrayList<Long> members, String title)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV2(this.nativeRef, members, title);
		}

		/**
		 * Sync form of requestCreateGroupChatV2.
		 */
		@Override
		public long requestCreateGroupChatV2Sync(ArrayList<Long> members, String title)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV2Sync(this.nativeRef, members, title);
		}

		/**
		 * Gate, then ids, title and ChatTypeProperties.
		 */
		@Override
		public long requestCreateGroupChatV3(ArrayList<Long> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV3(this.nativeRef, members, title, props);
		}

		/**
		 * Sync form of requestCreateGroupChatV3.
		 */
		@Override
		public long requestCreateGroupChatV3Sync(ArrayList<Long> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV3Sync(this.nativeRef, members, title, props);
		}

		/**
		 * Gate, then described members, title and ChatTypeProperties.
		 */
		@Override
		public long requestCreateGroupChatV4(ArrayList<ContactIdWithDescription> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV4(this.nativeRef, members, title, props);
		}

		/**
		 * Sync form of requestCreateGroupChatV4.
		 */
		@Override
		public long requestCreateGroupChatV4Sync(ArrayList<ContactIdWithDescription> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV4Sync(this.nativeRef, members, title, props);
		}

		/**
		 * Gate, then described members, title and ChatProperties.
		 */
		@Override
		public long requestCreateGroupChatV5(ArrayList<ContactIdWithDescription> members, String title, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV5(this.nativeRef, members, title, props);
		}

		/**
		 * Sync form of requestCreateGroupChatV5.
		 */
		@Override
		public long requestCreateGroupChatV5Sync(ArrayList<ContactIdWithDescription> members, String title, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV5Sync(this.nativeRef, members, title, props);
		}

		/**
		 * Gate, then ids, title and two byte arrays.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV2(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV2(this.nativeRef, members, title, avatarData, avatarPreviewData);
		}

		/**
		 * Sync form of requestCreateGroupChatWithAvatarV2.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV2Sync(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV2Sync(this.nativeRef, members, title, avatarData, avatarPreviewData);
		}

		/**
		 * Gate, then ids, title, two byte arrays and ChatTypeProperties.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV3(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV3(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		/**
		 * Sync form of requestCreateGroupChatWithAvatarV3.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV3Sync(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV3Sync(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		/**
		 * Gate, then described members, title, byte arrays and ChatTypeProperties.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV4(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV4(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		/**
		 * Sync form of requestCreateGroupChatWithAvatarV4.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV4Sync(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV4Sync(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		/**
		 * Gate, then described members, title, byte arrays and ChatProperties.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV5(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV5(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		/**
		 * Sync form of requestCreateGroupChatWithAvatarV5.
		 */
		@Override
		public long requestCreateGroupChatWithAvatarV5Sync(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV5Sync(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

        /**
         * Gate, then the four values forwarded positionally; the native long is returned
         * unchanged.
         */
        @Override
        public long requestCreateUnencryptedChannel(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedChannel(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        /**
         * Sync form of requestCreateUnencryptedChannel.
         */
        @Override
        public long requestCreateUnencryptedChannelSync(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedChannelSync(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        /**
         * Gate, then the same positional forwarding as the unencrypted channel call.
         */
        @Override
        public long requestCreateUnencryptedFreeToJoinGroupChat(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedFreeToJoinGroupChat(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        /**
         * Sync form of requestCreateUnencryptedFreeToJoinGroupChat.
         */
        @Override
        public long requestCreateUnencryptedFreeToJoinGroupChatSync(ArrayList<Long> userIds, String name, byte[] avatar, byte[] avatarThumb) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            long __r = native_requestCreateUnencryptedFreeToJoinGroupChatSync(this.nativeRef, userIds, name, avatar, avatarThumb);
            return __r;
        }
 
        /**
         * Gate, then only the id.
         */
        @Override
        public void requestDeleteAndCloseChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestDeleteAndCloseChat(this.nativeRef, id);
        }
 
        /**
         * Gate, then only the id.
         */
        @Override
        public void requestDeleteAndLeaveChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestDeleteAndLeaveChat(this.nativeRef, id);
        }
 
        /**
         * Gate, then only the id.
         */
        @Override
        public void requestDeleteChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestDeleteChat(this.nativeRef, id);
        }
 
        /**
         * Gate, then only the id.
         */
        @Override
        public void requestLeaveChat(long id) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestLeaveChat(this.nativeRef, id);
        }
 
        /**
         * Gate, then chat id, contact id and flag forwarded.
         */
        @Override
        public void requestSetChatAdmin(long chatId, long userId, boolean isAdmin) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestSetChatAdmin(this.nativeRef, chatId, userId, isAdmin);
        }
 
        /**
         * Gate, then the id list without a delegate.
         */
        @Override
        public void requestRemoveMembersFromChat(long id, ArrayList<Long> userIds) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestRemoveMembersFromChat(this.nativeRef, id, userIds);
        }
 
        /**
         * Gate, then the id list and the ChatMembersResultDelegate, here named catchError.
         */
        @Override
        public void requestRemoveMembersFromChatV2(long id, ArrayList<Long> userIds, ChatMembersResultDelegate catchError) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestRemoveMembersFromChatV2(this.nativeRef, id, userIds, catchError);
        }
 
        /**
         * Gate, then the contact id and callback.
         */
        @Override
        public void requestOpenSingleChatV2(long contactId, OpenSingleChatResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestOpenSingleChatV2(this.nativeRef, contactId, delegate);
        }
 
        /**
         * No liveness gate; returns the native long unchanged.
         */
        @Override
        public long requestOpenSingleChat(long contactId) 
        {
            long __r = native_requestOpenSingleChat(this.nativeRef, contactId);
            return __r;
        }
 
        /**
         * Sync form, also without a gate.
         */
        @Override
        public long requestOpenSingleChatSync(long contactId) 
        {
            long __r = native_requestOpenSingleChatSync(this.nativeRef, contactId);
            return __r;
        }
 
        /**
         * Gate, then the string and two longs forwarded positionally with the delegate; the three
         * layers name the longs differently.
         */
        @Override
        public void requestSearchChatMessages(long chatId, String filter, long fromMessageId, long limit, SearchChatMessagesDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestSearchChatMessages(this.nativeRef, chatId, filter, fromMessageId, limit, delegate);
        }
 
        /**
         * Gate, then a native call with only the handle.
         */
        @Override
        public void requestSendBackup() 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestSendBackup(this.nativeRef);
        }
 
        /**
         * Gate, then the backup id forwarded.
         */
        @Override
        public void requestRestoreBackup(long backupId) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestRestoreBackup(this.nativeRef, backupId);
        }
 
        /**
         * Gate, then the chat id and callback.
         */
        @Override
        public void requestJoinChatByChatId(long chatId, JoinChatByChatIdResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestJoinChatByChatId(this.nativeRef, chatId, delegate);
        }
 
        /**
         * Gate, then two strings, a boolean and the callback, forwarded positionally.
         */
        @Override
        public void requestGetChatByParentUrl(String url, String secret, boolean isHot, GetChatByParentUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestGetChatByParentUrl(this.nativeRef, url, secret, isHot, delegate);
        }
 
        /**
         * Gate, then the same positional shape as requestGetChatByParentUrl.
         */
        @Override
        public void requestGetChatByJoinUrl(String url, String secret, boolean isHot, GetChatByJoinUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestGetChatByJoinUrl(this.nativeRef, url, secret, isHot, delegate);
        }
 
        /**
         * Gate, then the message id and callback.
         */
        @Override
        public void requestMessagePreviewImage(long messageId, MessagePreviewImageResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestMessagePreviewImage(this.nativeRef, messageId, delegate);
        }
 
        /**
         * Gate, then the message id and callback.
         */
        @Override
        public void requestIVForMessage(long messageId, IVForMessageResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestIVForMessage(this.nativeRef, messageId, delegate);
        }
 
        /**
         * Gate, then the chat id and callback.
         */
        @Override
        public void requestIVForCommentsChat(long chatId, IVForCommentsChatResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestIVForCommentsChat(this.nativeRef, chatId, delegate);
        }
 
        /**
         * Gate, then the message id and callback.
         */
        @Override
        public void requestProcessUrlForMessage(long messageId, ProcessUrlForMessageResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestProcessUrlForMessage(this.nativeRef, messageId, delegate);
        }
 
        /**
         * Gate, then the URL and callback.
         */
        @Override
        public void requestIVForUrl(String serverUrl, IVForUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestIVForUrl(this.nativeRef, serverUrl, delegate);
        }
 
        /**
         * Gate, then the URL and callback.
         */
        @Override
        public void requestProcessUrl(String serverUrl, ProcessUrlResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestProcessUrl(this.nativeRef, serverUrl, delegate);
        }
 
        /**
         * Gate, then the message id and callback.
         */
        @Override
        public void requestMessageMiniBubbleInfo(long messageId, MessageMiniBubbleInfoResultDelegate delegate) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestMessageMiniBubbleInfo(this.nativeRef, messageId, delegate);
        }
 
        /**
         * Gate, then the chat id and new name.
         */
        @Override
        public void requestUpdateChatName(long chatId, String name) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestUpdateChatName(this.nativeRef, chatId, name);
        }
 
        /**
         * Gate, then the chat id and two byte arrays.
         */
        @Override
        public void requestUpdateChatAvatarV2(long chatId, byte[] avatar, byte[] thumbAvatar) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestUpdateChatAvatarV2(this.nativeRef, chatId, avatar, thumbAvatar);
        }
 
        /**
         * Gate, then the name and two byte arrays.
         */
        @Override
        public void requestUpdateChatNameAndAvatarV2(long chatId, String name, byte[] avatar, byte[] thumbAvatar) 
        {
            if (!ApiManager.areCoreAlive())
                throw new RuntimeException("Core is dead or container is closed");
            native_requestUpdateChatNameAndAvatarV2(this.nativeRef, chatId, name, avatar, thumbAvatar);
        }
 
         /**
          * Returns the subject created in the constructor, typed as Observable; each call yields
          * the same instance.
          */
         @Override
         public Observable< RX_deleteChatResult > rx_deleteChatResult() {
            return this.rx_deleteChatResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_deleteAndCloseChatResult > rx_deleteAndCloseChatResult() {
            return this.rx_deleteAndCloseChatResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_deleteAndLeaveChatResult > rx_deleteAndLeaveChatResult() {
            return this.rx_deleteAndLeaveChatResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_leaveChatResult > rx_leaveChatResult() {
            return this.rx_leaveChatResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_memberJoined > rx_memberJoined() {
            return this.rx_memberJoined_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_kickedFromChat > rx_kickedFromChat() {
            return this.rx_kickedFromChat_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_memberLeftChat > rx_memberLeftChat() {
            return this.rx_memberLeftChat_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_memberAddedToChat > rx_memberAddedToChat() {
            return this.rx_memberAddedToChat_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_memberRemovedFromChat > rx_memberRemovedFromChat() {
            return this.rx_memberRemovedFromChat_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_removeMembersFromChat > rx_removeMembersFromChat() {
            return this.rx_removeMembersFromChat_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_addMembersToChat > rx_addMembersToChat() {
            return this.rx_addMembersToChat_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_openSingleChatResult > rx_openSingleChatResult() {
            return this.rx_openSingleChatResult_subject;
         }

         /**
          * Same subject on every call; late subscribers miss earlier progress values.
          */
         @Override
         public Observable< RX_restoreBackupProgress> rx_restoreBackupProgress() {
            return this.rx_restoreBackupProgress_subject;
        }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_lastMessageChanged > rx_lastMessageChanged() {
            return this.rx_lastMessageChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_myChatRoleChanged > rx_myChatRoleChanged() {
            return this.rx_myChatRoleChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_createGroupChatResult > rx_createGroupChatResult() {
            return this.rx_createGroupChatResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_createGroupChatV2Result > rx_createGroupChatV2Result() {
            return this.rx_createGroupChatV2Result_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_createGroupChatV3Result > rx_createGroupChatV3Result() {
            return this.rx_createGroupChatV3Result_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_groupChatCreated > rx_groupChatCreated() {
            return this.rx_groupChatCreated_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageAdded > rx_messageAdded() {
            return this.rx_messageAdded_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageEdited > rx_messageEdited() {
            return this.rx_messageEdited_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messagesDeleted > rx_messagesDeleted() {
            return this.rx_messagesDeleted_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageDeliveryStatusChanged > rx_messageDeliveryStatusChanged() {
            return this.rx_messageDeliveryStatusChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageContentStateChanged > rx_messageContentStateChanged() {
            return this.rx_messageContentStateChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageContentProgressChanged > rx_messageContentProgressChanged() {
            return this.rx_messageContentProgressChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageReplyContentChanged > rx_messageReplyContentChanged() {
            return this.rx_messageReplyContentChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messagesDeleted2 > rx_messagesDeleted2() {
            return this.rx_messagesDeleted2_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageAdded2 > rx_messageAdded2() {
            return this.rx_messageAdded2_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageAdded3 > rx_messageAdded3() {
            return this.rx_messageAdded3_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageAdded4 > rx_messageAdded4() {
            return this.rx_messageAdded4_subject;
        }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageEdited2 > rx_messageEdited2() {
            return this.rx_messageEdited2_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageChanged > rx_messageChanged() {
            return this.rx_messageChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageContentStateChanged2 > rx_messageContentStateChanged2() {
            return this.rx_messageContentStateChanged2_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageContentProgressChanged2 > rx_messageContentProgressChanged2() {
            return this.rx_messageContentProgressChanged2_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_messageDeliveryStatusChanged2 > rx_messageDeliveryStatusChanged2() {
            return this.rx_messageDeliveryStatusChanged2_subject;
        }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_closeChatResult > rx_closeChatResult() {
            return this.rx_closeChatResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatScreenshotTakenResult > rx_chatScreenshotTakenResult() {
            return this.rx_chatScreenshotTakenResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatActivityStatusChanged > rx_chatActivityStatusChanged() {
            return this.rx_chatActivityStatusChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatFirstUnreadMessageResult > rx_chatFirstUnreadMessageResult() {
            return this.rx_chatFirstUnreadMessageResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatSendingMessagesResult > rx_chatSendingMessagesResult() {
            return this.rx_chatSendingMessagesResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatMessagesFromMessageResult > rx_chatMessagesFromMessageResult() {
            return this.rx_chatMessagesFromMessageResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatMessagesResult > rx_chatMessagesResult() {
            return this.rx_chatMessagesResult_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatDraftChanged > rx_chatDraftChanged() {
            return this.rx_chatDraftChanged_subject;
         }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatMembersUpdated > rx_chatMembersUpdated() {
            return this.rx_chatMembersUpdated_subject;
        }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatClosed > rx_chatClosed() { return this.rx_chatClosed_subject;  }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatClosedAndDeleted > rx_chatClosedAndDeleted() { return this.rx_chatClosedAndDeleted_subject;  }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatMuteChanged > rx_chatMuteChanged() { return this.rx_chatMuteChanged_subject;  }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatLastMessageStatusChanged> rx_chatLastMessageStatusChanged() { return this.rx_chatLastMessageStatusChanged_subject;  }
         /**
          * Same subject on every call.
          */
         @Override
         public Observable< RX_chatDeletedOnOtherDevice > rx_chatDeletedOnOtherDevice() { return this.rx_chatDeletedOnOtherDevice_subject; }

        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_restoreBackupResult> rx_restoreBackupResult() {
            return rx_restoreBackupResult_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_sendBackupProgress> rx_sendBackupProgress() {
            return rx_sendBackupProgress_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_sendBackupResult> rx_sendBackupResult() {
            return rx_sendBackupResult_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_setChatAdmin> rx_setChatAdmin() {
            return rx_setChatAdmin_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_setChatAdminResult> rx_setChatAdminResult() {
            return rx_setChatAdminResult_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_singleChatCreated> rx_singleChatCreated() {
            return rx_singleChatCreated_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_totalUnreadMessagesCountChanged> rx_totalUnreadMessagesCountChanged() {
            return rx_totalUnreadMessagesCountChanged_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatAvatar> rx_updateChatAvatar() {
            return rx_updateChatAvatar_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatAvatarResult> rx_updateChatAvatarResult() {
            return rx_updateChatAvatarResult_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatAvatarV2Result> rx_updateChatAvatarV2Result() {
            return rx_updateChatAvatarV2Result_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatName> rx_updateChatName() {
            return rx_updateChatName_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatNameAndAvatar> rx_updateChatNameAndAvatar() {
            return rx_updateChatNameAndAvatar_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatNameAndAvatarV2Result> rx_updateChatNameAndAvatarV2Result() {
            return rx_updateChatNameAndAvatarV2Result_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatNameResult> rx_updateChatNameResult() {
            return rx_updateChatNameResult_subject;
        }
        
        /**
         * Same subject on every call.
         */
        @Override
        public Observable<RX_updateChatUnread> rx_updateChatUnread() {
            return rx_updateChatUnread_subject;
        }

        /**
         * Gate, then the message id and read flag forwarded.
         */
        @Override
        public void setMessageReadStatus(long message_id, boolean is_read)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_setMessageReadStatus(this.nativeRef, message_id, is_read);
        }

        /**
         * Gate, then the chat id and text.
         */
        @Override
        public void sendChatMessage(long chat_id, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatMessage(this.nativeRef, chat_id, message);
        }

        /**
         * Gate, then the chat id and sticker string.
         */
        @Override
        public void sendChatSticker(long chat_id, String sticker)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatSticker(this.nativeRef, chat_id, sticker);
        }

        /**
         * Gate, then two strings forwarded positionally.
         */
        @Override
        public void sendChatMessageWithFile(long chat_id, String path, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatMessageWithFile(this.nativeRef, chat_id, path, message);
        }

        /**
         * Gate, then two strings forwarded positionally.
         */
        @Override
        public void sendChatVoiceMessage(long chat_id, String filePath, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatVoiceMessage(this.nativeRef, chat_id, filePath, message);
        }

        /**
         * Gate, then chat and contact ids.
         */
        @Override
        public void sendChatContactMessage(long chat_id, long contact_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatContactMessage(this.nativeRef, chat_id, contact_id);
        }

        /**
         * Gate, then two strings forwarded positionally.
         */
        @Override
        public void sendChatImageMessage(long chat_id, String filePath, String message)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatImageMessage(this.nativeRef, chat_id, filePath, message);
        }

        /**
         * Gate, then the message id.
         */
        @Override
        public void startContentDownloading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_startContentDownloading(this.nativeRef, message_id);
        }

        /**
         * Gate, then the message id.
         */
        @Override
        public void stopContentDownloading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_stopContentDownloading(this.nativeRef, message_id);
        }

        /**
         * Gate, then the message id.
         */
        @Override
        public void startContentUploading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_startContentUploading(this.nativeRef, message_id);
        }

        /**
         * Gate, then the message id.
         */
        @Override
        public void stopContentUploading(long message_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_stopContentUploading(this.nativeRef, message_id);
        }

        /**
         * Gate, then the ChatActivity value forwarded unchanged.
         */
        @Override
        public void sendChatActivityStatus(long chat_id, ChatActivity status)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatActivityStatus(this.nativeRef, chat_id, status);
        }

        /**
         * Gate, then only the chat id.
         */
        @Override
        public void sendChatScreenshotTaken(long chat_id)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            native_sendChatScreenshotTaken(this.nativeRef, chat_id);
        }

        /**
         * No liveness gate; returns the native boolean unchanged.
         */
        @Override
        public boolean setChatMuted(long id, boolean muted)
        {
            return native_setChatMuted(this.nativeRef, id, muted);
        }

        /**
         * Sync form, also without a gate.
         */
        @Override
        public boolean setChatMutedSync(long id, boolean muted)
        {
            return native_setChatMutedSync(this.nativeRef, id, muted);
        }

        /**
         * Gate, then the plain-text draft.
         */
        @Override
        public boolean updateChatDraft(long chat_id, String text)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraft(this.nativeRef, chat_id, text);
        }

        /**
         * Sync form of updateChatDraft.
         */
        @Override
        public boolean updateChatDraftSync(long chat_id, String text)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftSync(this.nativeRef, chat_id, text);
        }

        /**
         * Gate, then the ChatDraft struct.
         */
        @Override
        public boolean updateChatDraftStruct(long chat_id, ChatDraft draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftStruct(this.nativeRef, chat_id, draft);
        }

        /**
         * Sync form of updateChatDraftStruct.
         */
        @Override
        public boolean updateChatDraftStructSync(long chat_id, ChatDraft draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftStructSync(this.nativeRef, chat_id, draft);
        }

        /**
         * Gate, then the ChatDraftV2 struct.
         */
        @Override
        public boolean updateChatDraftV2Struct(long chat_id, ChatDraftV2 draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftV2Struct(this.nativeRef, chat_id, draft);
        }

        /**
         * Sync form of updateChatDraftV2Struct.
         */
        @Override
        public boolean updateChatDraftV2StructSync(long chat_id, ChatDraftV2 draft)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatDraftV2StructSync(this.nativeRef, chat_id, draft);
        }

        /**
         * Gate, then the int count.
         */
        @Override
        public boolean updateChatMissedCallsCount(long chat_id, int missed)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatMissedCallsCount(this.nativeRef, chat_id, missed);
        }

        /**
         * Sync form of updateChatMissedCallsCount.
         */
        @Override
        public boolean updateChatMissedCallsCountSync(long chat_id, int missed)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatMissedCallsCountSync(this.nativeRef, chat_id, missed);
        }

        /**
         * Gate, then the display name.
         */
        @Override
        public boolean updateChatSenderDisplayName(long chat_id, String display_name)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatSenderDisplayName(this.nativeRef, chat_id, display_name);
        }

        /**
         * Sync form of updateChatSenderDisplayName.
         */
        @Override
        public boolean updateChatSenderDisplayNameSync(long chat_id, String display_name)
        {
            if (!ApiManager.areCoreAlive()) {
                throw new RuntimeException("Core is dead or container is closed");
            }
            return native_updateChatSenderDisplayNameSync(this.nativeRef, chat_id, display_name);
        }


        /**
         * JNI entry point that releases the native peer; called only from destroy, and at most
         * once there. The native symbol for each method here is derived from the package, class
         * and method name, so renaming any of these methods breaks the binding.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Every native method takes the handle as its first argument; the parameter names here
         * need not match those of the Java callers.
         */
        private native boolean native_clearChatDraft(long nativeRef, long chat_id);

        private native boolean native_clearChatDraftSync(long nativeRef, long chat_id);

        private native boolean native_clearChatDraftReplyId(long nativeRef, long chat_id);

        private native boolean native_clearChatDraftReplyIdSync(long nativeRef, long chat_id);

        private native boolean native_clearChatMessages(long nativeRef, long chat_id);

        private native boolean native_clearChatMessagesSync(long nativeRef, long chat_id);

        private native boolean native_clearChatUnreadMessageCount(long nativeRef, long chat_id);

        private native boolean native_clearChatUnreadMessageCountSync(long nativeRef, long chat_id);

        /**
         * The four trailing values arrive in the order addNewPaymentInvoice receives them; these
         * parameter names are local to this declaration.
         */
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

        /**
         * Each native_connect_ method receives the delegate object itself and returns the
         * SignalConnection the connect_ overrides queue.
         */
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
        /**
         * Same pattern: handle, delegate, returned connection.
         */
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

        /**
         * Returns the long that requestCreateGroupChatV2 hands back unchanged.
         */
        private native long native_requestCreateGroupChatV2(long nativeRef, ArrayList<Long> contactIds, String name);

        private native long native_requestCreateGroupChatV3(long nativeRef, ArrayList<Long> contactIds, String name,
                                                            ChatTypeProperties properties);

        private native long native_requestCreateGroupChatWithAvatarV2(long nativeRef, ArrayList<Long> contactIds,
                                                                      String name, byte[] avatar, byte[] avatarMime);

        private native long native_requestCreateGroupChatWithAvatarV3(long nativeRef, ArrayList<Long> contactIds, String name,
                                                                      byte[] avatar, byte[] avatarMimeType,
                                                                      ChatTypeProperties properties);

        /**
         * No return value and no delegate.
         */
        private native void native_requestChatFirstUnreadMessage(long nativeRef, long chatId);

        /**
         * Receives the handle plus the five values and delegate of
         * requestChatMessagesFromMessageV4, in the same order.
         */
        private native void native_requestChatMessagesFromMessageV4(long nativeRef, long chatId, long messageId,
                                                                    long utcTime, int sortOrder, int skipCount,
                                      ChatMessagesResultDelegateV4 delegate);

        /**
         * Receives the id list and the RemoveChatMessagesResultDelegate as given.
         */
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

        /**
         * Read without a liveness gate by getSendChatAttachSizeMax.
         */
        private native long native_getSendChatAttachSizeMax(long nativeRef);

        /**
         * The byte return is signed, range -128 to 127.
         */
        private native byte native_getSendChatAttachCountMax(long nativeRef);

        /**
         * Signed byte limit read by getRemoveChatMessagesMax.
         */
        private native byte native_getRemoveChatMessagesMax(long nativeRef);

        /**
         * Signed byte limit read by getGroupChatsMaxUsers.
         */
        private native byte native_getGroupChatsMaxUsers(long nativeRef);

        //-------------------------------------------------------------------------

        private native ArrayList<Long> native_getChatsListSync(long nativeRef);

        /**
         * Returns a bare ArrayList of ids.
         */
        private native ArrayList<Long> native_getChatsList(long nativeRef);

        private native ArrayList<Long> native_getChatsListFilteredSync(long nativeRef, String customFilterName);

        private native ArrayList<Long> native_getChatsListFiltered(long nativeRef, String customFilterName);

        private native ArrayList<Long> native_getChatsListFiltered2Sync(long nativeRef, String customFilterName1,
                                                                        String customFilterName2);

        private native ArrayList<Long> native_getChatsListFiltered2(long nativeRef, String customFilterName1,
                                                                    String customFilterName2);

        /**
         * Its parameter is named messageId, yet getChatIdSync passes a chat id in that position.
         */
        private native Int64Result native_getChatIdSync(long nativeRef, long messageId);

        private native Int64Result native_getChatId(long nativeRef, long messageId);

        /**
         * Bare boolean with no error wrapper.
         */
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

        /**
         * Called without a liveness gate by getChatFirstUnreadMessageSync.
         */
        private native OptionalInt64Result native_getChatFirstUnreadMessageSync(long nativeRef, long chatId);

        private native OptionalInt64Result native_getChatFirstUnreadMessage(long nativeRef, long chatId);

        /**
         * The two ints arrive in the order the Java caller received them.
         */
        private native MessagesIdsResult native_getChatMessagesIdsFromMessageSync(long nativeRef, long chatId,
                                    long messageId, int sortOrderIndex, int messagesCount);

        private native MessagesIdsResult native_getChatMessagesIdsFromMessage(long nativeRef, long chatId, long messageId,
                                                                              int sortOrderIndex, int messagesCount);

        private native MessagesIdsResult native_getChatMessagesIdsSync(long nativeRef, long chatId,
                                                                       int sortOrderIndex, int messagesCount);

        private native MessagesIdsResult native_getChatMessagesIds(long nativeRef, long chatId,
                                                                   int sortOrderIndex, int messagesCount);

        /**
         * Bare int total.
         */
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

        /**
         * Called without a liveness gate.
         */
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

        /**
         * Called without a liveness gate by isChatSmallAvatarEmpty.
         */
        private native BoolResult native_isChatSmallAvatarEmpty(long nativeRef, long chatId);

        private native BoolResult native_getChatDraftHasReplyIdSync(long nativeRef, long chatId);

        private native BoolResult native_getChatDraftHasReplyId(long nativeRef, long chatId);

        private native StringResult native_getChatDraftSync(long nativeRef, long chatId);

        private native StringResult native_getChatDraft(long nativeRef, long chatId);

        private native ChatDraftResult native_getChatDraftStructSync(long nativeRef, long chatId);

        private native ChatDraftResult native_getChatDraftStruct(long nativeRef, long chatId);

        /**
         * Called without a liveness gate.
         */
        private native long native_getBigAvatarSizeLimit(long nativeRef);

        private native long native_getSmallAvatarSizeLimit(long nativeRef);

        /**
         * Receives the described member list and delegate unchanged.
         */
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

        /**
         * Called without a liveness gate; the ChatType enum is passed through.
         */
        private native int native_getGroupChatsMaxUsersV2(long nativeRef, ChatType chatType);
        /**
         * From here on the handle parameter is spelled _nativeRef; only its position matters to
         * callers.
         */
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

        /**
         * Called without a liveness gate by requestOpenSingleChat.
         */
        private native long native_requestOpenSingleChat(long _nativeRef, long contactId);

        private native long native_requestOpenSingleChatSync(long _nativeRef, long contactId);

        /**
         * Receives the four values of requestCreateUnencryptedFreeToJoinGroupChat in order; these
         * parameter names are local.
         */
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

        /**
         * Called without a liveness gate by setChatMuted.
         */
        private native boolean native_setChatMuted(long _nativeRef, long chatId, boolean muted);

        private native boolean native_setChatMutedSync(long _nativeRef, long chatId, boolean muted);

        private native void native_sendChatScreenshotTaken(long _nativeRef, long chatId);

        private native void native_sendChatActivityStatus(long _nativeRef, long chatId, ChatActivity activity);

        private native void native_requestSendBackup(long _nativeRef);

        private native void native_requestRestoreBackup(long _nativeRef, long serverId);

        private native void native_requestJoinChatByChatId(long _nativeRef, long chatId, ChatsManager.JoinChatByChatIdResultDelegate callback);

        /**
         * Receives two strings, a boolean and the callback in the caller's order; these names are
         * local to this declaration.
         */
        private native void native_requestGetChatByParentUrl(long _nativeRef, String url, String version, boolean withAvatar, ChatsManager.GetChatByParentUrlResultDelegate callback);

        private native void native_requestGetChatByJoinUrl(long _nativeRef, String url, String version, boolean withAvatar, ChatsManager.GetChatByJoinUrlResultDelegate callback);

        private native void native_requestIVForCommentsChat(long _nativeRef, long chatId, ChatsManager.IVForCommentsChatResultDelegate callback);

        private native void native_requestIVForMessage(long _nativeRef, long messageId, ChatsManager.IVForMessageResultDelegate callback);

        private native void native_requestProcessUrlForMessage(long _nativeRef, long messageId, ChatsManager.ProcessUrlForMessageResultDelegate callback);

        private native void native_requestIVForUrl(long _nativeRef, String url, ChatsManager.IVForUrlResultDelegate callback);

        private native void native_requestProcessUrl(long _nativeRef, String url, ChatsManager.ProcessUrlResultDelegate callback);

        private native void native_requestMessagePreviewImage(long _nativeRef, long messageId, ChatsManager.MessagePreviewImageResultDelegate callback);

        private native void native_requestMessageMiniBubbleInfo(long _nativeRef, long messageId, ChatsManager.MessageMiniBubbleInfoResultDelegate callback);

        /**
         * The string and two longs arrive in the order requestSearchChatMessages received them.
         */
        private native void native_requestSearchChatMessages(long _nativeRef, long chatId, String searchQuery, long offset, long limit, ChatsManager.SearchChatMessagesDelegate callback);

        private native void native_sendChatMessage(long _nativeRef, long chatId, String message);

        private native void native_sendChatMessageWithFile(long _nativeRef, long chatId, String filePath, String message);

        private native void native_sendChatImageMessage(long _nativeRef, long chatId, String filePath, String message);

        private native void native_sendChatVoiceMessage(long _nativeRef, long chatId, String filePath, String message);

        private native void native_sendChatContactMessage(long _nativeRef, long chatId, long contactId);

        /**
         * Receives the chat id and sticker string from sendChatSticker unchanged.
         */
        private native void native_sendChatSticker(long _nativeRef, long chatId, String stickerId);
    }
}
