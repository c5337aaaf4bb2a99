/*
 * Captcha request outcomes: success, rate limiting, unknown and network failure.
 */
package com.taldanex.apigen.enums;

public enum CaptchaResult {
    Ok,
    TooOftenError,
    UnknownError,
    NetworkError,
};
