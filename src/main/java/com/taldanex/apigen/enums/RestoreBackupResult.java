package com.taldanex.apigen.enums;

/**
 * Success, not Ok, is the first value at ordinal 0. UnknownError, the last, has ordinal 5.
 */
public enum RestoreBackupResult {
    /** Operation was successfully started */
    Success,
    /** Request contains invalid message Id */
    InvalidMessageId,
    /** Specified message is not a Backup message.*/
    InvalidMessageType,
    /** Requested message is not downloaded yet. */
    MessageNotDownloaded,
    /**
     *  Failed to decrypt backup file, probably it is damaged or has incorrect
     * format or there was an attempt to restore backup signed by unknown account. */
    BackupFileError,
    /** Unknown error occurred during operation (extended log message; check your logs). */
    UnknownError
};
