/*
 * Chat lookup outcomes, including AlreadyMember alongside URL, id and failure errors.
 */
package com.taldanex.apigen.enums;

public enum GetChatResult {
    Ok,
    InvalidUrl,
    InvalidId,
    AlreadyMember,
    NetworkError,
    UnknownError
};
