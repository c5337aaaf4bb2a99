package com.taldanex.apigen.enums;

/**
 * Two outcomes only: Ok has ordinal 0, InvalidId has ordinal 1.
 */
public enum APIResult {
    /** No error occurred */
    Ok,
    /** The specified chat or contact does not exist */
    InvalidId,
};
