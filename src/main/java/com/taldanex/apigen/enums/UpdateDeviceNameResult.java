/*
 * Device name update outcomes: success, unknown error, or network error.
 */
package com.taldanex.apigen.enums;

public enum UpdateDeviceNameResult {
    Ok,
    UnknownError,
    NetworkError,
};
