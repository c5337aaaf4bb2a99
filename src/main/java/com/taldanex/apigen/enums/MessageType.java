package com.taldanex.apigen.enums;

/**
 * ServiceMessage is last at ordinal 3, after the outgoing-from-another-device case.
 */
public enum MessageType {
    Incoming,
    Outgoing,
    /** Message from current account that was sent from another device */
    MyOutgoingMessageFromAnotherDevice,
    ServiceMessage
};
