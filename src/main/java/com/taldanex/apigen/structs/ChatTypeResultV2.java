package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.ChatType;

public final class ChatTypeResultV2 {
    public final APIResult result;
    public final ChatType value;
    public final ChatTypeProperties properties;

    public ChatTypeResultV2(APIResult result, ChatType value, ChatTypeProperties properties) {
        this.result = result;
        this.value = value;
        this.properties = properties;
    }
    public APIResult getResult() {
        return this.result;
    }
    public ChatType getValue() {
        return this.value;
    }
    public ChatTypeProperties getProperties() {
        return this.properties;
    }

    @Override
    public String toString() {
        return "ChatTypeResultV2" + "{" +  "result=" + result + ",value=" + value + ",properties=" + properties + "}";
    }
}
