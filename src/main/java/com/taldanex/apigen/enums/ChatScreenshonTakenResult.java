/*
 * Screenshot-taken report outcomes: success, unknown error, or network error.
 */
package com.taldanex.apigen.enums;

public enum ChatScreenshonTakenResult {
    Ok,
    UnknownError,
    NetworkError,
};
