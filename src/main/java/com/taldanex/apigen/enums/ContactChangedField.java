package com.taldanex.apigen.enums;

/**
 * Bit-masked reason of contact changes
 */
public enum ContactChangedField{
    /**
     * No explicit values are given; ordinal() runs from Strings at 0 to FlagBlocked at 6.
     */
    Strings,
    Photo,
    FlagRegistered,
    FlagAuthorized,
    FlagFavorites,
    FlagInvited,
    FlagBlocked,
};
