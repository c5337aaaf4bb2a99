/*
 * Avatar update outcomes: success, oversize avatar, unknown id, other error.
 */
package com.taldanex.apigen.enums;

public enum UpdateAvatarResult {
    Ok,
    AvatarOversize,
    IdNotFound,
    UnknownError
};
