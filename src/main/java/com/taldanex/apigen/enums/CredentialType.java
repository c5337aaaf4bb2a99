package com.taldanex.apigen.enums;

/** Type of supported credentials */
public enum CredentialType {
    /**
     * Unknown is kept last at ordinal 3, after Login, Phone and Email.
     */
    Login,
    Phone,
    Email,
    // other types may be identified in feature
    Unknown
};
