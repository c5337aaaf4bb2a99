/*
 * Pairs an APIResult status with a whole MessageInfo record. Both references are stored as given
 * and returned as is.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * Result with optional messsage information struct
 */
public final class MessageInfoResult {
    public final APIResult result;
    public final MessageInfo value;

    public MessageInfoResult(APIResult result, MessageInfo value) {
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
    public MessageInfo getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // The nested record is expanded through MessageInfo.toString, so this output includes
        // every field of that message, or null when value is absent.
        return "MessageInfoResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
