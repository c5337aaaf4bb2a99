package com.taldanex.apigen.enums;

/** Return code for OpenSingleChat() request */
public enum OpenSingleChatResult {
    /**
     * LocalDBError, last at ordinal 3, is the only named local-database failure.
     */
    Ok,
    InvalidContactId,
    NetworkError,
    LocalDBError
};
