// Stands in for the native core "aegeescore": shadow of ChatsManager.CppProxy's natives (single chats,
// groups and channels, messages and their status), served by the in-memory model Core / Chats.
package com.taldanex.host;

import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.ChatsManager;
import com.taldanex.apigen.structs.*;
import com.taldanex.host.core.Chats;
import com.taldanex.host.core.Core;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ChatsManager.CppProxy.class, isInAndroidSdk = false)
public class ShadowChats {
    @RealObject Object real;

    static Chats c() {
        return Core.get().chats();
    }

    /** The message, or null for an unknown id (the result then says InvalidId). */
    static MessageInfo msg(long id) {
        return c().info(id).value;
    }

    static APIResult ok(Object value) {
        return value == null ? APIResult.InvalidId : APIResult.Ok;
    }

    @Implementation
    protected void __constructor__(long ref) {
        Core.get().wire(real, ref);
    }

    @Implementation
    protected void native_requestOpenSingleChatV2(long ref, long contactId, ChatsManager.OpenSingleChatResultDelegate d) {
        c().openSingle(contactId, d);
    }

    @Implementation
    protected long native_requestCreateGroupChatV3Sync(long ref, ArrayList<Long> contactIds, String title, ChatTypeProperties properties) {
        return c().createGroup(contactIds, title, null, null, properties);
    }

    @Implementation
    protected long native_requestCreateGroupChatWithAvatarV3Sync(long ref, ArrayList<Long> contactIds, String title, byte[] big, byte[] small,
            ChatTypeProperties properties) {
        return c().createGroup(contactIds, title, small, big, properties);
    }

    @Implementation
    protected void native_requestGetChatByJoinUrl(long ref, String url, String password, boolean secret, ChatsManager.GetChatByJoinUrlResultDelegate d) {
        c().join(url, d);
    }

    @Implementation
    protected void native_requestProcessUrl(long ref, String url, ChatsManager.ProcessUrlResultDelegate d) {
        d.invoke(ProcessUrlResult.Ok, c().processUrl(url));
    }

    @Implementation protected StringResult native_getChatNameSync(long ref, long chatId) { return c().name(chatId); }
    @Implementation protected ChatTypeResultV2 native_getChatTypeV2Sync(long ref, long chatId) { return c().type(chatId); }
    @Implementation protected Int64ListResult native_getChatMembersListSync(long ref, long chatId) { return c().members(chatId); }
    @Implementation protected ByteArrayResult native_getChatSmallAvatarV2Sync(long ref, long chatId) { return c().avatar(chatId, true); }
    @Implementation protected ByteArrayResult native_getChatBigAvatarV2(long ref, long chatId) { return c().avatar(chatId, false); }

    @Implementation
    protected void native_requestUpdateChatName(long ref, long chatId, String title) {
        c().update(chatId, title, null, null, "updateChatNameResult");
    }

    @Implementation
    protected void native_requestUpdateChatAvatarV2(long ref, long chatId, byte[] big, byte[] small) {
        c().update(chatId, null, small == null ? new byte[0] : small, big == null ? new byte[0] : big, "updateChatAvatarV2Result");
    }

    @Implementation
    protected void native_requestUpdateChatNameAndAvatarV2(long ref, long chatId, String title, byte[] big, byte[] small) {
        c().update(chatId, title, small == null ? new byte[0] : small, big == null ? new byte[0] : big, "updateChatNameAndAvatarV2Result");
    }

    // L: attachments
    @Implementation
    protected void native_sendChatMessageWithFile(long ref, long chatId, String filePath, String text) {
        c().sendFile(chatId, filePath, text, MessageMimeType.Attachment);
    }

    @Implementation
    protected void native_sendChatImageMessage(long ref, long chatId, String filePath, String text) {
        c().sendFile(chatId, filePath, text, MessageMimeType.Image);
    }

    @Implementation
    protected void native_startContentDownloading(long ref, long messageId) {
        c().download(messageId);
    }

    @Implementation
    protected void native_sendChatMessage(long ref, long chatId, String text) {
        c().send(chatId, text);
    }

    @Implementation
    protected void native_setMessageReadStatus(long ref, long messageId, boolean read) {
        c().setRead(messageId, read);
    }

    @Implementation
    protected void native_removeChatMessages(long ref, long chatId, ArrayList<Long> ids, ChatsManager.RemoveChatMessagesResultDelegate d) {
        ArrayList<MessageRemoveResultStruct> results = new ArrayList<>();
        RemoveChatMessagesResult r = c().remove(chatId, ids, results);
        d.invoke(r, results);
    }

    @Implementation
    protected Int64Result native_getChatLastMessageIdSync(long ref, long chatId) {
        long id = c().lastMessage(chatId);
        return new Int64Result(id < 0 ? APIResult.InvalidId : APIResult.Ok, Math.max(id, 0));
    }

    @Implementation protected MessageInfoResult native_getMessageInfoSync(long ref, long id) { return c().info(id); }
    @Implementation protected MessagePreviewInfoResult native_getMessagePreviewInfoSync(long ref, long id) { return c().preview(id); }

    @Implementation
    protected void native_requestMessagePreviewImage(long ref, long id, ChatsManager.MessagePreviewImageResultDelegate d) {
        d.invoke(c().previewImage(id), new byte[0]);
    }

    @Implementation
    protected StringResult native_getMessageTextSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new StringResult(ok(m), m == null ? "" : m.text);
    }

    @Implementation
    protected MessageTypeResult native_getMessageTypeSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new MessageTypeResult(ok(m), m == null ? null : m.type);
    }

    @Implementation
    protected MessageMimeTypeResult native_getMessageMimeTypeEnumSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new MessageMimeTypeResult(ok(m), m == null ? MessageMimeType.Unknown : m.mimeTypeEnum);
    }

    @Implementation
    protected ServiceMessageTypeResult native_getServiceMessageTypeEnumSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new ServiceMessageTypeResult(ok(m), m == null ? ServiceMessageType.Unknown : m.serviceMessageTypeEnum);
    }

    @Implementation
    protected MessageDeliveryStatusResult native_getMessageDeliveryStatusSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new MessageDeliveryStatusResult(ok(m), m == null ? MessageDeliveryStatus.Error : m.deliveryStatus);
    }

    @Implementation
    protected StringResult native_getMessageContentFileNameSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new StringResult(ok(m), m == null ? "" : m.contentFileName);
    }

    /** Messages are never edited in the model. */
    @Implementation
    protected BoolResult native_getMessageEditedFlagSync(long ref, long id) {
        return new BoolResult(ok(msg(id)), c().edited(id));
    }

    /** The thumbnail kept with the message's file (V: an image sent from this device has one). */
    @Implementation
    protected ByteArrayResult native_getMessageThumbnailSync(long ref, long id) {
        return new ByteArrayResult(ok(msg(id)), c().thumbnailOf(id));
    }

    @Implementation
    protected Int64Result native_getMessageContactIdSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new Int64Result(ok(m), m == null ? 0 : m.contactId);
    }

    /** The contact a Contact message shares; the model's messages share none. */
    @Implementation
    protected Int64Result native_getContactMessageContactIdSync(long ref, long id) {
        long contact = c().contactOf(id);
        return new Int64Result(contact < 0 ? APIResult.InvalidId : APIResult.Ok, Math.max(contact, 0));
    }

    // ---- E: the chat screen's calls ----

    @Implementation
    protected void native_requestChatMessagesFromMessageV4(long ref, long chatId, long requestId, long fromMessageId, int earlier, int later,
            ChatsManager.ChatMessagesResultDelegateV4 d) {
        d.invoke(c().page(chatId, requestId, fromMessageId, earlier, later));
    }

    @Implementation
    protected OptionalInt64Result native_getChatFirstUnreadMessageSync(long ref, long chatId) {
        return c().firstUnread(chatId);
    }






    @Implementation
    protected boolean native_updateChatDraftV2StructSync(long ref, long chatId, ChatDraftV2 draft) {
        return c().setDraft(chatId, draft);
    }

    @Implementation
    protected ChatDraftV2Result native_getChatDraftV2StructSync(long ref, long chatId) {
        return c().draft(chatId);
    }

    @Implementation
    protected boolean native_clearChatDraftSync(long ref, long chatId) {
        return c().setDraft(chatId, null);
    }

    @Implementation
    protected boolean native_clearChatDraftReplyIdSync(long ref, long chatId) {
        return c().clearDraftReply(chatId);
    }

    @Implementation
    protected void native_replyWithChatMessage(long ref, long chatId, String text) {
        c().reply(chatId, text);
    }

    @Implementation
    protected void native_editMessage(long ref, long messageId, String text) {
        c().edit(messageId, text);
    }

    @Implementation
    protected Int64Result native_getMessageReplyIdSync(long ref, long messageId) {
        long id = c().replyId(messageId);
        return new Int64Result(id < 0 ? APIResult.InvalidId : APIResult.Ok, Math.max(id, 0));
    }

    @Implementation
    protected MessageForwardResult native_forwardMessageSync(long ref, long messageId, long chatId) {
        return c().forward(messageId, chatId);
    }

    @Implementation
    protected ArrayList<MessageForwardResult> native_forwardMessagesSync(long ref, ArrayList<Long> messageIds, ArrayList<Long> chatIds) {
        ArrayList<MessageForwardResult> l = new ArrayList<>();
        for (long chatId : chatIds) for (long id : messageIds) l.add(c().forward(id, chatId));
        return l;
    }

    @Implementation
    protected void native_sendChatContactMessage(long ref, long chatId, long contactId) {
        c().sendContact(chatId, contactId);
    }

    /** The found messages, newest first ([fromMessageId] and [limit] 0: all of them). */
    @Implementation
    protected void native_requestSearchChatMessages(long ref, long chatId, String pattern, long fromMessageId, long limit,
            ChatsManager.SearchChatMessagesDelegate d) {
        ArrayList<Long> ids = c().search(chatId, pattern);
        java.util.Collections.reverse(ids);
        d.invoke(new IntResult(APIResult.Ok, ids.size()), chatId, ids.isEmpty() ? -1 : ids.get(0), ids.size(), ids);
    }



    // A: the chat list and what a chat's options do
    @Implementation protected ArrayList<Long> native_getChatsListSync(long ref) { return c().list(null); }
    @Implementation protected ArrayList<Long> native_getChatsListFilteredSync(long ref, String filter) { return c().list(filter); }
    @Implementation protected IntResult native_getChatUnreadMessageCountSync(long ref, long chatId) { return c().unreadCount(chatId); }
    @Implementation protected BoolResult native_getChatMutedSync(long ref, long chatId) { return c().muted(chatId); }
    @Implementation protected boolean native_setChatMutedSync(long ref, long chatId, boolean muted) { return c().setMuted(chatId, muted); }
    @Implementation protected boolean native_clearChatUnreadMessageCountSync(long ref, long chatId) { return c().markRead(chatId); }
    @Implementation protected boolean native_clearChatMessagesSync(long ref, long chatId) { return c().clearHistory(chatId); }
    @Implementation protected Int64Result native_getMessageChatIdSync(long ref, long messageId) { return c().chatOf(messageId); }
    @Implementation protected ChatMemberRoleResult native_getChatMemberRoleInChatSync(long ref, long chatId, long contactId) { return c().role(chatId, contactId); }
    @Implementation protected void native_requestCloseChat(long ref, long chatId) { c().close(chatId, false); }
    @Implementation protected void native_requestDeleteAndCloseChat(long ref, long chatId) { c().close(chatId, true); }
    @Implementation protected void native_requestLeaveChat(long ref, long chatId) { c().leave(chatId, false); }
    @Implementation protected void native_requestDeleteAndLeaveChat(long ref, long chatId) { c().leave(chatId, true); }
    @Implementation protected void native_requestDeleteChat(long ref, long chatId) { c().delete(chatId); }

    // I: groups (members, admins, the join link)
    @Implementation protected int native_getGroupChatsMaxUsersV2(long ref, ChatType type) { return c().maxUsers(type); }
    @Implementation protected void native_requestChatJoinUrl(long ref, long chatId, ChatsManager.ChatJoinUrlResultDelegate d) { c().joinUrl(chatId, d); }

    // M: a screenshot taken while the chat is open
    @Implementation protected void native_sendChatScreenshotTaken(long ref, long chatId) { c().screenshotTaken(chatId); }

    // T: the members screen (add, remove, make or unmake admin)
    @Implementation protected void native_requestAddMembersToChat(long ref, long chatId, ArrayList<Long> contactIds) { c().addMembers(chatId, contactIds); }
    @Implementation protected void native_requestRemoveMembersFromChat(long ref, long chatId, ArrayList<Long> contactIds) { c().removeMembers(chatId, contactIds); }
    @Implementation protected void native_requestSetChatAdmin(long ref, long chatId, long contactId, boolean admin) { c().setAdmin(chatId, contactId, admin); }
    // W: links in messages (previews, instant view, comments chats, invite links)
    @Implementation
    protected void native_requestProcessUrlForMessage(long ref, long messageId, ChatsManager.ProcessUrlForMessageResultDelegate d) {
        ProcessUrlInfo info = c().processUrlForMessage(messageId);
        d.invoke(info == null ? ProcessUrlForMessageResult.InvalidId : ProcessUrlForMessageResult.Ok, info);
    }
    @Implementation protected StringResult native_getReferrerToMessageSync(long ref, long messageId) { return c().referrer(messageId); }
    @Implementation protected void native_requestChatCommentsInfoByUrl(long ref, String url, ChatsManager.ChatCommentsInfoByUrlResultDelegate d) { c().commentsInfo(url, d); }
    @Implementation
    protected void native_requestGetChatByParentUrl(long ref, String referrer, String url, boolean secret, ChatsManager.GetChatByParentUrlResultDelegate d) {
        c().commentsChat(referrer, url, d);
    }
}
