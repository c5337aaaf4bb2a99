package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.ChatMemberRole;

/**
 * Result with optional role of a chat member
 */
public final class ChatMemberRoleResult {
    public final APIResult result;
    public final ChatMemberRole value;

    public ChatMemberRoleResult(APIResult result, ChatMemberRole value) {
        this.result = result;
        this.value = value;
    }
    /**
     * @return operation status
     */
    public APIResult getResult() {
        return this.result;
    }
    /**
     * @return result value
     */
    public ChatMemberRole getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ChatMemberRoleResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
