package com.taldanex.apigen.enums;

/** Possible roles of chat member */
public enum ChatMemberRole {
    /**
     * Excluded and PendingUser are roles too, at ordinals 2 and 3.
     */
    Admin,
    User,
    Excluded,
    PendingUser
};
