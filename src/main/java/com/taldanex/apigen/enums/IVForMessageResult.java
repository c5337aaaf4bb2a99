/*
 * IV for message outcomes: Ok, invalid id, or network error.
 */
package com.taldanex.apigen.enums;

public enum IVForMessageResult {
    Ok,
    InvalidId,
    NetworkError
};
