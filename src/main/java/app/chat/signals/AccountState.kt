package app.chat.signals

/**
 * Result when checking of account state
 */
enum class AccountState {
    /**
     * No account present, need creating it
     */
    NoAccountPresent,

    /**
     * Registration in process
     */
    AccountRegistrationInProcess,

    /**
     * Account has registered, but registration is not completed
     */
    AccountRegistrationIncomplete,

    /**
     * Ready to working with session
     */
    Ready,

    /**
     * Repeated authorization in process
     */
    AccountRepeatAuthorizationInProcess,

    /**
     * Only Ready allows working with the session. Every other state, UnknownError included, must
     * be handled first.
     */
    UnknownError,

    /**
     * User has to set a username
     */
    NeedSetUserName,

    /**
     * Authorization has to be repeated
     */
    NeedRepeatAuthorization
}
