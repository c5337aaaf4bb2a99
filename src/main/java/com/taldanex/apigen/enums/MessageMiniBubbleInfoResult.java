/*
 * Mini-bubble info request outcomes: success, invalid id, or network error.
 */
package com.taldanex.apigen.enums;

public enum MessageMiniBubbleInfoResult {
    Ok,
    InvalidId,
    NetworkError
};
