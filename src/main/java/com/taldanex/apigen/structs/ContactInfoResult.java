package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

public final class ContactInfoResult {
    public final APIResult result;
    public final ContactInfo value;

    public ContactInfoResult(APIResult result, ContactInfo value) {
        this.result = result;
        this.value = value;
    }
    public APIResult getResult() {
        return this.result;
    }
    public ContactInfo getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ContactInfoResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
