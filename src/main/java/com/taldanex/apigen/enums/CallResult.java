package com.taldanex.apigen.enums;

/** Call result for call history record */
public enum CallResult {
    /** Remote side initiated call, current side answered and than either party ended call */
    Incoming,
    /** Current side initiated call, remote side answered and than either party ended call */
    Outgoing,
    /** Remote side was busy when we called */
    Busy,
    /** Outgoing call cancelled because there was no answer for the specific time */
    Canceled,
    /** Remote party declined this incoming call */
    Declined,
    /** Incoming call, not answered */
    Missed,
    /** Call was ended because of an error (network etc.) */
    Error,
};
