/*
 * IV comments-chat outcomes; unlike the message variant, adds InvalidReferrer.
 */
package com.taldanex.apigen.enums;

public enum IVForCommentsChatResult {
    Ok,
    InvalidId,
    InvalidReferrer,
    NetworkError
};
