package com.taldanex.apigen.enums;

// Result of registering of contact
public enum PublishContactResult {
    /**
     * Pending, at ordinal 1, sits between Ok and the two error values.
     */
    Ok,
    Pending,
    UnknownError,
    NetworkError
};
