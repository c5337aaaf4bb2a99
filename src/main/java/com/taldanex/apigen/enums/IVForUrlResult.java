/*
 * IV for URL outcomes; just success or network error, two constants.
 */
package com.taldanex.apigen.enums;

public enum IVForUrlResult {
    Ok,
    NetworkError
};
