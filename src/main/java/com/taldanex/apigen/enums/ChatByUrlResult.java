package com.taldanex.apigen.enums;

// Result of RequestChatByUrl() call
public enum ChatByUrlResult {
    /**
     * Ok is at ordinal 0; NetworkError is the last value at ordinal 3.
     */
    Ok,
    InvalidUrl,
    NotExist,
    NetworkError
};
