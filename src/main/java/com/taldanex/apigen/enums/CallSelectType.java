package com.taldanex.apigen.enums;

/**
 * Incoming also covers missed calls, so the Incoming and Missed filters overlap.
 */
public enum CallSelectType {
    /** All calls */
    All,
    /** All incoming calls (including missed ones) */
    Incoming,
    /** All outgoing calls */
    Outgoing,
    /** Missed calls */
    Missed,
};
