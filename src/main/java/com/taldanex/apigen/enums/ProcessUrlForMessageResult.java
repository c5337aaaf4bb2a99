/*
 * Outcomes of URL processing for a message: Ok, invalid id, network.
 */
package com.taldanex.apigen.enums;

public enum ProcessUrlForMessageResult {
    Ok,
    InvalidId,
    NetworkError
};
