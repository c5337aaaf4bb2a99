package com.taldanex.apigen.enums;

/**
 * UnacceptableGroupName and AvatarOversize follow NotForSingleChat, at ordinals 7 and 8.
 */
public enum UpdateChatResult {
    Ok,
    InvalidId,
    InsufficientPrivileges,
    UnknownError,
    NetworkError,
    // отправили на проверку серверу
    Pending,
    /** This operation is valid only for Group chats */
    NotForSingleChat,
    UnacceptableGroupName,
    AvatarOversize
};
