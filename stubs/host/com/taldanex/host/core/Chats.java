// Stands in for the native core "aegeescore": chats (single, group, channel), members and roles, messages
// with their delivery status, voice calls and the call history of the in-memory model (see Core).
package com.taldanex.host.core;

import com.taldanex.apigen.datamodels.*;
import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.CallsManager;
import com.taldanex.apigen.iface.ChatsManager;
import com.taldanex.apigen.structs.*;
import java.util.*;

public final class Chats {
    static final ChatTypeProperties NO_PROPERTIES = new ChatTypeProperties(false, false, false, false, false, false, false, false, false, false, false);

    static final class Chat {
        long id;
        ChatType type;
        String title = "";
        ChatTypeProperties properties = NO_PROPERTIES;
        final Map<Long, ChatMemberRole> members = new LinkedHashMap<>();
        final List<Msg> messages = new ArrayList<>();
        byte[] small = new byte[0], big = new byte[0];
        boolean muted, closed; // muted on this device; closed by its admin: nobody writes any more
        boolean deleted; // a single chat this device deleted, until a new message comes
        ChatDraftV2 draft; // E
    }

    static final class Msg {
        long id, chatId, from;
        String text = "";
        Date date = new Date();
        MessageMimeType mime = MessageMimeType.Text;
        ServiceMessageType service; // null: a message written by a person
        MessageDeliveryStatus status = MessageDeliveryStatus.Delivered;
        boolean read;
        long replyId, contact; // E: the message replied to; the contact a contact card shows
        boolean forwarded, edited;
        String file = ""; long size; MessageContentState content = MessageContentState.MessageContentAbsent; // L: an attachment's container file
    }

    static final class Call {
        long chatId, peer, established;
        long talking; // when it was established by the device's clock (SystemClock, the clock of the call screen's timer)
        CallDirection direction;
        CallState2 state = CallState2.NoConnection;
        CallState voice = CallState.NoConnection; // the same state as the older signal (stateVoiceChanged) tells it
        boolean muted, loudspeaker;
        boolean group; // a group call: the members connected to it (a 1:1 call has its peer)
        final Set<Long> members = new LinkedHashSet<>();
    }

    static final class Record {
        long id, chatId, messageId, peer;
        Date start;
        int millis; // how long it lasted (CallRecordEntity.callDurationSec: its readers read milliseconds)
        boolean incoming;
        CallResult type;
    }

    static final class View {
        CallSelectType select;
        String query;
        RecordListDataListener listener;
    }

    private final Core core;
    final Map<Long, Chat> chats = new LinkedHashMap<>();
    final Map<Long, Msg> messages = new HashMap<>();
    final Map<Long, Record> records = new LinkedHashMap<>();
    final Map<Long, Record> deletedRecords = new HashMap<>(); // by their call message: gone from the history, the message stays
    final Map<Long, View> views = new HashMap<>();
    Call call;

    Chats(Core core) {
        this.core = core;
    }

    /** The contact ids changed (Core.ownIdOne): members, senders, contact cards and call records follow. */
    void renumber(java.util.function.LongUnaryOperator to) {
        for (Chat c : chats.values()) {
            Map<Long, ChatMemberRole> was = new LinkedHashMap<>(c.members);
            c.members.clear();
            was.forEach((id, role) -> c.members.put(to.applyAsLong(id), role));
        }
        for (Chat c : chats.values()) for (Msg m : c.messages) {
            m.from = to.applyAsLong(m.from);
            m.contact = to.applyAsLong(m.contact);
        }
        for (Record r : records.values()) r.peer = to.applyAsLong(r.peer);
    }

    // ---- chats ----

    Chat chat(long id) {
        Chat c = chats.get(id);
        return c != null && core.me != null && isMember(c, core.me.id) ? c : null;
    }

    static boolean isMember(Chat c, long who) {
        ChatMemberRole r = c.members.get(who);
        return r == ChatMemberRole.Admin || r == ChatMemberRole.User;
    }

    Chat single(long a, long b) {
        for (Chat c : chats.values())
            if (c.type == ChatType.Single && c.members.containsKey(a) && c.members.containsKey(b) && c.members.size() == (a == b ? 1 : 2)) return c; // a == b: the private chat
        Chat c = newChat(ChatType.Single, "", NO_PROPERTIES);
        c.members.put(a, ChatMemberRole.User);
        c.members.put(b, ChatMemberRole.User);
        return c;
    }

    private Chat newChat(ChatType type, String title, ChatTypeProperties properties) {
        Chat c = new Chat();
        c.id = core.newId();
        c.type = type;
        c.title = title;
        c.properties = properties == null ? NO_PROPERTIES : properties;
        chats.put(c.id, c);
        return c;
    }

    public void openSingle(long contactId, ChatsManager.OpenSingleChatResultDelegate d) {
        OpenSingleChatResult r;
        long id = 0;
        synchronized (core) {
            if (core.me == null || core.account(contactId) == null) r = OpenSingleChatResult.InvalidContactId;
            else {
                id = single(core.me.id, contactId).id;
                r = OpenSingleChatResult.Ok;
            }
        }
        d.invoke(r, id);
    }

    /** A group, or a channel when only admins may write; this account is its admin. */
    public long createGroup(List<Long> contactIds, String title, byte[] small, byte[] big, ChatTypeProperties properties) {
        synchronized (core) {
            if (core.me == null) return 0;
            if (title == null || title.trim().isEmpty()) {
                core.fire(ChatsManager.class, "createGroupChatV3Result", "chatId", 0L, "result", NewChatResult.UnacceptableGroupName);
                return 0;
            }
            boolean channel = properties != null && properties.onlyAdminCanWrite;
            Chat c = newChat(channel ? ChatType.Channel : ChatType.Group, title.trim(), properties);
            c.members.put(core.me.id, ChatMemberRole.Admin);
            for (long id : contactIds) if (core.account(id) != null && id != core.me.id) c.members.put(id, ChatMemberRole.User);
            if (small != null) c.small = small;
            if (big != null) c.big = big;
            core.fire(ChatsManager.class, "createGroupChatV3Result", "chatId", c.id, "result", NewChatResult.Ok);
            service(c, channel ? ServiceMessageType.ChannelCreated : ServiceMessageType.GroupChatCreated, title);
            return c.id;
        }
    }

    public String joinUrl(long chatId) {
        return Core.JOIN + chatId;
    }

    Chat byJoinUrl(String url) {
        if (url == null || !url.startsWith(Core.JOIN) || !url.substring(Core.JOIN.length()).matches("[0-9]{1,18}")) return null;
        Chat c = chats.get(Long.parseLong(url.substring(Core.JOIN.length())));
        return c == null || c.type == ChatType.Single ? null : c;
    }

    public void join(String url, ChatsManager.GetChatByJoinUrlResultDelegate d) {
        GetChatResult r;
        long id = 0;
        synchronized (core) {
            Chat c = byJoinUrl(url);
            if (c == null || core.me == null) r = GetChatResult.InvalidUrl;
            else if (isMember(c, core.me.id)) {
                r = GetChatResult.AlreadyMember;
                id = c.id;
            } else {
                c.members.put(core.me.id, ChatMemberRole.User);
                service(c, c.type == ChatType.Channel ? ServiceMessageType.ChannelJoined : ServiceMessageType.GroupChatJoined, core.display(core.me));
                r = GetChatResult.Ok;
                id = c.id;
            }
        }
        d.invoke(r, id);
    }

    public ProcessUrlInfo processUrl(String url) {
        synchronized (core) {
            return byJoinUrl(url) != null ? new ProcessUrlInfo(url, url, IVUrlType.InternalUrl, InternalUrlType.JoinChat)
                    : new ProcessUrlInfo(url, url, IVUrlType.OriginalUrl, InternalUrlType.Unknown);
        }
    }

    public StringResult name(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return new StringResult(APIResult.InvalidId, "");
            if (c.type != ChatType.Single) return new StringResult(APIResult.Ok, c.title);
            return new StringResult(APIResult.Ok, core.display(core.account(peer(c))));
        }
    }

    long peer(Chat single) {
        for (long id : single.members.keySet()) if (id != core.me.id) return id;
        return core.me.id;
    }

    public ChatTypeResultV2 type(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            return c == null ? new ChatTypeResultV2(APIResult.InvalidId, null, NO_PROPERTIES) : new ChatTypeResultV2(APIResult.Ok, c.type, c.properties);
        }
    }

    /** The other members (the peer first in a single chat). */
    public Int64ListResult members(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            ArrayList<Long> l = new ArrayList<>();
            if (c != null) for (long id : c.members.keySet()) if (id != core.me.id && isMember(c, id)) l.add(id);
            return new Int64ListResult(c == null ? APIResult.InvalidId : APIResult.Ok, l);
        }
    }

    public ByteArrayResult avatar(long chatId, boolean small) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return new ByteArrayResult(APIResult.InvalidId, new byte[0]);
            if (c.type == ChatType.Single) return core.avatar(peer(c), small);
            return new ByteArrayResult(APIResult.Ok, small ? c.small : c.big);
        }
    }

    /** Name and/or avatar (null: unchanged); the result goes out as the signal named. */
    public void update(long chatId, String title, byte[] small, byte[] big, String resultSignal) {
        synchronized (core) {
            UpdateChatResult r = update(chatId, title, small, big);
            core.fire(ChatsManager.class, resultSignal, "chatId", chatId, "result", r);
        }
    }

    private UpdateChatResult update(long chatId, String title, byte[] small, byte[] big) {
        Chat c = chat(chatId);
        UpdateChatResult r = c == null ? UpdateChatResult.InvalidId : c.type == ChatType.Single ? UpdateChatResult.NotForSingleChat
                : c.members.get(core.me.id) != ChatMemberRole.Admin ? UpdateChatResult.InsufficientPrivileges
                : title != null && title.trim().isEmpty() ? UpdateChatResult.UnacceptableGroupName : UpdateChatResult.Ok;
        if (r != UpdateChatResult.Ok) return r;
        boolean channel = c.type == ChatType.Channel;
        if (title != null) {
            c.title = title.trim();
            core.fire(ChatsManager.class, "updateChatName", "chatId", chatId);
            service(c, channel ? ServiceMessageType.ChannelNameChanged : ServiceMessageType.GroupChatNameChanged, c.title);
        }
        if (small != null || big != null) {
            c.small = small == null ? new byte[0] : small;
            c.big = big == null ? new byte[0] : big;
            core.fire(ChatsManager.class, "updateChatAvatar", "chatId", chatId);
            service(c, channel ? ServiceMessageType.ChannelAvatarChanged : ServiceMessageType.GroupChatAvatarChanged, "");
        }
        return r;
    }

    // ---- messages ----

    Msg message(long id) {
        Msg m = messages.get(id);
        return m != null && chat(m.chatId) != null ? m : null;
    }

    private void add(Chat c, Msg m) {
        if (m.mime == MessageMimeType.Text) m.mime = linkKind(m); // W
        m.id = core.newId();
        m.chatId = c.id;
        c.deleted = false;
        c.messages.add(m);
        messages.put(m.id, m);
        core.fire(ChatsManager.class, "messageAdded3", "chatId", c.id, "messageId", m.id, "haveMore", false);
        core.fire(ChatsManager.class, "lastMessageChanged", "chatId", c.id, "messageId", m.id);
    }

    private void service(Chat c, ServiceMessageType type, String text) {
        service(c, type, text, core.me.id);
    }

    /** A service message that this member's action wrote (G: a group another person made is theirs). */
    private void service(Chat c, ServiceMessageType type, String text, long from) {
        Msg m = new Msg();
        m.from = from;
        m.text = text;
        m.mime = MessageMimeType.ServiceMessage;
        m.service = type;
        m.read = true;
        add(c, m);
    }

    /** Written on this device: sent at once when online (delivered, all members are on the server), else queued. */
    public boolean send(long chatId, String text) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null || c.properties.onlyAdminCanWrite && c.members.get(core.me.id) != ChatMemberRole.Admin) return false;
            Msg m = new Msg();
            m.from = core.me.id;
            m.text = text == null ? "" : text;
            m.read = true;
            m.status = MessageDeliveryStatus.Uploading;
            add(c, m);
            if (core.onlineStatus() == OnlineStatus.Online) deliver(m);
            return true;
        }
    }

    private void deliver(Msg m) {
        m.status = MessageDeliveryStatus.Delivered;
        core.fire(ChatsManager.class, "chatLastMessageStatusChanged", "chatId", m.chatId, "messageId", m.id);
        core.fire(ChatsManager.class, "messageDeliveryStatusChanged2", "chatId", m.chatId, "messageId", m.id);
    }

    void flush() {
        if (core.onlineStatus() != OnlineStatus.Online) return;
        for (Msg m : new ArrayList<>(messages.values())) if (m.status == MessageDeliveryStatus.Uploading) deliver(m);
    }

    // ---- L: attachments sent from this device, downloads of received ones ----

    /** A file (or image) the app wrote into the container at filePath, sent with its text; refused when no such file is there. */
    public boolean sendFile(long chatId, String filePath, String text, MessageMimeType mime) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null || !core.storage.exists(filePath) || c.properties.onlyAdminCanWrite && c.members.get(core.me.id) != ChatMemberRole.Admin) return false;
            Msg m = new Msg();
            m.from = core.me.id;
            m.text = text == null ? "" : text;
            m.mime = mime;
            m.file = filePath;
            m.size = core.storage.sizeOf(filePath);
            m.content = MessageContentState.MessageContentAvailable;
            m.read = true;
            m.status = MessageDeliveryStatus.Uploading;
            add(c, m);
            if (core.onlineStatus() == OnlineStatus.Online) deliver(m);
            return true;
        }
    }

    /** V: the thumbnail the sender's app kept with a message's file (none without a file). */
    public byte[] thumbnailOf(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            byte[] t = m == null || m.file == null || m.file.isEmpty() ? null : core.storage.thumbnail(m.file);
            return t == null ? new byte[0] : t;
        }
    }

    /** The container path of a message's file ("" for none). */
    public String fileOf(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return m == null ? "" : m.file;
        }
    }

    public MessageMimeType mimeOf(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return m == null ? MessageMimeType.Unknown : m.mime;
        }
    }

    /** A received file is fetched from the server (the model holds it already): it becomes available. */
    public void download(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            if (m == null || m.content != MessageContentState.MessageContentAvailableForDownload && m.content != MessageContentState.MessageContentCanceled) return;
            m.content = MessageContentState.MessageContentAvailable;
            core.fire(ChatsManager.class, "messageContentStateChanged2", "chatId", m.chatId, "messageId", m.id);
        }
    }

    /** From another person to this account; their reply also means they have read what was written to them. */
    // H: a file another person sends to this account's 1:1 chat: kept in the chat's files, told in a message;
    // from this account itself (its other device): kept in its private chat's files
    long incomingFile(long from, String name, int size) {
        byte[] data = new byte[size];
        for (int k = 0; k < size; k++) data[k] = (byte) name.charAt(k % name.length());
        return incomingFile(from, name, data);
    }

    /** V: that person's file with its content (a picture of theirs). */
    long incomingFile(long from, String name, byte[] data) {
        int size = data.length;
        synchronized (core) {
            if (core.me == null || core.me.blocked.contains(from)) return 0;
            Chat c = single(core.me.id, from);
            core.storage.store("/.chats/" + c.id + "/" + name, data, null, from);
            Msg m = new Msg();
            m.from = from;
            m.text = name;
            m.mime = MessageMimeType.Attachment;
            m.file = "/.chats/" + c.id + "/" + name; m.size = size; m.content = MessageContentState.MessageContentAvailableForDownload; // L
            m.read = from == core.me.id;
            add(c, m);
            if (from != core.me.id) unread();
            core.changed();
            return c.id;
        }
    }

    boolean incoming(long from, String text) {
        synchronized (core) {
            if (core.me == null || from == core.me.id || core.me.blocked.contains(from)) return false;
            Chat c = single(core.me.id, from);
            for (Msg mine : c.messages)
                if (mine.from == core.me.id && mine.service == null && mine.status == MessageDeliveryStatus.Delivered) {
                    mine.status = MessageDeliveryStatus.Read;
                    core.fire(ChatsManager.class, "chatLastMessageStatusChanged", "chatId", c.id, "messageId", mine.id);
                    core.fire(ChatsManager.class, "messageDeliveryStatusChanged2", "chatId", c.id, "messageId", mine.id);
                }
            Msg m = new Msg();
            m.from = from;
            m.text = text;
            add(c, m);
            unread();
            return true;
        }
    }

    private void unread() {
        int n = 0;
        for (Msg m : messages.values()) if (!m.read && chat(m.chatId) != null) n++;
        core.fire(ChatsManager.class, "totalUnreadMessagesCountChanged", "count", n);
    }

    public void setRead(long messageId, boolean read) {
        synchronized (core) {
            Msg m = message(messageId);
            if (m == null || m.from == core.me.id || m.read == read) return;
            m.read = read;
            unread();
            // E: the chat's last message read (or unread) changes what the chat list shows of it
            if (lastMessage(m.chatId) == m.id) core.fire(ChatsManager.class, "chatLastMessageStatusChanged", "chatId", m.chatId, "messageId", m.id);
        }
    }

    long messagesOf(long account) {
        long n = 0;
        for (Chat c : chats.values()) if (isMember(c, account)) n += c.messages.size();
        return n;
    }

    public MessageInfoResult info(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            if (m == null) return new MessageInfoResult(APIResult.InvalidId, null);
            return new MessageInfoResult(APIResult.Ok, new MessageInfo(m.id, m.from, m.chatId, m.replyId, m.text, m.date, m.forwarded, chats.get(m.chatId).type,
                    direction(m), m.mime, m.service == null ? ServiceMessageType.Unknown : m.service, m.status,
                    m.content, m.content == MessageContentState.MessageContentAvailable ? 100 : 0, m.file, m.size));
        }
    }

    /** A call's message goes the way the call went (BubbleTypeMapper.getCallType). */
    MessageType direction(Msg m) {
        return m.service != null && m.service != ServiceMessageType.CallService ? MessageType.ServiceMessage : m.from == core.me.id ? MessageType.Outgoing : MessageType.Incoming;
    }

    public long lastMessage(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            return c == null || c.messages.isEmpty() ? -1 : c.messages.get(c.messages.size() - 1).id;
        }
    }

    /** The first link of a text message; the model fetches no web pages, so the preview is never valid. */
    static String link(Msg m) {
        java.util.regex.Matcher u = java.util.regex.Pattern.compile("https?://\\S+").matcher(m.text);
        return u.find() ? u.group() : null;
    }

    public MessagePreviewInfoResult preview(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            String url = m == null ? null : link(m);
            String[] page = url == null ? new String[] {"", ""} : page(url); // W: what the server read of the page
            return new MessagePreviewInfoResult(m == null ? APIResult.InvalidId : APIResult.Ok,
                    new MessagePreviewInfo(url == null ? "" : url, url == null ? "" : url, page[0], new byte[0], 0, 0, 0, "", page[1], false));
        }
    }

    public PreviewImageResult previewImage(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return m == null ? PreviewImageResult.InvalidId : link(m) == null ? PreviewImageResult.EmptyUrl : PreviewImageResult.NetworkError;
        }
    }

    /** Own messages always; the others' only by an admin of a group or channel (single chats: locally). */
    public RemoveChatMessagesResult remove(long chatId, List<Long> ids, ArrayList<MessageRemoveResultStruct> results) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return RemoveChatMessagesResult.InvalidChatId;
            if (ids.size() > 100) return RemoveChatMessagesResult.TooManyMessages;
            long last = lastMessage(chatId);
            for (long id : ids) {
                Msg m = messages.get(id);
                MessageRemoveResult r = m == null || m.chatId != chatId ? MessageRemoveResult.InvalidMessageId
                        : m.from != core.me.id && c.type != ChatType.Single && c.members.get(core.me.id) != ChatMemberRole.Admin
                        ? MessageRemoveResult.InsufficientPrivileges : MessageRemoveResult.Ok;
                if (r == MessageRemoveResult.Ok) {
                    c.messages.remove(m);
                    messages.remove(id);
                }
                results.add(new MessageRemoveResultStruct(id, r));
            }
            long now = lastMessage(chatId);
            if (now != last) core.fire(ChatsManager.class, "lastMessageChanged", "chatId", chatId, "messageId", Math.max(now, 0));
            ArrayList<Long> removed = new ArrayList<>();
            for (MessageRemoveResultStruct r : results) if (r.result == MessageRemoveResult.Ok) removed.add(r.messageId);
            if (!removed.isEmpty()) core.fire(ChatsManager.class, "messagesDeleted2", "chatId", chatId, "messagesIds", removed);
            unread();
            return RemoveChatMessagesResult.Ok;
        }
    }

    // ---- calls ----

    private void state(CallState2... states) {
        for (CallState2 s : states) {
            CallState2 prev = call.state;
            call.state = s;
            if (s == CallState2.Established) {
                call.established = System.currentTimeMillis();
                call.talking = android.os.SystemClock.elapsedRealtime();
            }
            core.fire(CallsManager.class, "stateVoiceChanged2", "direction", call.direction, "prevState", prev, "newState", s,
                    "error", CallError.NoError, "chatId", call.chatId);
            CallState voice = s == CallState2.Establishing ? CallState.Establishing : s == CallState2.Established ? CallState.Established
                    : call.direction == CallDirection.Outgoing ? CallState.Outgoing : CallState.Incoming;
            if (s == CallState2.Ringing || s == CallState2.Establishing || s == CallState2.Established) voice(voice, CalledPartyReturnCode.NoError);
        }
        core.changed();
    }

    /** The older signal of the call's state (the call screens follow it): only its changes, with the other side's word at the end. */
    private void voice(CallState s, CalledPartyReturnCode code) {
        if (call.voice == s) return;
        CallState prev = call.voice;
        call.voice = s;
        core.fire(CallsManager.class, "stateVoiceChanged", "chatId", call.chatId, "prevState", prev, "newState", s, "code", code);
    }

    /** The microphone of this side of the call, muted or not (the other side hears nothing while muted). */
    public void mute(long chatId, boolean muted) {
        synchronized (core) {
            if (call != null && call.chatId == chatId) call.muted = muted;
        }
    }

    /** The call's sound on the loudspeaker or the earpiece. */
    public void loudspeaker(long chatId, boolean on) {
        synchronized (core) {
            if (call != null && call.chatId == chatId) call.loudspeaker = on;
        }
    }

    public StartNewCallResult startCall(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null || c.type != ChatType.Single && c.type != ChatType.Group || call != null) return StartNewCallResult.Undefined;
            if (core.onlineStatus() != OnlineStatus.Online) return StartNewCallResult.NetworkError;
            if (c.type == ChatType.Group) return startGroupCall(c);
            call = new Call();
            call.chatId = chatId;
            call.peer = peer(c);
            call.direction = CallDirection.Outgoing;
            Core.log("calling " + core.display(core.account(call.peer)));
            state(CallState2.Connecting);
            // the server reaches the other person's device a second later: it rings there
            Call placed = call;
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                synchronized (core) {
                    if (call == placed && call.state == CallState2.Connecting) state(CallState2.Ringing);
                }
            }, 1000);
            return StartNewCallResult.Ok;
        }
    }

    boolean incomingCall(long from) {
        synchronized (core) {
            if (core.me == null || from == core.me.id || core.me.blocked.contains(from) || call != null || !core.alive()) return false;
            call = new Call();
            call.chatId = single(core.me.id, from).id;
            call.peer = from;
            call.direction = CallDirection.Incoming;
            state(CallState2.Ringing);
            core.fire(CallsManager.class, "incomingCall", "chatId", call.chatId);
            return true;
        }
    }

    // F: group calls: members connect to a group chat's call; the call ends for this device when it leaves or is left alone

    private StartNewCallResult startGroupCall(Chat c) {
        call = new Call();
        call.group = true;
        call.chatId = c.id;
        call.direction = CallDirection.Outgoing;
        call.members.add(core.me.id);
        Core.log("group call in " + c.title);
        core.fire(CallsManager.class, "groupCallStarted", "chatId", c.id);
        voice(CallState.Outgoing, CalledPartyReturnCode.NoError);
        return StartNewCallResult.Ok;
    }

    /** That person makes a group with this device's account in it; answers its chat id (0: nobody signed in). */
    long groupBy(long from, String title) {
        synchronized (core) {
            if (core.me == null || from == core.me.id) return 0;
            Chat c = newChat(ChatType.Group, title.trim(), null);
            c.members.put(from, ChatMemberRole.Admin);
            c.members.put(core.me.id, ChatMemberRole.User);
            service(c, ServiceMessageType.GroupChatCreated, title, from);
            return c.id;
        }
    }

    // S: channels
    /** That person makes a channel of that title (only admins write) with this device's account in it as a reader. */
    long channelBy(long from, String title) {
        synchronized (core) {
            if (core.me == null || from == core.me.id) return 0;
            Chat c = newChat(ChatType.Channel, title.trim(), new ChatTypeProperties(false, true, false, false, false, false, false, false, false, false, false));
            c.members.put(from, ChatMemberRole.Admin);
            c.members.put(core.me.id, ChatMemberRole.User);
            service(c, ServiceMessageType.ChannelCreated, title, from);
            return c.id;
        }
    }

    /** That person starts a call in a group this device's account is in: it rings here; false when busy or not a member. */
    boolean incomingGroupCall(long from, String title) {
        synchronized (core) {
            Chat c = null;
            for (Chat g : chats.values()) if (g.type == ChatType.Group && g.title.equals(title.trim())) c = g;
            if (core.me == null || c == null || !c.members.containsKey(from) || !c.members.containsKey(core.me.id) || call != null || !core.alive()) return false;
            call = new Call();
            call.group = true;
            call.chatId = c.id;
            call.peer = from;
            call.direction = CallDirection.Incoming;
            call.members.add(from);
            core.fire(CallsManager.class, "groupCallStarted", "chatId", c.id);
            core.fire(CallsManager.class, "incomingCall", "chatId", c.id);
            voice(CallState.Incoming, CalledPartyReturnCode.NoError);
            return true;
        }
    }

    /** A member connects to the group call (this device answering, or another member joining). */
    private void connect(long member) {
        call.members.add(member);
        core.fire(CallsManager.class, "groupCallMemberConnected", "chatId", call.chatId, "contactId", member);
        if (call.members.size() > 1 && call.state != CallState2.Established) {
            call.state = CallState2.Established;
            call.established = System.currentTimeMillis();
            call.talking = android.os.SystemClock.elapsedRealtime();
            voice(CallState.Establishing, CalledPartyReturnCode.NoError);
            voice(CallState.Established, CalledPartyReturnCode.NoError);
        }
    }

    /** The members connected to the group call of that chat (none without one). */
    public ArrayList<Long> groupCallMembers(long chatId) {
        synchronized (core) {
            return call != null && call.group && call.chatId == chatId ? new ArrayList<>(call.members) : new ArrayList<>();
        }
    }

    /** When the group call of that chat began (null without one). */
    public Date groupCallSince(long chatId) {
        synchronized (core) {
            return call != null && call.group && call.chatId == chatId ? new Date(call.established == 0 ? System.currentTimeMillis() : call.established) : null;
        }
    }

    private boolean ringing(long chatId, CallDirection direction) {
        return call != null && call.chatId == chatId && call.direction == direction && call.state == CallState2.Ringing;
    }

    public void accept(long chatId) {
        synchronized (core) {
            if (call != null && call.group && call.chatId == chatId && !call.members.contains(core.me.id)) connect(core.me.id);
            else if (ringing(chatId, CallDirection.Incoming)) state(CallState2.Establishing, CallState2.Established);
        }
    }

    boolean peerAnswers(long who) {
        synchronized (core) {
            if (call != null && call.group) {
                Chat c = chat(call.chatId);
                if (call.members.contains(who) || c == null || !c.members.containsKey(who)) return false;
                connect(who);
                return true;
            }
            if (call == null || call.peer != who || !ringing(call.chatId, CallDirection.Outgoing)) return false;
            state(CallState2.Establishing, CallState2.Established);
            return true;
        }
    }

    /** This side ends the call: hangs up, declines a ringing one or cancels its own. */
    public void hangup(long chatId) {
        synchronized (core) {
            if (call == null || call.chatId != chatId) return;
            if (call.group) {
                boolean joined = call.members.remove(core.me.id);
                if (joined) core.fire(CallsManager.class, "groupCallMemberDisconnected", "chatId", chatId, "contactId", core.me.id);
                end(CallState2.CallEnded, !joined && call.direction == CallDirection.Incoming ? CallResult.Declined
                        : call.established == 0 ? CallResult.Canceled : resultOf(call.direction), CalledPartyReturnCode.NoError);
            } else if (ringing(chatId, CallDirection.Incoming)) end(CallState2.Rejected, CallResult.Declined, CalledPartyReturnCode.NoError);
            else if (call.state == CallState2.Established) end(CallState2.CallEnded, resultOf(call.direction), CalledPartyReturnCode.NoError);
            else end(CallState2.CallEnded, CallResult.Canceled, CalledPartyReturnCode.NoError);
        }
    }

    boolean peerHangsUp(long who) {
        synchronized (core) {
            if (call != null && call.group) {
                if (!call.members.remove(who)) return false;
                core.fire(CallsManager.class, "groupCallMemberDisconnected", "chatId", call.chatId, "contactId", who);
                // this device stays alone (or was never in it): the call ends here
                if (call.members.size() <= 1)
                    end(CallState2.CallEnded, call.established == 0 ? CallResult.Missed : resultOf(call.direction), CalledPartyReturnCode.NoError);
                return true;
            }
            if (call == null || call.peer != who) return false;
            if (call.state == CallState2.Established) end(CallState2.CallEnded, resultOf(call.direction), CalledPartyReturnCode.NoError);
            else if (call.direction == CallDirection.Outgoing) end(CallState2.Rejected, CallResult.Declined, CalledPartyReturnCode.Rejected);
            else end(CallState2.CallEnded, CallResult.Missed, CalledPartyReturnCode.NoError);
            return true;
        }
    }

    static CallResult resultOf(CallDirection d) {
        return d == CallDirection.Incoming ? CallResult.Incoming : CallResult.Outgoing;
    }

    void endCall() {
        if (call != null) hangup(call.chatId);
    }

    public boolean active(long chatId) {
        synchronized (core) {
            return call != null && call.chatId == chatId;
        }
    }

    /** The call ends in the state given; it goes to the history and, as a service message, to the chat. */
    private void end(CallState2 last, CallResult result, CalledPartyReturnCode code) {
        Call ended = call;
        if (ended.group) {
            ended.state = last;
            core.fire(CallsManager.class, "groupCallEnded", "chatId", ended.chatId);
        } else state(last);
        voice(CallState.NoConnection, code);
        call = null;
        core.changed();
        Record r = new Record();
        r.id = core.newId();
        r.chatId = ended.chatId;
        r.peer = ended.peer;
        r.incoming = ended.direction == CallDirection.Incoming;
        r.start = new Date();
        r.millis = ended.established == 0 ? 0 : (int) (android.os.SystemClock.elapsedRealtime() - ended.talking);
        r.type = result;
        records.put(r.id, r);
        service(chats.get(ended.chatId), ServiceMessageType.CallService, "call:" + r.id, r.incoming ? ended.peer : core.me.id); // the caller's
        r.messageId = lastMessage(ended.chatId);
        for (View v : views.values()) if (v.listener != null && matches(v, r)) v.listener.onRecordInsertedAt(new ListRecordIndexPath(r.id));
    }

    // ---- call history ----

    boolean matches(View v, Record r) {
        boolean kind = v.select == CallSelectType.All || v.select == CallSelectType.Incoming && r.incoming
                || v.select == CallSelectType.Outgoing && !r.incoming || v.select == CallSelectType.Missed && r.type == CallResult.Missed;
        Core.Account peer = core.account(r.peer);
        String q = v.query == null ? "" : v.query.toLowerCase(Locale.ROOT);
        return kind && (q.isEmpty() || peer != null && ( core.display(peer).toLowerCase(Locale.ROOT).contains(q)
                || peer.login != null && peer.login.toLowerCase(Locale.ROOT).contains(q)));
    }

    public long view(CallSelectType select, String query) {
        synchronized (core) {
            View v = new View();
            v.select = select;
            v.query = query;
            long id = core.newId();
            views.put(id, v);
            return id;
        }
    }

    public ArrayList<Long> recordIds(long view) {
        synchronized (core) {
            ArrayList<Long> l = new ArrayList<>();
            View v = views.get(view);
            if (v != null) for (Record r : records.values()) if (chat(r.chatId) != null && matches(v, r)) l.add(0, r.id);
            return l;
        }
    }

    public void listen(long view, RecordListDataListener listener) {
        synchronized (core) {
            View v = views.get(view);
            if (v != null) v.listener = listener;
        }
    }

    public void dropView(long view) {
        synchronized (core) {
            views.remove(view);
        }
    }

    public void deleteRecord(long id) {
        synchronized (core) {
            Record r = records.remove(id);
            if (r == null) return;
            deletedRecords.put(r.messageId, r);
            for (View v : views.values()) if (v.listener != null && matches(v, r)) v.listener.onRecordDeleted(new ListRecordIndexPath(id));
        }
    }

    public CallRecordEntity record(long id) {
        synchronized (core) {
            Record r = records.get(id);
            return r == null ? null : new CallRecordEntity(r.id, r.chatId, r.messageId, r.start, r.millis, r.incoming, r.type);
        }
    }

    /** The record a call service message ("call:<id>") stands for; a message the history lost gets an Error record. */
    public CallRecordEntity recordOf(String data, long messageId) {
        synchronized (core) {
            if (data != null && data.matches("call:[0-9]{1,18}") && records.containsKey(Long.parseLong(data.substring(5))))
                return record(Long.parseLong(data.substring(5)));
            // the record of that call message (its data aside), also one deleted from the history
            for (Record known : records.values()) if (known.messageId == messageId) return record(known.id);
            Record gone = deletedRecords.get(messageId);
            if (gone != null) return new CallRecordEntity(gone.id, gone.chatId, gone.messageId, gone.start, gone.millis, gone.incoming, gone.type);
            Msg m = messages.get(messageId);
            Record r = new Record();
            r.id = core.newId();
            r.chatId = m == null ? 0 : m.chatId;
            r.peer = m == null ? 0 : m.from;
            r.messageId = messageId;
            r.start = m == null ? new Date() : m.date;
            r.type = CallResult.Error;
            records.put(r.id, r);
            return record(r.id);
        }
    }

    // ---- E: a chat's messages as the chat screen asks for them: pages, replies, edits, forwards, contact cards,
    // the draft, the search, unread, mute, deleting the chat ----

    /** Written on this device, as send() does, with what the message carries besides its text. */
    private Msg own(Chat c, String text, MessageMimeType mime) {
        Msg m = new Msg();
        m.from = core.me.id;
        m.text = text == null ? "" : text;
        m.mime = mime;
        m.read = true;
        m.status = MessageDeliveryStatus.Uploading;
        return m;
    }

    private boolean post(long chatId, Msg m) {
        Chat c = chat(chatId);
        if (c == null || c.properties.onlyAdminCanWrite && c.members.get(core.me.id) != ChatMemberRole.Admin) return false;
        add(c, m);
        if (core.onlineStatus() == OnlineStatus.Online) deliver(m);
        return true;
    }

    /** A reply to the message the chat's reply draft links to; the draft is used up. */
    public boolean reply(long chatId, String text) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return false;
            Msg m = own(c, text, MessageMimeType.Text);
            if (c.draft != null && c.draft.type == ChatDraftType.ReplyDraft) {
                Msg to = message(c.draft.linkedMessageId);
                if (to != null && to.chatId == chatId) m.replyId = to.id;
            }
            c.draft = null;
            return post(chatId, m);
        }
    }

    /** Only one's own text messages change. */
    public void edit(long messageId, String text) {
        synchronized (core) {
            Msg m = message(messageId);
            if (m == null || m.from != core.me.id || m.service != null || m.mime != MessageMimeType.Text || text == null) return;
            m.text = text;
            m.edited = true;
            core.fire(ChatsManager.class, "messageEdited2", "chatId", m.chatId, "messageId", m.id);
            if (lastMessage(m.chatId) == m.id) core.fire(ChatsManager.class, "lastMessageChanged", "chatId", m.chatId, "messageId", m.id);
        }
    }

    public MessageForwardResult forward(long messageId, long chatId) {
        synchronized (core) {
            Msg from = message(messageId);
            if (from == null || from.service != null) return MessageForwardResult.InvalidMessageId;
            if (chat(chatId) == null) return MessageForwardResult.InvalidChatId;
            Msg m = own(chat(chatId), from.text, from.mime);
            m.contact = from.contact;
            m.forwarded = true;
            return post(chatId, m) ? MessageForwardResult.Ok : MessageForwardResult.InvalidChatId;
        }
    }

    /** A card of a registered person. */
    public boolean sendContact(long chatId, long contactId) {
        synchronized (core) {
            if (core.account(contactId) == null) return false;
            Msg m = own(chat(chatId), "", MessageMimeType.Contact);
            m.contact = contactId;
            return post(chatId, m);
        }
    }

    public long contactOf(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return m == null || m.mime != MessageMimeType.Contact ? -1 : m.contact;
        }
    }

    public boolean edited(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return m != null && m.edited;
        }
    }

    public long replyId(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return m == null ? -1 : m.replyId;
        }
    }

    public boolean setDraft(long chatId, ChatDraftV2 draft) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return false;
            c.draft = draft;
            return true;
        }
    }

    public ChatDraftV2Result draft(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            return c == null || c.draft == null ? new ChatDraftV2Result(APIResult.InvalidId, null) : new ChatDraftV2Result(APIResult.Ok, c.draft);
        }
    }

    /** Without its reply: the draft's text stays as a plain draft. */
    public boolean clearDraftReply(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return false;
            if (c.draft != null && c.draft.type == ChatDraftType.ReplyDraft) c.draft = new ChatDraftV2(c.draft.text, ChatDraftType.MessageDraft, 0);
            return true;
        }
    }

    /** The chat's messages (not its service messages) whose text holds the pattern, any case; oldest first. */
    public ArrayList<Long> search(long chatId, String pattern) {
        synchronized (core) {
            ArrayList<Long> l = new ArrayList<>();
            Chat c = chat(chatId);
            String p = pattern == null ? "" : pattern.trim().toLowerCase(Locale.ROOT);
            if (c == null || p.isEmpty()) return l;
            for (Msg m : c.messages) if (m.service == null && m.text.toLowerCase(Locale.ROOT).contains(p)) l.add(m.id);
            return l;
        }
    }

    /** Up to [earlier] messages before the one given (0: the chat's newest), it, and up to [later] after it; oldest first. */
    public MessagesIdsResultV2 page(long chatId, long requestId, long fromMessageId, int earlier, int later) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return new MessagesIdsResultV2(GetChatMessagesResult.InvalidId, requestId, -1, new ArrayList<>(), false, false);
            int at = c.messages.size() - 1;
            if (fromMessageId != 0) {
                at = -1;
                for (int i = 0; i < c.messages.size(); i++) if (c.messages.get(i).id == fromMessageId) at = i;
                if (at < 0) return new MessagesIdsResultV2(GetChatMessagesResult.InvalidId, requestId, -1, new ArrayList<>(), false, false);
            }
            int from = Math.max(0, at - earlier), to = Math.min(c.messages.size() - 1, at + later);
            ArrayList<Long> ids = new ArrayList<>();
            for (int i = from; i <= to; i++) ids.add(c.messages.get(i).id);
            return new MessagesIdsResultV2(GetChatMessagesResult.Ok, requestId, at - from, ids, from > 0, to < c.messages.size() - 1);
        }
    }

    public OptionalInt64Result firstUnread(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return new OptionalInt64Result(APIResult.InvalidId, false, 0);
            for (Msg m : c.messages) if (!m.read) return new OptionalInt64Result(APIResult.Ok, true, m.id);
            return new OptionalInt64Result(APIResult.Ok, false, 0);
        }
    }

    // ---- A: the chat list and what a chat's options do ----

    /** This account's chats whose name has a word starting with the filter (null: all), the last active first. */
    public ArrayList<Long> list(String filter) {
        synchronized (core) {
            List<Chat> l = new ArrayList<>();
            for (Chat c : chats.values()) if (chat(c.id) != null && !c.deleted && (filter == null || named(c, filter))) l.add(c);
            l.sort(Comparator.comparingLong(Chats::activity).reversed());
            ArrayList<Long> ids = new ArrayList<>();
            for (Chat c : l) ids.add(c.id);
            return ids;
        }
    }

    private boolean named(Chat c, String filter) {
        String f = filter.trim().toLowerCase(Locale.ROOT), name = name(c.id).value.toLowerCase(Locale.ROOT);
        if (f.isEmpty() || name.startsWith(f)) return true;
        for (String w : name.split("\\s+")) if (w.startsWith(f)) return true;
        return false;
    }

    /** The id of a chat's last message, else the chat's own (ids grow with time). */
    static long activity(Chat c) {
        return c.messages.isEmpty() ? c.id : c.messages.get(c.messages.size() - 1).id;
    }

    public IntResult unreadCount(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            int n = 0;
            if (c != null) for (Msg m : c.messages) if (!m.read && m.from != core.me.id) n++;
            return new IntResult(c == null ? APIResult.InvalidId : APIResult.Ok, n);
        }
    }

    public BoolResult muted(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            return new BoolResult(c == null ? APIResult.InvalidId : APIResult.Ok, c != null && c.muted);
        }
    }

    public boolean setMuted(long chatId, boolean muted) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return false;
            c.muted = muted;
            core.fire(ChatsManager.class, "chatMuteChanged", "chatId", chatId);
            return true;
        }
    }

    public boolean markRead(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return false;
            for (Msg m : c.messages) if (m.from != core.me.id) m.read = true;
            unread();
            return true;
        }
    }

    /** This device's history of the chat is gone. */
    public boolean clearHistory(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null) return false;
            ArrayList<Long> ids = new ArrayList<>();
            for (Msg m : c.messages) {
                ids.add(m.id);
                messages.remove(m.id);
            }
            c.messages.clear();
            core.fire(ChatsManager.class, "messagesDeleted2", "chatId", chatId, "messagesIds", ids);
            core.fire(ChatsManager.class, "lastMessageChanged", "chatId", chatId, "messageId", 0L);
            unread();
            return true;
        }
    }

    public Int64Result chatOf(long messageId) {
        synchronized (core) {
            Msg m = message(messageId);
            return new Int64Result(m == null ? APIResult.InvalidId : APIResult.Ok, m == null ? 0 : m.chatId);
        }
    }

    public ChatMemberRoleResult role(long chatId, long contactId) {
        synchronized (core) {
            Chat c = chat(chatId);
            ChatMemberRole r = c == null ? null : c.members.get(contactId);
            return new ChatMemberRoleResult(r == null ? APIResult.InvalidId : APIResult.Ok, r);
        }
    }

    private CloseChatResult mayClose(Chat c) {
        return c == null ? CloseChatResult.InvalidId : c.type == ChatType.Single || c.type == ChatType.Private ? CloseChatResult.NotForSingleChat
                : c.members.get(core.me.id) != ChatMemberRole.Admin ? CloseChatResult.InsufficientPrivileges
                : core.onlineStatus() != OnlineStatus.Online ? CloseChatResult.NetworkError : CloseChatResult.Ok;
    }

    /** Its admin closes a group or channel (and, deleting it, leaves it too); the answer comes as the signal named. */
    public void close(long chatId, boolean delete) {
        synchronized (core) {
            Chat c = chat(chatId);
            CloseChatResult r = mayClose(c);
            if (r == CloseChatResult.Ok) {
                c.closed = true;
                service(c, c.type == ChatType.Channel ? ServiceMessageType.ChannelClosed : ServiceMessageType.GroupChatClosed, c.title);
                core.fire(ChatsManager.class, "chatClosed", "chatId", chatId);
                if (delete) c.members.remove(core.me.id);
            }
            core.fire(ChatsManager.class, delete ? "deleteAndCloseChatResult" : "closeChatResult", "chatId", chatId, "result", r);
        }
    }

    private LeaveChatResult mayLeave(Chat c) {
        if (c == null) return LeaveChatResult.InvalidId;
        if (c.type == ChatType.Single || c.type == ChatType.Private) return LeaveChatResult.NotForSingleChat;
        if (core.onlineStatus() != OnlineStatus.Online) return LeaveChatResult.NetworkError;
        boolean othersStay = false, otherAdmin = false;
        for (Map.Entry<Long, ChatMemberRole> e : c.members.entrySet())
            if (e.getKey() != core.me.id && isMember(c, e.getKey())) {
                othersStay = true;
                otherAdmin |= e.getValue() == ChatMemberRole.Admin;
            }
        return c.members.get(core.me.id) == ChatMemberRole.Admin && othersStay && !otherAdmin ? LeaveChatResult.LastAdminError : LeaveChatResult.Ok;
    }

    /** This account leaves a group or channel (deleting it: its history on this device goes too). */
    public void leave(long chatId, boolean delete) {
        synchronized (core) {
            Chat c = chat(chatId);
            LeaveChatResult r = mayLeave(c);
            if (r == LeaveChatResult.Ok) {
                service(c, c.type == ChatType.Channel ? ServiceMessageType.ChannelUserExit : ServiceMessageType.GroupChatUserExit, core.display(core.me));
                c.members.remove(core.me.id);
                unread();
            }
            core.fire(ChatsManager.class, delete ? "deleteAndLeaveChatResult" : "leaveChatResult", "chatId", chatId, "result", r);
        }
    }

    /** A single chat goes from this device with its history (a group or channel only once this account is out of it). */
    public void delete(long chatId) {
        synchronized (core) {
            Chat c = chats.get(chatId);
            DeleteChatResult r = c == null || core.me == null || !c.members.containsKey(core.me.id) ? DeleteChatResult.InvalidId
                    : c.type != ChatType.Single && c.type != ChatType.Private && isMember(c, core.me.id) ? DeleteChatResult.UnknownError : DeleteChatResult.Ok;
            if (r == DeleteChatResult.Ok) {
                if (c.type == ChatType.Single || c.type == ChatType.Private) {
                    for (Msg m : c.messages) messages.remove(m.id);
                    c.messages.clear();
                    c.deleted = true;
                } else c.members.remove(core.me.id);
                unread();
            }
            core.fire(ChatsManager.class, "deleteChatResult", "chatId", chatId, "result", r);
        }
    }

    // I: groups: the server's limits, members added, removed and made admins, the join link
    /** The most members (this account included) the server lets a group or channel have; a test may lower them. */
    public int maxGroupUsers = 200, maxChannelUsers = 500;

    public int maxUsers(ChatType type) {
        return type == ChatType.Channel ? maxChannelUsers : maxGroupUsers;
    }

    /** A group's or channel's invitation link, from the server (offline: NetworkError); InvalidId for a chat this account is not in. */
    public void joinUrl(long chatId, ChatsManager.ChatJoinUrlResultDelegate d) {
        ChatJoinUrlResult r;
        synchronized (core) {
            Chat c = chat(chatId);
            r = c == null || c.type == ChatType.Single || c.type == ChatType.Private ? ChatJoinUrlResult.InvalidId
                    : core.onlineStatus() != OnlineStatus.Online ? ChatJoinUrlResult.NetworkError : ChatJoinUrlResult.Ok;
        }
        d.invoke(r, r == ChatJoinUrlResult.Ok ? joinUrl(chatId) : "");
    }

    // M: this device took a screenshot of an open chat: the chat gets its service message (the other side sees it);
    // the result signal tells the app how it went
    public void screenshotTaken(long chatId) {
        synchronized (core) {
            Chat c = chat(chatId);
            ChatScreenshonTakenResult r = c == null ? ChatScreenshonTakenResult.UnknownError
                    : core.onlineStatus() != OnlineStatus.Online ? ChatScreenshonTakenResult.NetworkError : ChatScreenshonTakenResult.Ok;
            if (r == ChatScreenshonTakenResult.Ok) service(c, ServiceMessageType.ScreenshotTaken, "");
            core.fire(ChatsManager.class, "chatScreenshotTakenResult", "chatId", chatId, "result", r);
        }
    }

    /** M: the kinds of the chat's messages, oldest first (what a test reads of a chat). */
    public List<MessageMimeType> kinds(long chatId) {
        synchronized (core) {
            List<MessageMimeType> l = new ArrayList<>();
            Chat c = chats.get(chatId);
            if (c != null) for (Msg m : c.messages) l.add(m.mime);
            return l;
        }
    }

    /** M: files of the container forwarded to chats: each goes into the chat's files and is sent there in a message. */
    public ArrayList<MessageForwardResult> forwardFiles(List<Long> fileIds, List<Long> chatIds) {
        synchronized (core) {
            ArrayList<MessageForwardResult> results = new ArrayList<>();
            for (long chatId : chatIds)
                for (long fileId : fileIds) {
                    Storage.Entry e = core.storage.byId(fileId);
                    if (e == null) { results.add(MessageForwardResult.InvalidFileId); continue; }
                    if (chat(chatId) == null) { results.add(MessageForwardResult.InvalidChatId); continue; }
                    String path = "/.chats/" + chatId + "/" + Storage.name(e);
                    core.storage.store(path, e.data.clone(), e.type, core.me.id);
                    Msg m = new Msg();
                    m.from = core.me.id;
                    m.text = Storage.name(e);
                    m.mime = MessageMimeType.Attachment;
                    m.read = true;
                    m.status = MessageDeliveryStatus.Uploading;
                    add(chat(chatId), m);
                    if (core.onlineStatus() == OnlineStatus.Online) deliver(m);
                    results.add(MessageForwardResult.Ok);
                }
            return results;
        }
    }

    // T: the members screen: members added and removed, admins made and unmade (by this account, its admin)
    /** The contacts not yet in become members, when this account is the admin and the server's limit (this account included) allows them all. */
    public void addMembers(long chatId, List<Long> contactIds) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null || c.members.get(core.me.id) != ChatMemberRole.Admin || core.onlineStatus() != OnlineStatus.Online) return;
            List<Long> added = new ArrayList<>();
            for (long id : contactIds) if (core.account(id) != null && !isMember(c, id) && !added.contains(id)) added.add(id);
            int count = 0;
            for (long id : c.members.keySet()) if (isMember(c, id)) count++;
            if (added.isEmpty() || count + added.size() > maxUsers(c.type)) return;
            for (long id : added) {
                c.members.put(id, ChatMemberRole.User);
                service(c, c.type == ChatType.Channel ? ServiceMessageType.ChannelUserAdded : ServiceMessageType.GroupChatUserAdded, core.display(core.account(id)));
            }
            core.fire(ChatsManager.class, "addMembersToChat", "chatId", chatId);
        }
    }

    /** Its admin removes members (not itself: it leaves instead). */
    public void removeMembers(long chatId, List<Long> contactIds) {
        synchronized (core) {
            Chat c = chat(chatId);
            if (c == null || c.members.get(core.me.id) != ChatMemberRole.Admin || core.onlineStatus() != OnlineStatus.Online) return;
            boolean removed = false;
            for (long id : contactIds)
                if (id != core.me.id && isMember(c, id)) {
                    c.members.remove(id);
                    removed = true;
                    service(c, c.type == ChatType.Channel ? ServiceMessageType.ChannelUserExcluded : ServiceMessageType.GroupChatUserExcluded, core.display(core.account(id)));
                }
            if (removed) core.fire(ChatsManager.class, "removeMembersFromChat", "chatId", chatId);
        }
    }

    /** Its admin makes a member an admin, or an admin a member again; the answer comes as setChatAdminResult, the new role as setChatAdmin. */
    public void setAdmin(long chatId, long contactId, boolean admin) {
        synchronized (core) {
            Chat c = chat(chatId);
            ChatMemberRole now = c == null ? null : c.members.get(contactId);
            SetAdminResult r = c == null ? SetAdminResult.InvalidChatId
                    : c.type == ChatType.Single || c.type == ChatType.Private ? SetAdminResult.NotForSingleChat
                    : c.members.get(core.me.id) != ChatMemberRole.Admin ? SetAdminResult.InsufficientPrivileges
                    : !isMember(c, contactId) ? SetAdminResult.InvalidContactId
                    : (now == ChatMemberRole.Admin) == admin ? SetAdminResult.WrongCurrentRole
                    : core.onlineStatus() != OnlineStatus.Online ? SetAdminResult.NetworkError : SetAdminResult.Ok;
            if (r == SetAdminResult.Ok) {
                ChatMemberRole role = admin ? ChatMemberRole.Admin : ChatMemberRole.User;
                c.members.put(contactId, role);
                ServiceMessageType type = c.type == ChatType.Channel
                        ? admin ? ServiceMessageType.ChannelAdminRightsAssigned : ServiceMessageType.ChannelAdminRightsUnAssigned
                        : admin ? ServiceMessageType.GroupChatAdminRightsAssigned : ServiceMessageType.GroupChatAdminRightsUnAssigned;
                service(c, type, core.display(core.account(contactId)));
                core.fire(ChatsManager.class, "setChatAdmin", "chatId", chatId, "contactId", contactId, "newRole", role);
            }
            core.fire(ChatsManager.class, "setChatAdminResult", "chatId", chatId, "result", r);
        }
    }

    // W: links in messages: a web page's preview, its instant view and comments chat; an invite link joins its group
    private final Map<String, String[]> pages = new HashMap<>();
    private final Map<String, Long> commentChats = new HashMap<>();

    /** A text that is just a group's or channel's invite link is shown as its bubble; a text with a web address as the page's preview. */
    private MessageMimeType linkKind(Msg m) {
        return byJoinUrl(m.text.trim()) != null ? MessageMimeType.MiniBubble : link(m) != null ? MessageMimeType.TextWithPreview : MessageMimeType.Text;
    }

    /** What the server reads of a web page (title, description; a third entry when it could read it): it reaches only pages
     *  on this machine (loopback, as a test serves them); another page's preview shows its host. */
    String[] page(String url) {
        String[] p = pages.get(url);
        if (p != null) return p;
        String host = java.net.URI.create(url.replace(" ", "%20")).getHost();
        p = new String[] {host == null ? url : host, ""};
        try {
            if (host != null && (host.equals("localhost") || host.matches("127(\\.[0-9]{1,3}){3}|\\[::1\\]"))) { // no name lookup
                org.jsoup.nodes.Document d = org.jsoup.Jsoup.connect(url).timeout(3000).get();
                p = new String[] {d.title().isEmpty() ? host : d.title(), d.select("meta[name=description]").attr("content"), "read"};
            }
        } catch (java.io.IOException e) {
            // not reachable: the host stands for the page
        }
        pages.put(url, p);
        return p;
    }

    /** A message's link: an invite link is internal (JoinChat); a page the server could read opens in instant view (IVUrl), another in the browser. */
    public ProcessUrlInfo processUrlForMessage(long messageId) {
        String text, url;
        synchronized (core) {
            Msg m = message(messageId);
            if (m == null) return null;
            if (byJoinUrl(m.text.trim()) != null) return processUrl(m.text.trim());
            text = m.text;
            url = link(m);
        }
        if (url == null) return new ProcessUrlInfo(text, text, IVUrlType.OriginalUrl, InternalUrlType.Unknown);
        return new ProcessUrlInfo(url, url, page(url).length > 2 ? IVUrlType.IVUrl : IVUrlType.OriginalUrl, InternalUrlType.Unknown);
    }

    /** A page's comments chat: how many comments and who wrote them (others first); NotExist until someone opens it. */
    public void commentsInfo(String url, ChatsManager.ChatCommentsInfoByUrlResultDelegate d) {
        ChatCommentsInfoByUrlResult r;
        int count = 0;
        ArrayList<Long> who = new ArrayList<>();
        synchronized (core) {
            Long id = url == null || !url.matches("https?://\\S+") ? null : commentChats.get(url);
            Chat c = id == null ? null : chats.get(id);
            r = url == null || !url.matches("https?://\\S+") ? ChatCommentsInfoByUrlResult.InvalidUrl : c == null ? ChatCommentsInfoByUrlResult.NotExist
                    : core.onlineStatus() != OnlineStatus.Online ? ChatCommentsInfoByUrlResult.NetworkError : ChatCommentsInfoByUrlResult.Ok;
            if (r == ChatCommentsInfoByUrlResult.Ok)
                for (Msg m : c.messages)
                    if (m.service == null) {
                        count++;
                        if (!who.contains(m.from)) who.add(m.from);
                    }
        }
        d.invoke(r, count, who);
    }

    /** The comments chat of the page (the second address; the first is the referrer of the message that linked it): made at its first opening,
     *  an open group titled by the page that this account joins. */
    public void commentsChat(String referrer, String url, ChatsManager.GetChatByParentUrlResultDelegate d) {
        if (url == null || !url.matches("https?://\\S+")) url = null;
        String title = url == null ? "" : page(url)[0];
        GetChatResult r;
        long id = 0;
        synchronized (core) {
            Long known = url == null ? null : commentChats.get(url);
            Chat c = known == null ? null : chats.get(known);
            if (url == null || core.me == null) r = GetChatResult.InvalidUrl;
            else if (core.onlineStatus() != OnlineStatus.Online) r = GetChatResult.NetworkError;
            else if (c != null && isMember(c, core.me.id)) {
                r = GetChatResult.AlreadyMember;
                id = c.id;
            } else {
                if (c == null) {
                    c = newChat(ChatType.Group, title, null);
                    commentChats.put(url, c.id);
                }
                c.members.put(core.me.id, ChatMemberRole.User);
                service(c, ServiceMessageType.GroupChatJoined, core.display(core.me));
                r = GetChatResult.Ok;
                id = c.id;
            }
        }
        d.invoke(r, id);
    }

    /** The server's reference to a message (what a comments chat opened from it names as its parent). */
    public StringResult referrer(long messageId) {
        synchronized (core) {
            return message(messageId) == null ? new StringResult(APIResult.InvalidId, "") : new StringResult(APIResult.Ok, "aegees://message/" + messageId);
        }
    }

    /** That person makes a group of that title (this account not in it) and sends this account its invite link; answers the link. */
    String invite(long from, String title) {
        String url;
        synchronized (core) {
            if (core.me == null || from == core.me.id || core.account(from) == null) return "";
            Chat c = newChat(ChatType.Group, title.trim(), null);
            c.members.put(from, ChatMemberRole.Admin);
            service(c, ServiceMessageType.GroupChatCreated, title, from);
            url = joinUrl(c.id);
        }
        return incoming(from, url) ? url : "";
    }
}
