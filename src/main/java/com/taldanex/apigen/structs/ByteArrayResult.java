package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

public final class ByteArrayResult {
    public final APIResult result;
    public final byte[] value;

    public ByteArrayResult(APIResult result, byte[] value) {
        this.result = result;
        this.value = value;
    }
    public APIResult getResult() {
        return this.result;
    }
    public byte[] getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ByteArrayResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
