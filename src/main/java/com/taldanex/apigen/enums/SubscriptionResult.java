package com.taldanex.apigen.enums;

/** Result of subscription edition */
public enum SubscriptionResult {
    /**
     * Ok at ordinal 0 is the only success value. InternalServerError is last at ordinal 4, so
     * appending after it keeps the existing ordinals.
     */
    Ok,
    /** means that edit subscription fail and new request need to be sent
     * It's a real status codes of X-Api-Error-Message header in server
     * response. Server don't send 'type' param (so asc type is empty),
     * to understand what the error type is, need ADT types arrays and parse engine error code */
    PendingRequest,
    /** means that renew subscription fail and new request need to be sent
     * Need 'type' param in server response. ASC type is 'AscAddressNotFound'. */
    ReceiptNotFound,
    /** means that receipt have has wrong format */
    ReceiptValidationError,
    /** 500 Server error*/
    InternalServerError,
};
