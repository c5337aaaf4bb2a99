package com.taldanex.apigen.enums;

/** Type of subscription */
public enum SubscriptionType {
    /** Paid corporately if user has Mobile application on desktop. */
    Corporate,
    /** Paid from Google store Mobile application subscription. */
    Google,
    /** Paid from AppStore Mobile application subscription. */
    Apple,
};
