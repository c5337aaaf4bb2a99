package com.taldanex.apigen.enums;

/** Type of internal url. */
public enum InternalUrlType {
    /** url has unsupported or undefined format. UI must not be responsible of
     * paring such urls. */
    Unknown,
    /** url is invitation to join system-wide group chat */
    JoinChat,
    /** url is message link to some chat (target message is set, but url can
     * lack chat identifier (if chat is removed or not found in the database) */
    Message
};
