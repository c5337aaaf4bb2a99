package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/** Result with a chat's draft */
public final class ChatDraftV2Result {
    public final APIResult result;
    public final ChatDraftV2 value;

    public ChatDraftV2Result(APIResult result, ChatDraftV2 value) {
        this.result = result;
        this.value = value;
    }

    public APIResult getResult() {
        return this.result;
    }

    public ChatDraftV2 getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ChatDraftV2Result" + "{" + "result=" + result + ",value=" + value + "}";
    }
}
