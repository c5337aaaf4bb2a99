package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.ChatDraftType;

/** A chat's draft: its text, what kind of draft it is and the message it is linked to (replied to or edited) */
public final class ChatDraftV2 {
    public final String text;
    public final ChatDraftType type;
    public final long linkedMessageId;

    public ChatDraftV2(String text, ChatDraftType type, long linkedMessageId) {
        this.text = text;
        this.type = type;
        this.linkedMessageId = linkedMessageId;
    }

    public String getText() {
        return this.text;
    }

    public ChatDraftType getType() {
        return this.type;
    }

    public long getLinkedMessageId() {
        return this.linkedMessageId;
    }

    @Override
    public String toString() {
        return "ChatDraftV2" + "{" + "text=" + text + ",type=" + type + ",linkedMessageId=" + linkedMessageId + "}";
    }
}
