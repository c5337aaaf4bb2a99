package com.taldanex.apigen.enums;

/** Return code for UpdateChatMembers() request */
public enum UpdateChatMembersResult {
    /**
     * Eight values; Pending is ordinal 6 and NotForSingleChat is last at 7, after NetworkError.
     */
    Ok,
    InvalidChatId,
    InvalidContactId,
    // Применить с такими правами невозможно (например, администратор пытается добавить из на один уровень)
    InsufficientPrivileges,
    UnknownError,
    NetworkError,
    // отправили на проверку серверу
    Pending,
    /** This operation is valid only for Group chats */
    NotForSingleChat
};
