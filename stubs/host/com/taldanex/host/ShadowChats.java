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
        return new BoolResult(ok(msg(id)), false);
    }

    /** The model's messages carry no images, so no thumbnails. */
    @Implementation
    protected ByteArrayResult native_getMessageThumbnailSync(long ref, long id) {
        return new ByteArrayResult(ok(msg(id)), new byte[0]);
    }

    @Implementation
    protected Int64Result native_getMessageContactIdSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new Int64Result(ok(m), m == null ? 0 : m.contactId);
    }

    /** The contact a Contact message shares; the model's messages share none. */
    @Implementation
    protected Int64Result native_getContactMessageContactIdSync(long ref, long id) {
        MessageInfo m = msg(id);
        return new Int64Result(m == null || m.mimeTypeEnum != MessageMimeType.Contact ? APIResult.InvalidId : APIResult.Ok, 0);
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
}
