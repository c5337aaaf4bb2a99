package com.taldanex.apigen.enums;

/** Return result of changing of the password */
public enum ChangeLoginPasswordResult {
    /**
     * PasswordsAreTheSame, at ordinal 2, is a separate failure from WrongOldPassword at 1.
     */
    Ok,
    WrongOldPassword,
    PasswordsAreTheSame,
    UnknownError,
    NetworkError
};
