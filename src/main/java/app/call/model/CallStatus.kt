/*
 * Names the phases of a call, from waiting for a network through ringing and establishing to its
 * ended, rejected and failed outcomes.
 */
package app.call.model

enum class CallStatus {
    WaitingForNetwork,
    NoConnection,
    ViaPush,
    Connecting,
    Ringing,
    ConnectingUnknown,
    FetchingUnknown,
    IncomingCallUserUnknown,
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
    EstablishingEncryptionFailed,
    EstablishingAudioFailed,
    NetworkError,
    UnknownError
}
