package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

public final class BoolResult {
    public final APIResult result;
    public final boolean value;

    public BoolResult(APIResult result, boolean value) {
        this.result = result;
        this.value = value;
    }
    public APIResult getResult() {
        return this.result;
    }
    public boolean getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "BoolResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
