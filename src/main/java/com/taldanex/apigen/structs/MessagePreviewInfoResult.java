/*
 * Pairs an APIResult status with a MessagePreviewInfo record. Both are stored as given and read
 * back unchanged by the getters.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

public final class MessagePreviewInfoResult {
    public final APIResult result;
    public final MessagePreviewInfo value;

    public MessagePreviewInfoResult(APIResult result, MessagePreviewInfo value) {
        this.result = result;
        this.value = value;
    }
    /**
     * return operation status
     */
    public APIResult getResult() {
        return this.result;
    }
    public MessagePreviewInfo getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // The nested record is expanded through MessagePreviewInfo.toString, or printed as null
        // when absent.
        return "MessagePreviewInfoResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
