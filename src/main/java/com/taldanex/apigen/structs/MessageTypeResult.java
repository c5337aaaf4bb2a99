/*
 * Pairs an APIResult status with a MessageType enum value. The constructor stores both and the
 * getters return them unchanged.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.MessageType;

/**
 * Result with optional message type
 */
public final class MessageTypeResult {
    public final APIResult result;
    public final MessageType value;

    public MessageTypeResult(APIResult result, MessageType value) {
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
    public MessageType getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Both fields are rendered through their own toString, so a null value prints as the word
        // null.
        return "MessageTypeResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
