/*
 * Pairs an APIResult status with a MessageContentState enum value. Both are stored as given and
 * read back unchanged by the getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.MessageContentState;

/**
 * Result with optional messsage content state
 */
public final class MessageContentStateResult {
    public final APIResult result;
    public final MessageContentState value;

    public MessageContentStateResult(APIResult result, MessageContentState value) {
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
    public MessageContentState getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Each field is rendered through its own toString, and a null field appears as the text
        // null rather than throwing.
        return "MessageContentStateResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
