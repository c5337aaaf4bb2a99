package com.taldanex.apigen.enums;

/** Return code for DeleteChat() request result */
public enum DeleteChatResult {
    /**
     * Unlike DeviceRemoveResult there is no NetworkError here; UnknownError is ordinal 2.
     */
    Ok,
    InvalidId,
    UnknownError
};
