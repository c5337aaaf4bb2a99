package com.taldanex.apigen.enums;

/**
 * Undefined is last at ordinal 4, after PushSent at 3.
 */
public enum StartNewCallResult {
    Ok,
    Unreachable,
    NetworkError,
    /** Call is started with push
        EngineCall instance contains (call - hStartNewCall,
        result - this value) Retry logic is inside. */
    PushSent,
    /** EngineConnectionState must be checked instead of this result */
    Undefined
};
