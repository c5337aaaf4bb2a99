/*
 * Device removal outcomes: success, invalid id, unknown or network error.
 */
package com.taldanex.apigen.enums;

public enum DeviceRemoveResult {
    Ok,
    InvalidId,
    UnknownError,
    NetworkError
};
