package com.taldanex.apigen.enums;

/** Possible operation result for sending backup */
public enum SendBackupResult {
    /** Operation was successfully started. */
    Success,
    /**
     * ContainerError is ordinal 1 and undocumented, between Success and UnknownError.
     */
    ContainerError,
    UnknownError, // other error occurred
};
