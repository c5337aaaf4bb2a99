/*
 * Message delivery states; Uploading and Error are declared after Read.
 */
package com.taldanex.apigen.enums;

public enum MessageDeliveryStatus {
    Uploaded,
    Delivered,
    Read,
    Uploading,
    Error
};
