package com.taldanex.apigen.enums;

/** Return code for SetAdmin() operation */
public enum SetAdminResult {
    /**
     * Nine values; Pending is ordinal 7 and NotForSingleChat is last at 8.
     */
    Ok,
    InvalidChatId,
    InvalidContactId,
    InsufficientPrivileges,
    WrongCurrentRole,
    UnknownError,
    NetworkError,
    // отправили на проверку серверу
    Pending,
    /** This operation is valid only for Group chats */
    NotForSingleChat
};
