package com.taldanex.apigen.enums;

/**
 * Return code for login and password format checking
 */
public enum FormatCheckResult {
    /**
     * Length failures and character failures are separate values, at ordinals 1, 2 and 3.
     */
    Ok,
    TooShort,
    TooLong,
    InvalidCharacters
};
