package com.taldanex.apigen.enums;

/** Browser-like call direction */
public enum CallDirection {
    /** Incoming call */
    Incoming,
    /** Outgoing call */
    Outgoing,
};
