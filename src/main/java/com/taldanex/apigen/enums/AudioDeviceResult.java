package com.taldanex.apigen.enums;

/**
 * Return code for audio device calling from UI thread
 */
public enum AudioDeviceResult {
    /** Operation was successfully started */
    Ok,
    /** Audio device is busy at the moment */
    Busy,
    /** Audio device capturing was interrupted (such as incoming GSM call, etc.) */
    Interrupted,
    /** Some error occurred (see SetError for details) */
    GeneralError,
    /** Audio device is not started */
    NotStarted,
    /** Audio device is not in pause */
    NotPaused
};
