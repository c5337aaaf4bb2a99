package com.taldanex.apigen.enums;

/**
 * Unknown is last with ordinal 2, after FirstSignIn at 0 and SecondSignIn at 1.
 */
public enum AccountSignInType {
    /** This is the first sign-in of a domain account.
     Params 3 through 7 must be provided */
    FirstSignIn,
    /** The domain account is already configured, params above don't apply. */
    SecondSignIn,
    /** This is something else */
    Unknown,
};
