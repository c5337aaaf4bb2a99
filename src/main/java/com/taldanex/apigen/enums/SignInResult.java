/*
 * Sign-in outcomes, separating wrong login, wrong password and missing certificate.
 */
package com.taldanex.apigen.enums;

public enum SignInResult {
    Ok,
    WrongLogin,
    WrongPassword,
    CertNotFound,
    UnknownError,
    NetworkError
};
