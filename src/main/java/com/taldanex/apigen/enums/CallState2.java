/*
 * Twenty-one call progress states; the last ten, CallEnded onward, name endings or failures, and
 * reordering any constant shifts ordinal() values.
 */
package com.taldanex.apigen.enums;

public enum CallState2 {
    NoConnection,
    Connecting,
    Ringing,
    ViaPush,
    ConnectingUnknown,
    FetchingUnknown,
    IncomingCall,
    ConnectingToCall,
    Establishing,
    Established,
    Reconnecting,
    CallEnded,
    NoAnswer,
    Busy,
    Rejected,
    ConnectingFailed,
    RingingFailed,
    ConnectingUnknownFailed,
    ConnectingToCallFailed,
    EstablishingEncryptionFailed,
    EstablishingAudioFailed
};
