package com.taldanex.apigen.enums;

/** Chat draft type */
public enum ChatDraftType {
    /** Draft is just normal message that should be sent to target chat */
    MessageDraft,
    /** Draft is reply message, should be sent to target chat as reply to linked message */
    ReplyDraft,
    /** Draft is the message that was modified by the user but not sent to the engine
     yet, should be sent as modifed message to target chat */
    EditedMessageDraft,
};
