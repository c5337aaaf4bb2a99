/*
 * Wallet send outcomes: success, malformed address, insufficient amount, unknown error.
 */
package com.taldanex.apigen.enums;

public enum WalletSendResult {
    Ok,
    ErrorInvalidFormatOfAddress,
    ErrorNotEnoughAmount,
    UnknownError
};
