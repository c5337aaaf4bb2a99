package com.taldanex.apigen.enums;

/** Current certificate scheduled state */
public enum CertificateState {
    /**Valid certificate present but it will be expired soon. New certificate must be generated. */
    New,
    /** Current certificate is valid. */
    Current,
    /** Current certificate is expired. */
    Expired
};
