package com.taldanex.apigen.enums;

/**
 * Ordinals run from NoError at 0 to AudioFailed at 8. EncryptionFailed and AudioFailed come after
 * NoAnswer, so appending new codes keeps the earlier ordinals.
 */
public enum CalledPartyReturnCode {
    /** OK, current user answered, call is in Established state*/
    NoError,
    /** Our interlocutor was already busy (may be incoming call from another side, or state is Reconnecting or Establishing)*/
    Busy,
    /** Our interlocutor turned off this feature*/
    Unauthorized,
    /** Current user denied to answer */
    Rejected,
    /** Probably network error occurred*/
    NetworkError,
    /** This case is for unexpected internal error */
    UnknownError,
    /** The person you are talking to is not replying to the call */
    NoAnswer,
    /** The question about establishing encryption */
    EncryptionFailed,
    /** The question about connecting audio platform*/
    AudioFailed
};
