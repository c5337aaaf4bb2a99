/*
 * Login check outcomes: free, bad format, taken, or a failure kind.
 */
package com.taldanex.apigen.enums;

public enum CheckLoginResult {
    Free,
    InvalidFormat,
    Taken,
    TooOftenError,
    UnknownError,
    NetworkError
};
