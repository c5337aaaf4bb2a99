package com.taldanex.apigen.enums;

/** Return code for CreateGroup() request */
public enum NewChatResult {
    /**
     * AvatarOversize, last at ordinal 4, also exists in UpdateChatResult and UpdateAvatarResult.
     */
    Ok,
    UnknownError,
    NetworkError,
    UnacceptableGroupName,
    AvatarOversize
};
