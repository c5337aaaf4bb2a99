package com.taldanex.apigen.enums;

/** Possible values of chat type */
public enum ChatType {
    /**
     * Four types; Single is ordinal 0 and Channel is ordinal 3.
     */
    Single,
    Group,
    Private,
    Channel,
};
