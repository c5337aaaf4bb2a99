package com.taldanex.apigen.enums;

/** Result of user operation which may be requested again later */
public enum OpResult {
    /**
     * TooOften and Expired, at ordinals 2 and 3, follow the generic Fail.
     */
    Ok,
    Fail,
    TooOften,
    Expired
};
