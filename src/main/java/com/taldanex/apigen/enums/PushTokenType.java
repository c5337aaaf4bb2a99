package com.taldanex.apigen.enums;

/** Type of device push notification token. */
public enum PushTokenType {
    /** Unspecified push token */
    Default,
    /** The specific VoIP token for incoming VoIP calls */
    Voip,
    /** Push for Huawei Cloud Push */
    Huawei
};
