package com.taldanex.apigen.enums;

/** Return code for IVJoinUrl() */
public enum ChatJoinUrlResult {
    /**
     * Three results; unlike ChatByUrlResult there is no InvalidUrl, only InvalidId.
     */
    Ok,
    InvalidId,
    NetworkError
};
