/*
 * Message removal outcomes, including insufficient privileges and invalid message id.
 */
package com.taldanex.apigen.enums;

public enum MessageRemoveResult {
    Ok,
    InsufficientPrivileges,
    InvalidMessageId,
    UnknownError
};
