/*
 * Container opening outcomes, distinguishing in-progress and already-opened from wrong password.
 */
package com.taldanex.apigen.enums;

public enum OpenContainerResult {
    Ok,
    OpeningInProgress,
    AlreadyOpened,
    WrongPass,
    UnknownError
};
