/*
 * Preview image request outcomes; EmptyUrl separates a missing URL from invalid id.
 */
package com.taldanex.apigen.enums;

public enum PreviewImageResult {
    Ok,
    InvalidId,
    EmptyUrl,
    NetworkError
};
