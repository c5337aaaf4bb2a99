/*
 * Two presence values; Offline is ordinal zero, Online ordinal one.
 */
package com.taldanex.apigen.enums;

public enum OnlineStatus {
    Offline,
    Online,
};
