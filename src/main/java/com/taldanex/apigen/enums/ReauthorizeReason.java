package com.taldanex.apigen.enums;

/** Reason for force reauthorization in ASC2 mode */
public enum ReauthorizeReason {
    /**
     * Three reasons; UnknownError is last at ordinal 2.
     */
    CertificatesExpired,
    DeviceSessionRemovedByMe,
    UnknownError
};
