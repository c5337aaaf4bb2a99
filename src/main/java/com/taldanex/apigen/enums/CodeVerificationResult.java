/*
 * Code verification outcomes, separating a wrong code from two timeout expiries.
 */
package com.taldanex.apigen.enums;

public enum CodeVerificationResult {
    Ok,
    WrongCode,
    TimeoutExpired,
    TimeoutSessionExpired,
    UnknownError,
    NetworkError,
};
