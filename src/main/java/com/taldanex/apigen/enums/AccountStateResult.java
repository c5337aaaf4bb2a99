package com.taldanex.apigen.enums;

/**
 * Current account state
 */
public enum AccountStateResult {
    /** Active account section is not initialized (ChatEngine::RegisterNewAccount is not called) */
    NoAccountPresent,
    /** Authorization checking was initiated by continue registration request */
    AccountRegistrationInProcess,
    /** Active account section is not ready yet. Need in some callback to do reauthorization */
    AccountRegistrationIncomplete,
    /** Active account section exists an is fully ready to work */
    Ready,
    /** Restoring of all active account authorization data was initiated */
    AccountRepeatAuthorizationInProcess,
    /** Secure Config is loaded, but username is not set */
    NeedSetUserName,
    /** Any authorization data is missing, need do authorization */
    NeedRepeatAuthorization
};
