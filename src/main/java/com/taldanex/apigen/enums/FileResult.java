package com.taldanex.apigen.enums;

/**
 * Return file operation values
 */
public enum FileResult {
    /**
     * Eight values; FileEndReached is ordinal 3, and UnknownError is last at 7.
     */
    Ok,
    FileNotFound,
    PathNotFound,
    FileEndReached,
    FileNotOpened,
    FileAlreadyOpened,
    FileExist, // Attempt to create already exist file
    UnknownError
};
