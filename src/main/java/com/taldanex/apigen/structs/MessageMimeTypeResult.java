/*
 * Pairs an APIResult status with a MessageMimeType enum value. Both are stored as given and read
 * back by the getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.MessageMimeType;

/**
 * Result with optional messsage mime type
 */
public final class MessageMimeTypeResult {
    public final APIResult result;
    /**
     * No check links value to result; the constructor accepts any combination, including null for
     * either.
     */
    public final MessageMimeType value;

    public MessageMimeTypeResult(APIResult result, MessageMimeType value) {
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
    public MessageMimeType getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "MessageMimeTypeResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
