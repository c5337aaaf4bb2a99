package com.taldanex.apigen.enums;

/** Return code for renewing key pairs */
public enum RenewKeyPairsResult {
    /**
     * The account-state and online-state failures come first, at ordinals 1 and 2.
     */
    Ok,
    WrongAccountState,
    WrongOnlineState,
    TooOftenError,
    UnknownError,
    NetworkError
};
