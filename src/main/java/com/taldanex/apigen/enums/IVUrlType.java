package com.taldanex.apigen.enums;

/** Type of IV source url */
public enum IVUrlType {
    /** regular http:// or https:// source. */
    OriginalUrl,
    /** url converted to be used for reading Instant View preview. */
    IVUrl,
    /** url has internal format and it MUST NOT be seen by user */
    InternalUrl
};
