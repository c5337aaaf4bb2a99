package com.taldanex.apigen.enums;

/**
 * Brief contact info processing status
 */
public enum ContactInfoStatus {
    /**
     * Only two states: Ok at ordinal 0 and Empty at 1.
     */
    Ok,
    Empty
};
