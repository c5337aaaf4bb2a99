package com.taldanex.apigen.enums;

/** Return value of registering functions */
public enum ConfirmationCodeResult {
    /**
     * Same four values, in the same order, as CaptchaResult.
     */
    Ok,
    TooOftenError,
    UnknownError,
    NetworkError
};
