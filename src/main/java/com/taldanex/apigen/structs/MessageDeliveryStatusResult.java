/*
 * Pairs an APIResult status with a MessageDeliveryStatus enum value. Both are kept exactly as
 * passed to the constructor and exposed through the getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.MessageDeliveryStatus;

/**
 * Result with optional messsage delivery status
 */
public final class MessageDeliveryStatusResult {
    public final APIResult result;
    public final MessageDeliveryStatus value;

    public MessageDeliveryStatusResult(APIResult result, MessageDeliveryStatus value) {
        this.result = result;
        this.value = value;
    }
    /**
     * return operation status
     */
    public APIResult getResult() {
        return this.result;
    }
    /**
     * @return result value
     */
    public MessageDeliveryStatus getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Concatenation turns each field into text through its toString, and a null value prints
        // as null without throwing.
        return "MessageDeliveryStatusResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
