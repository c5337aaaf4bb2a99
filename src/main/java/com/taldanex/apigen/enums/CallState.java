/*
 * Nine call states; declaration order sets each constant's ordinal value.
 */
package com.taldanex.apigen.enums;

public enum CallState {
    NoConnection,
    Outgoing,
    Incoming,
    Established,
    OnHold,
    Reconnecting,
    IncomingAfterReconnect,
    OutgoingAfterReconnect,
    Establishing
};
