package com.taldanex.apigen.enums;

// Result of login creation
public enum NewAccountResult {
    /**
     * InvalidFormatError is ordinal 1; NetworkError is last at 3.
     */
    Ok,
    InvalidFormatError,
    UnknownError,
    NetworkError
};
