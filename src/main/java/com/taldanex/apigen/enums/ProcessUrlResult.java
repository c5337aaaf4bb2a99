/*
 * URL processing outcomes with only success or network error.
 */
package com.taldanex.apigen.enums;

public enum ProcessUrlResult {
    Ok,
    NetworkError
};
